package org.almetor.android.flamerlite;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActShow extends Activity {

    // private flag
    private Boolean PlayingFlag = true;
    private int NowPlaying = 0;

    private int[] imgsClock;
    private int[] imgsHours;
    private int[] imgsWeeks;
    private int[] imgsBatts;

    // Timer-related
    private ImageView[] ivclock = new ImageView[4];
    private ImageView[] ivdate = new ImageView[9];
    private ImageView[] ivbatt = new ImageView[3];

    private LinearLayout[] LLs = new LinearLayout[4];
    private LinearLayout[] LLd = new LinearLayout[9];
    private LinearLayout[] LLb = new LinearLayout[3];

    // current time info
    private int c1 = 0;
    private int c2 = 0;
    private int c3 = 0;
    private int c4 = 0;
    // time info
    private int[] clockint = new int[4];
    // date info
    private int[] hourint = new int[9];
    // Batt info
    private int[] battint = new int[3];
    private int[] tmpds;

    private AlphaAnimation[] A1s = new AlphaAnimation[4];
    private AlphaAnimation[] A2s = new AlphaAnimation[4];

    private int span = 500;
    private int Sspan = 2000;

    private Boolean FadeFlag = true;

    private ArrayList<Integer> Dmotion;
    private ArrayList<Integer> Bmotion;

    private AlphaAnimation alphaD;
    private AlphaAnimation AalphaD;
    private AlphaAnimation alphaB;
    private AlphaAnimation AalphaB;

    private int[] Rlist;
    private ArrayList<String> ImgLocal;

    private int REQUEST_PICK_CONTACT2 = 45323;
    private String current_filename = "";

    private Context ctx;
    private AnimationListener listenerIA;
    private AnimationListener listener1;
    private AnimationListener listener2;
    private AnimationListener listener3;
    private AnimationListener listener4;
    private AnimationListener listenerA1;
    private AnimationListener listenerA2;
    private AnimationListener listenerA3;
    private AnimationListener listenerA4;
    private AnimationListener listenerD;
    private AnimationListener listenerD1;
    private AnimationListener listenerB;
    private AnimationListener listenerB1;
    private AnimationListener listenerP;
    private AnimationListener listenerPE;


    /**
     * Fade-in step for battery slots. Each Bmotion entry is a slot index (0-2) into ivbatt, LLb
     * and battint. Its value indexes imgsBatts.
     */
    private void newtimeB() {
        DBG.LogOut(3, "newtimeB", ":" + Bmotion.size());
        for (int i = 0; i < Bmotion.size(); i++) {
            DBG.LogOut(3, "newtimeB1", i + ":" + Bmotion.get(i) + ":"
                            + battint[Bmotion.get(i)]);
            ivbatt[Bmotion.get(i)]
                    .setImageBitmap(Util.getbyid(ctx,
                            imgsBatts[battint[Bmotion.get(i)]]));

            LLb[Bmotion.get(i)].startAnimation(AalphaB);
        }
    }

    protected  void checkchanged(Date dd) {

        // Day Checker
        int fy = dd.getYear() + 1900;
        // Splits the year by characters, so this needs a four-digit year. For 2024 the slots get
        // 2, 0, 2, 4.
        String fys = Integer.toString(fy);
        int fy1 = Integer.parseInt(fys.substring(0, 1));
        int fy2 = Integer.parseInt(fys.substring(1, 2));
        int fy3 = Integer.parseInt(fys.substring(2, 3));
        int fy4 = Integer.parseInt(fys.substring(3, 4));

        // Date months are 0-based. For December, 11 + 1 = 12 gives the digits 1 and 2.
        int fm = dd.getMonth() + 1;
        int fm1 = 0;
        if (fm >= 10) {
            fm1 = 1;
        }
        int fm2 = (int) Math.floor(fm % 10);

        int fd = dd.getDate();
        int fd1 = 0;
        if (fd >= 10) {
            fd1 = (int) Math.floor(fd / 10);
        }
        int fd2 = (int) Math.floor(fd % 10);

        // getDay() is 0 for Sunday through 6 for Saturday. It indexes imgsWeeks, which needs at
        // least 7 entries.
        int fdw= dd.getDay();
        DBG.LogOut(3, "tmpds", ":" + fm+":" + fd+":"+fdw);
        // Layout of the nine date slots: 0-3 year digits, 4-5 month, 6-7 day of month, 8 weekday.
        // Changing it breaks the weekday check in newtimeD, which only treats index 8 as a
        // weekday.
        tmpds =new int[9];
        tmpds[0] = fy1;
        tmpds[1] = fy2;
        tmpds[2] = fy3;
        tmpds[3] = fy4;
        tmpds[4] = fm1;
        tmpds[5] = fm2;
        tmpds[6] = fd1;
        tmpds[7] = fd2;
        tmpds[8] = fdw;

        // collect the date digits that differ from the displayed ones
        Dmotion = new ArrayList<Integer>();
        for (int i = 0; i < 9; i++) {
            if (hourint[i] != tmpds[i])
                Dmotion.add(i);
        }
        // hourint takes the new values before any fade starts, because newtimeD reads them only
        // when the fade-out ends.
        hourint = tmpds;
        if (Dmotion.size() > 0) {
            changetimeD();
        }

        int dd1 = dd.getHours();
        int dd2 = dd.getMinutes();

        // Splits 24-hour time into four digits. For 14:07 these are 1, 4, 0, 7.
        int td1 = (int) Math.floor(dd1 / 10);
        int td2 = dd1 % 10;
        int td3 = (int) Math.floor(dd2 / 10);
        int td4 = dd2 % 10;

        // c1-c4 only change in newtime, after a digit's fade-out ends. Until then, each call here
        // sees the old value and starts that digit's fade-out again.
        if (c1 != td1) {
            DBG.LogOut(3, "D1", c1 + ":" + td1);
            changetime(1);
        }
        if (c2 != td2) {
            DBG.LogOut(3, "D2", c2 + ":" + td2);
            changetime(2);

        }
        if (c3 != td3) {
            DBG.LogOut(3, "D3", c3 + ":" + td3);
            changetime(3);
        }
        if (c4 != td4) {
            DBG.LogOut(3, "D4", c4 + ":" + td4);
            changetime(4);
        }
    }

    private void changetimeD() {
        for (int i = 0; i < Dmotion.size(); i++) {
            DBG.LogOut(3, "changetimeD", ":" + (Integer) Dmotion.get(i));
            LLd[Dmotion.get(i)].startAnimation(alphaD);
        }

    }

    private void newtimeD() {
        // While not playing, no date image is swapped and no fade-in starts.
        if(PlayingFlag)
        {
            for (int i = 0; i < Dmotion.size(); i++) {
                DBG.LogOut(3, "newtimeD1", i + ":" + Dmotion.get(i) + ":"
                                + hourint[i] + ":" + hourint[Dmotion.get(i)]);
                ImageView tmpiv = ivdate[Dmotion.get(i)];
                // Slot 8 holds the weekday and uses weekday images. All other slots are digits
                // drawn from imgsHours.
                if (Dmotion.get(i) == 8) {
                    tmpiv.setImageBitmap(Util.getbyid(ctx,
                            imgsWeeks[hourint[Dmotion.get(i)]]));
                } else {
                    tmpiv.setImageBitmap(Util.getbyid(ctx,
                            imgsHours[hourint[Dmotion.get(i)]]));
                }
                LinearLayout tl = LLd[Dmotion.get(i)];
                tl.startAnimation(AalphaD);
            }
        }
    }

    private void changetime(int pos) {

        LLs[pos - 1].startAnimation(A1s[pos - 1]);

    }

    /**
     * pos is 1-based (1-4), matching changetime. The digit is read from the clock when the
     * fade-out ends, not when it started, so the newest minute is shown.
     */
    private void newtime(int pos) {
        // When not playing, the fade-out ends with no image swap and no fade-in.
        if(PlayingFlag) {
            DBG.LogOut(3, "newtime", pos + ":");
            int oldclock = clockint[pos - 1];
            oldclock++;

            Date dd = new Date();
            int dd1 = dd.getHours();
            int dd2 = dd.getMinutes();

            if (pos == 1)
                oldclock = (int) Math.floor(dd1 / 10);
            if (pos == 2)
                oldclock = dd1 % 10;
            if (pos == 3)
                oldclock = (int) Math.floor(dd2 / 10);
            if (pos == 4)
                oldclock = dd2 % 10;

            // All four shown digits are recorded here, not only pos, so digits with no pending
            // change are not faded again later.
            c1 = (int) Math.floor(dd1 / 10);
            c2 = dd1 % 10;
            c3 = (int) Math.floor(dd2 / 10);
            c4 = dd2 % 10;

            ivclock[pos - 1].setImageBitmap(Util.getbyid(ctx,
                    imgsClock[oldclock]));

            LLs[pos - 1].startAnimation(A2s[pos - 1]);
        }
    }

    /**
     * Builds every listener and animation. It must run before checkchanged or any fade, since A1s,
     * A2s, alphaD and alphaB stay null until then.
     */
    private void animationEnder() {

        listenerIA = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd5");
                alphaAnimeIAB();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        DBG.LogOut(3, "ANI", "animationEnder");

        listener1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd1");
                newtime(1);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart1");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart1");
            }
        };
        listener2 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd2");
                newtime(2);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat2");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart2");
            }
        };
        listener3 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd3");
                newtime(3);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat3");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart3");
            }
        };
        listener4 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd4");
                newtime(4);
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat4");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart4");
            }
        };
        // IN
        listenerA1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd1A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        listenerA2 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd2A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        listenerA3 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd3A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };
        listenerA4 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd4A");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        // Each clock digit gets its own fade pair. The listener attached to each one tells newtime
        // which position ended.
        AlphaAnimation alpha1 = new AlphaAnimation(1, 0);
        AlphaAnimation alpha2 = new AlphaAnimation(1, 0);
        AlphaAnimation alpha3 = new AlphaAnimation(1, 0);
        AlphaAnimation alpha4 = new AlphaAnimation(1, 0);

        // Every fade lasts span (500 ms), so one digit change takes about 1000 ms: fade out, then
        // fade in.
        alpha1.setDuration(span);
        alpha2.setDuration(span);
        alpha3.setDuration(span);
        alpha4.setDuration(span);

        alpha1.setAnimationListener(listener1);
        alpha2.setAnimationListener(listener2);
        alpha3.setAnimationListener(listener3);
        alpha4.setAnimationListener(listener4);

        AlphaAnimation Aalpha1 = new AlphaAnimation(0, 1);
        AlphaAnimation Aalpha2 = new AlphaAnimation(0, 1);
        AlphaAnimation Aalpha3 = new AlphaAnimation(0, 1);
        AlphaAnimation Aalpha4 = new AlphaAnimation(0, 1);

        Aalpha1.setDuration(span);
        Aalpha2.setDuration(span);
        Aalpha3.setDuration(span);
        Aalpha4.setDuration(span);

        Aalpha1.setAnimationListener(listenerA1);
        Aalpha2.setAnimationListener(listenerA2);
        Aalpha3.setAnimationListener(listenerA3);
        Aalpha4.setAnimationListener(listenerA4);

        A1s[0] = alpha1;
        A1s[1] = alpha2;
        A1s[2] = alpha3;
        A1s[3] = alpha4;

        A2s[0] = Aalpha1;
        A2s[1] = Aalpha2;
        A2s[2] = Aalpha3;
        A2s[3] = Aalpha4;

        // DateTime

        listenerD = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndD");
                newtimeD();
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat4");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart4");
            }
        };
        listenerD1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndDD");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };



        listenerB = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndB");
                newtimeB();
            }

            public void onAnimationRepeat(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationRepeat4");
            }

            public void onAnimationStart(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationStart4");
            }
        };
        listenerB1 = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEndBB");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };



        alphaD = new AlphaAnimation(1, 0);
        alphaD.setDuration(span);
        alphaD.setAnimationListener(listenerD);

        AalphaD = new AlphaAnimation(0, 1);
        AalphaD.setDuration(span);
        AalphaD.setAnimationListener(listenerD1);



        alphaB = new AlphaAnimation(1, 0);
        alphaB.setDuration(span);
        alphaB.setAnimationListener(listenerB);

        AalphaB = new AlphaAnimation(0, 1);
        AalphaB.setDuration(span);
        AalphaB.setAnimationListener(listenerB1);

        // Once the photo fade ends, a second fade of Sspan (2000 ms) follows. When that one ends,
        // listenerPE moves to the next photo, but only while playing.
        listenerP = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "FADE", "true");
                FadeFlag = true;
                alphaAnimePE(true, Sspan);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        listenerPE = new AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                DBG.LogOut(3, "ANI", "onAnimationEnd3");
                if (PlayingFlag) {
                    nextPhoto();
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        DBG.LogOut(
                3,
                "onActivityResult",
                "onActivityResult:" + requestCode + ":" + resultCode + ":"
                        + Activity.RESULT_OK);
        // The request code only has to match the one passed to startActivityForResult in
        // StartTrim. Its value has no other meaning.
        if ((requestCode == REQUEST_PICK_CONTACT2)
                && (resultCode == Activity.RESULT_OK)) {

            // set croped
            WallpaperManager wallman = WallpaperManager.getInstance(ctx);
            InputStream is;
            try {
                is = new FileInputStream(new File(Params.appFolder + "croped.jpg"));
                wallman.setStream(is);

                NotifComp();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void NoCropMode() {
        WallpaperManager wallman = WallpaperManager.getInstance(ctx);

        InputStream is;
        try {
            is = new FileInputStream(new File(current_filename));
            wallman.setStream(is);

            NotifComp();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for a known crop activity. Without one, the uncropped file is set as the wallpaper
     * directly.
     */
    private void StartTrim() {
        PackageManager pm = this.getPackageManager();

        // get list of installed programs
        List<ApplicationInfo> list = pm.getInstalledApplications(0);
        String[] apps = new String[] { "com.android.gallery",
                "com.cooliris.media" };
        String[] clss = new String[] { "com.android.camera.CropImage",
                "com.cooliris.media.CropImage" };

        int classtype = -1;
        // If both packages are installed, whichever comes later in the returned list wins.
        for (ApplicationInfo ai : list) {
            String s1 = ai.packageName;
            if (apps[0].equals(s1)) {
                classtype = 0;
            }
            if (apps[1].equals(s1)) {
                classtype = 1;
            }
        }

        Intent intent = new Intent();

        if (classtype >= 0) {
            intent.setClassName(apps[classtype], clss[classtype]);

            intent.putExtra("crop", "true");
            // Crops to a 4:3 box, scaled to the wallpaper's desired minimum size.
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 3);
            // Specify scaling and other attributes
            intent.putExtra("outputX", getWallpaperDesiredMinimumWidth());
            intent.putExtra("outputY", getWallpaperDesiredMinimumHeight());

            intent.putExtra("scale", true);
            intent.putExtra("noFaceDetection", true);
            // Save output image to disk using uri
            intent.putExtra("output", Util.getTempUri(1));

            intent.setData(Uri.fromFile(new File(current_filename)));

            startActivityForResult(intent, REQUEST_PICK_CONTACT2);
        } else {
            // no cropping app available
            NoCropMode();
        }
    }

    private void NotifComp() {

        // Cancels the pending toast first so this message is not queued behind it.
        ToastMaster.cancelToast();
        Toast.makeText(this, getString(R.string.wallcomp), Toast.LENGTH_LONG)
                .show();

    }

    /**
     * Rlist maps the play position to an index into ImgLocal, so NowPlaying must be a valid index
     * of Rlist.
     */
    protected void goWallPaper() {

        // Must be set before StartTrim, because both the crop path and NoCropMode read
        // current_filename.
        current_filename = ImgLocal.get(Rlist[NowPlaying]);

        ToastMaster.cancelToast();
        Toast.makeText(this, getString(R.string.walling), Toast.LENGTH_SHORT)
                .show();
        StartTrim();

    }

}
