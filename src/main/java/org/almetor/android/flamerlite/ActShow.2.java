package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Slideshow screen. It shows photos one at a time, from downloaded search or user results or from
 * a local folder, with fade-ins, a loading spinner, alerts and a title overlay.
 */
public class ActShow extends Activity {

    private int cropmode = 0;
    private Boolean photoMode = true;
    private String BasePath = "";
    private String photoPath = "";
    private int photoType = 0;
    private int downloaded = 0;
    private Boolean PlayingFlag = true;
    private Bitmap[] loaders = new Bitmap[4];
    private int ctr = 0;
    private int ctr2 = 0;
    private int Sspan = 2000;
    private int Pspan = 500;
    private int Fspan = 200;
    private int NowPlaying = 0;
    private Boolean showFlag = true;
    private Boolean StayingFlag = true;
    private Boolean AliveFlag = true;
    private Boolean kuruFlag = false;
    private Boolean TestMode = false;
    private Boolean Rmode = false;
    private Boolean FirstFlag = true;
    private Boolean FadeFlag = true;
    private boolean NextDir = true;
    private int WindowW = 320;
    private int WindowH = 480;
    private LinearLayout ShowB;
    private LinearLayout ShowC;
    private LinearLayout ShowD;
    private LinearLayout cpos_br2;
    private LinearLayout cpos_br1;
    private LinearLayout cpos_bc2;
    private LinearLayout cpos_bc1;
    private LinearLayout cpos_mr;
    private ArrayList<String> ImgLocal;
    private ArrayList<String> ImgTitle;
    private ArrayList<String> ImgURL;
    private ArrayList<String> ImgS_URL;
    private Handler handler = new Handler();
    private Handler handler2;
    private Timer timerKURU;
    private Timer timer5;
    private LinearLayout Alart;
    private Bitmap Nowbmp;
    private TextView tvAlart;
    private ImageView ivAlart;
    private ImageView ivkuru;
    private ImageView ivPhoto;
    private int[] Rlist;
    private LinearLayout Overray;
    private TextView ftvt;
    private ImageView fiv1;
    private Animation.AnimationListener listenerIA;
    private Animation.AnimationListener listenerP;

    void ErrorHappen() {
        PlayingFlag = false;
        // Replaces the spinner with the error image and pauses playback before the network alert
        // is shown.
        Alart.removeAllViews();
        ImageView ivkuru2 = new ImageView(this);
        ivkuru2.setImageBitmap(Util.getbyid(this, R.drawable.load_error));
        Alart.addView(ivkuru2);
        ShowAlart(R.drawable.alart_net);
    }

    void NextCheck() {
        DBG.LogOut(3, "NextCheck", "downloaded:" + downloaded);
        DBG.LogOut(3, "NextCheck", "ImgTitle.size():" + ImgTitle.size());
        DBG.LogOut(3, "NextCheck", "downloaded:" + downloaded);
        if (AliveFlag == true) {
            downloaded++;
            // downloaded counts finished downloads. The chain stops once it reaches the number of
            // entries in ImgTitle.
            if (downloaded != ImgTitle.size()) {
                NextDownload();
            }
            // Playback starts only on the first screen (StayingFlag) and only after more than
            // Params.minDL files are in. ShowPhoto clears StayingFlag, so later downloads do not
            // restart it.
            if (StayingFlag && downloaded > Params.minDL) {
                if (kuruFlag == true) {
                    Alart.removeView(ivkuru);
                    kuruFlag = false;
                }
                unShowAlart();
                ShowPhoto();
            }
        } else {
            // A download that finishes after the activity was marked not alive only resets the
            // flags and starts nothing new.
            initvals();
        }
    }

    private void initvals() {
        showFlag = true;
        StayingFlag = true;
        AliveFlag = true;
        kuruFlag = false;
        TestMode = false;
        Rmode = false;
        FirstFlag = true;
        FadeFlag = true;
        NextDir = true;
    }

    /**
     * Wait 5 seconds then download next
     */
    private void Wait5() {
        DBG.LogOut(3, "Wait5", "Wait5:");
        timer5 = new Timer(true);
        timer5.schedule(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        timer5.cancel();
                        NextDownload();
                    }
                });
            }
        }, 5000, 50000);
    }


    private void LoadConfig() {
        String alartstr;

        // 0 to 3 give 10, 15, 30 or 60 s. Any other value keeps the 2000 ms default.
        if (Util.loadParams(this, "SET_CMB_4").equals("0")) {
            Sspan = 10000;
        } else if (Util.loadParams(this, "SET_CMB_4").equals("1")) {
            Sspan = 15000;
        } else if (Util.loadParams(this, "SET_CMB_4").equals("2")) {
            Sspan = 30000;
        } else if (Util.loadParams(this, "SET_CMB_4").equals("3")) {
            Sspan = 60000;
        }
        if (TestMode) {
            Sspan = 5000;
        }
        if (Util.loadParams(this, "SET_RADIO_1").equals("0")) {

            photoType = 0;
            photoPath = Util.loadParams(this, "SET_p_search");
            // An empty or "0" keyword falls back to local folder mode and saves "1", so the next
            // load goes straight to local mode.
            if (photoPath.equals("") || photoPath.equals("0")) {
                Util.saveParams(this, "1", "SET_RADIO_1");
                photoMode = false;
                alartstr = getString(R.string.localmode);
                photoPath = Util.loadParams(this, "SET_p_folder");
                alartstr = alartstr + photoPath;
            } else {
                photoMode = true;
                alartstr = getString(R.string.searchmode);
                alartstr = alartstr + photoPath;
            }
        } else if (Util.loadParams(this, "SET_RADIO_1").equals("2")) {
            photoType = 1;
            photoPath = Util.loadParams(this, "SET_p_user");
            if (photoPath.equals("") || photoPath.equals("0")) {
                Util.saveParams(this, "1", "SET_RADIO_1");
                photoMode = false;
                alartstr = getString(R.string.localmode);

                photoPath = Util.loadParams(this, "SET_p_folder");
                alartstr = alartstr + photoPath;
            } else {
                photoMode = true;
                alartstr = getString(R.string.usermode);

                alartstr = alartstr + photoPath;
            }
        } else {
            photoMode = false;
            alartstr = getString(R.string.localmode);
            photoPath = Util.loadParams(this, "SET_p_folder");
            alartstr = alartstr + photoPath;

        }
        ToastMaster.cancelToast();
        Toast toast = Toast.makeText(this, alartstr, Toast.LENGTH_LONG);
        toast.show();
    }


    private void SetLayout() {
        // Each view is detached from every container before being added again, because a view that
        // already has a parent cannot be added elsewhere. Values other than 0 to 3 leave all three
        // views detached.
        cpos_mr.removeView(ShowC);
        cpos_mr.removeView(ShowD);
        cpos_mr.removeView(ShowB);
        cpos_bc2.removeView(ShowC);
        cpos_bc2.removeView(ShowD);
        cpos_bc1.removeView(ShowB);
        cpos_br2.removeView(ShowC);
        cpos_br2.removeView(ShowD);
        cpos_br1.removeView(ShowB);
        DBG.LogOut(3, "SetLayout", Util.loadParams(this, "SET_CMB_3"));
        // Modes 0 and 2 place the views the same way and differ only in whether cpos_mr is
        // visible.
        if (Util.loadParams(this, "SET_CMB_3").equals("0")) {
            cpos_mr.setVisibility(View.GONE);
            cpos_mr.addView(ShowD);
            cpos_mr.addView(ShowC);
            cpos_mr.addView(ShowB);
        } else if (Util.loadParams(this, "SET_CMB_3").equals("1")) {
            cpos_bc1.addView(ShowB);
            cpos_bc2.addView(ShowC);
            cpos_bc2.addView(ShowD);
        } else if (Util.loadParams(this, "SET_CMB_3").equals("2")) {
            cpos_mr.setVisibility(View.VISIBLE);
            cpos_mr.addView(ShowD);
            cpos_mr.addView(ShowC);
            cpos_mr.addView(ShowB);
        } else if (Util.loadParams(this, "SET_CMB_3").equals("3")) {
            cpos_br1.addView(ShowB);
            cpos_br2.addView(ShowC);
            cpos_br2.addView(ShowD);
        }

    }

    public static boolean isSdCardWriteable() {
        boolean canwrite = false;
        // MEDIA_MOUNTED means mounted read-write. A read-only card gives false.
        canwrite = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        return canwrite;
    }

    /**
     * 画像無いときの、処理（通信中）
     */
    private void showBuffering() {
        DBG.LogOut(3, "showBuffering", "showBuffering");
        if (kuruFlag == false) {
            kuruFlag = true;
            Alart.removeAllViews();
            Alart.addView(ivkuru);
        }
        ShowAlart(R.drawable.alart_download);
        handler2 = new Handler();
        // The spinner frame changes every 100 ms on handler2's thread. unShowAlart cancels this
        // timer.
        timerKURU = new Timer(true);
        timerKURU.schedule(new TimerTask() {
            public void run() {
                handler2.post(new Runnable() {
                    public void run() {
                        cmimg();
                    }
                });
            }
        }, 100, 100);

    }

    /**
     * 画像の出力
     */
    private void ShowPhoto() {
        DBG.LogOut(3, "ShowPhoto", ":" + NowPlaying);
        // Rlist maps the play position to an index in the image lists.
        DBG.LogOut(3, "ShowPhoto", ":" + ImgLocal.get(Rlist[NowPlaying]));
        ivPhoto.setImageDrawable(null);
        Bitmap bmpD = Util.FileCheckJPG(this, ImgLocal.get(Rlist[NowPlaying]), WindowW, WindowH,
                cropmode);
        // A file that yields no bitmap is skipped, and the show moves to the next photo.
        if (bmpD != null) {
            DBG.LogOut(3, "FileCheckJPG:", ":OK");
            StayingFlag = false;
            init(bmpD);
        } else {
            DBG.LogOut(3, "FileCheckJPG:", ":SKIP");
            nextPhoto();
        }
    }

    /**
     * 読み込み完了後、このメソッドに連結
     */
    private void init(Bitmap bmpD) {
        PlayingFlag = true;
        Nowbmp = bmpD;
        DBG.LogOut(3, "cropmode", ":" + cropmode);
        if (cropmode == 0) {
            // cropmode 0 shows the whole photo. Any other value fills the view and crops the
            // edges.
            ivPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        BitmapDrawable bmd = new BitmapDrawable(bmpD);
        ivPhoto.setImageDrawable(bmd);
        alphaAnime1();
    }


    /**
     * Photo 1枚に対して、フェードインを行う
     */
    private void alphaAnime1() {
        DBG.LogOut(3, "AA", "alphaAnime1");
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(Pspan);
        alpha.setAnimationListener(listenerP);
        ivPhoto.startAnimation(alpha);
    }


    private void ShowAlart(int imgid) {
        // unShowAlart stops the spinner timer and sets PlayingFlag true. PlayingFlag is cleared
        // after it, so the alert leaves playback paused.
        unShowAlart();
        Alart.setVisibility(View.VISIBLE);
        PlayingFlag = false;
        ivAlart = new ImageView(this);
        ivAlart.setImageBitmap(Util.getbyid(this, imgid));
        Alart.addView(ivAlart);
    }


    private void NoPhotoMode() {
        DBG.LogOut(3, "NoPhotoMode", "NoPhotoMode");
        ShowAlart(R.drawable.alart_nop);
    }

    private void cmimg() {
        if (!PlayingFlag) {
            ctr++;
            // Cycles the four loader frames. For example, ctr 5 shows frame 1.
            ctr2 = ctr % 4;
            ivkuru.setImageBitmap(loaders[ctr2]);
        }
    }

    private void unShowAlart() {
        Alart.setVisibility(View.GONE);
        if (timerKURU != null) {
            timerKURU.cancel();
            timerKURU = null;
        }
        PlayingFlag = true;
        if (tvAlart != null) {
            Alart.removeView(tvAlart);
            tvAlart = null;
        }
        if (ivAlart != null) {
            Alart.removeView(ivAlart);
            ivAlart = null;
        }
    }

    private void unShowInfo() {
        DBG.LogOut(3, "AA", "unShowInfo");
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(Fspan);
        Overray.startAnimation(alpha);
        alpha.setAnimationListener(listenerIA);

    }

    /**
     * Runs after the overlay has faded out. It resumes playback and fades the photo out after 5 s.
     */
    private void alphaAnimeIAB() {
        Overray.setVisibility(View.GONE);

        PlayingFlag = true;
        FadeFlag = true;
        alphaAnimePE(true, 5000);
    }

    private void ShowInfo() {
        DBG.LogOut(3, "AA", "ShowInfo");
        // Works only while playing. Clearing PlayingFlag makes repeat taps do nothing until the
        // overlay fades out.
        if (PlayingFlag) {
            ftvt.setText(ImgTitle.get(Rlist[NowPlaying]));
            if (photoMode) {
                fiv1.setVisibility(View.VISIBLE);
            } else {
                fiv1.setVisibility(View.GONE);
            }
            PlayingFlag = false;
            Overray.setVisibility(View.VISIBLE);
            // Stops any fade-in still running on the photo, so listenerP does not fire while the
            // info overlay is up.
            ivPhoto.clearAnimation();
            AlphaAnimation alpha = new AlphaAnimation(0, 1);
            alpha.setDuration(Fspan);
            Overray.startAnimation(alpha);
        }
    }

    protected void goSite() {
        // The page for the current photo opens in a new task, outside this activity.
        String Psite = ImgS_URL.get(Rlist[NowPlaying]);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Psite));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void getImgList() {
        if (photoMode) {
            DBG.LogOut(3, "getImage", "DB");
            LoadDB();
        } else {
            DBG.LogOut(3, "getImage", "LOCAL");
            LoadLocal();
        }
    }

    private void LoadDB() {
        ImgLocal = new ArrayList<String>();
        ImgTitle = new ArrayList<String>();
        ImgURL = new ArrayList<String>();
        ImgS_URL = new ArrayList<String>();

        Cursor c = DB.getphotoData(this, photoPath, photoType);
        File file = Environment.getExternalStorageDirectory();
        BasePath = file.getPath() + Params.BasePath;
        // From here on, photoPath holds the full directory under external storage, not the
        // keyword.
        photoPath = (BasePath + photoPath);

        DBG.LogOut(3, "photoPath", photoPath);
        c.moveToFirst();
        if (c.getCount() != 0) {
            DBG.LogOut(3, "LoadDB", "getImgList PHOTO:" + c.getCount());
            // The rows are copied repeatedly so that short results still give enough entries to
            // cycle through. A count of 3 or less adds a second pass, 2 or less a third, and 1 a
            // fourth. For example, 1 row gives 4 entries, 2 rows give 6 and 3 rows give 6. All
            // four lists grow together, so one index always refers to the same photo.
            while (c.getPosition() != c.getCount()) {
//                ImgURL Add
                ImgURL.add(c.getString(1));
                // Cursor columns: 1 is the image URL, 2 the title and 3 the page URL. An empty
                // title is shown as "No title.".
                if (c.getString(2).length() == 0) {
                    ImgTitle.add("No title.");
                } else {
                    ImgTitle.add(c.getString(2));
                }
                ImgS_URL.add(c.getString(3));
                DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                c.moveToNext();
            }
            c.moveToFirst();
            if (c.getCount() <= 3) {
                while (c.getPosition() != c.getCount()) {
//                ImgURL Add
                    ImgURL.add(c.getString(1));
                    if (c.getString(2).length() == 0) {
                        ImgTitle.add("No title.");
                    } else {
                        ImgTitle.add(c.getString(2));
                    }
                    ImgS_URL.add(c.getString(3));
                    DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                    ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                    c.moveToNext();
                }
                c.moveToFirst();
            }
            c.moveToFirst();
            if (c.getCount() <= 2) {
                while (c.getPosition() != c.getCount()) {
//                    ImgURL Add
                    ImgURL.add(c.getString(1));
                    if (c.getString(2).length() == 0) {
                        ImgTitle.add("No title.");
                    } else {
                        ImgTitle.add(c.getString(2));
                    }
                    ImgS_URL.add(c.getString(3));
                    DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                    ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                    c.moveToNext();
                }
                c.moveToFirst();
            }
            c.moveToFirst();
            if (c.getCount() <= 1) {
                while (c.getPosition() != c.getCount()) {
//                    ImgURL Add
                    ImgURL.add(c.getString(1));
                    if (c.getString(2).length() == 0) {
                        ImgTitle.add("No title.");
                    } else {
                        ImgTitle.add(c.getString(2));
                    }
                    ImgS_URL.add(c.getString(3));
                    DBG.LogOut(3, "photoPath", photoPath + "/" + getFileName(c.getString(1)));
                    ImgLocal.add(photoPath + "/" + getFileName(c.getString(1)));
                    c.moveToNext();
                }
                c.moveToFirst();
            }

        } else {
            DBG.LogOut(3, "LoadDB", "getImgList NO PHOTO");
            return;
        }
    }

    private String getFileName(String s) {
        // Returns the text after the last slash. For example, "a/b/c.jpg" gives "c.jpg", and a
        // string with no slash is returned whole.
        String[] ss = s.split("/");
        return ss[ss.length - 1];
    }

    private void LoadLocal() {
        ImgLocal = new ArrayList<String>();
        ImgTitle = new ArrayList<String>();
        ImgURL = new ArrayList<String>();
        ImgS_URL = new ArrayList<String>();
        String tmpstr;
        if (isSdCardWriteable()) {
            File file = new File(photoPath);
            File[] files = file.listFiles();
            if (isSdCardWriteable()) {

                // listFiles returns null when the path is not a readable directory. In that case
                // the lists stay empty.
                if (files != null) {
                    String[] filesList = file.list();
                    if (filesList.length > 0) {
                        for (int i = 0; i < filesList.length; i++) {
                            tmpstr = filesList[i];
                            DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                            // Only names ending in lowercase ".jpg" are taken. Names shorter than
                            // 4 characters are skipped. ImgURL and ImgS_URL stay empty in local
                            // mode.
                            if (tmpstr.length() >= 4) {
                                if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                    ImgLocal.add(photoPath + "/" + tmpstr);
                                    ImgTitle.add(tmpstr);
                                }
                            }
                        }
                        // Each extra pass runs only while 3 or fewer entries exist, so few files
                        // still fill the show. For example, 1 jpg gives 4 entries, 2 give 4 and 3
                        // give 6. No jpg leaves both lists empty.
                        if (ImgTitle.size() <= 3) {
                            for (int i = 0; i < filesList.length; i++) {
                                tmpstr = filesList[i];
                                DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                                if (tmpstr.length() >= 4) {
                                    if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                        ImgLocal.add(photoPath + "/" + tmpstr);
                                        ImgTitle.add(tmpstr);
                                    }
                                }
                            }
                        }
                        if (ImgTitle.size() <= 3) {
                            for (int i = 0; i < filesList.length; i++) {
                                tmpstr = filesList[i];
                                DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                                if (tmpstr.length() >= 4) {
                                    if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                        ImgLocal.add(photoPath + "/" + tmpstr);
                                        ImgTitle.add(tmpstr);
                                    }
                                }
                            }
                        }
                        if (ImgTitle.size() <= 3) {
                            for (int i = 0; i < filesList.length; i++) {
                                tmpstr = filesList[i];
                                DBG.LogOut(3, "LoadLocal", ":" + tmpstr);
                                if (tmpstr.length() >= 4) {
                                    if (tmpstr.substring(tmpstr.length() - 4).equals(".jpg")) {
                                        ImgLocal.add(photoPath + "/" + tmpstr);
                                        ImgTitle.add(tmpstr);
                                    }
                                }
                            }
                        }

                    }
                }
            } else {
                ToastMaster.cancelToast();
                Toast toast = Toast.makeText(this, getString(R.string.nmSD), Toast.LENGTH_LONG);
                toast.show();
            }

        }
    }
}
