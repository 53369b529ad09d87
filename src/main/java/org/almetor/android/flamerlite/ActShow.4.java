package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Date;

/**
 * Activity that shows the photo together with the clock digits, date digits
 * and battery digits, and reacts to taps, horizontal drags and keys.
 */
public class ActShow extends Activity {
    private Context ctx;
    private Boolean PlayingFlag = true;
    private boolean draggingFlag = false;
    private int touchSY = 0;
    private LinearLayout cpos_mr, cpos_bc1, cpos_bc2, cpos_br1, cpos_br2,
            ShowC, ShowD, ShowB, cl1, cl2, cl3, cl4, cl5, dcl1, dcl2, dcl3, dcl4,
            dcl5, dcl6, dcl7, dcl8, dcl9, dcl10, dcl11, bcl1, bcl2, bcl3;
    private LinearLayout Overray, Alart;
    private ImageView iv1, iv2, iv3, iv4, iv5, div1, div2, div3, div4, div5,
            div6, div7, div8, div9, div10, div11, fiv1, fiv3, bivb, bivp;
    private ImageView[] ivclock = new ImageView[4];
    private ImageView[] ivdate = new ImageView[9];
    private ImageView[] ivbatt = new ImageView[3];
    private ImageView biv1, biv2, biv3, ivPhoto;
    private Bitmap[] loaders = new Bitmap[4];
    private Date d;
    private int c1 = 0, c2 = 0, c3 = 0, c4 = 0, d1 = 0, d2 = 0, d3 = 0,
            d4 = 0, d5 = 0, d6 = 0, d7 = 0, d8 = 0, d9 = 0;
    private int[] clockint = new int[4];
    private int[] hourint = new int[9];
    private int[] battint = new int[3];
    private LinearLayout[] LLs = new LinearLayout[4];
    private LinearLayout[] LLd = new LinearLayout[9];
    private LinearLayout[] LLb = new LinearLayout[3];
    private int batterylevel = 100;
    private int b_d1 = 1, b_d2 = 0, b_d3 = 0;

    private ImageView ivkuru;
    private TextView ftvt;
    private Boolean kuruFlag = false, FirstFlag = true;
    private int[] imgsClock;
    private int[] imgsHours;
    private int[] imgsWeeks;
    private int[] imgsBatts;
    private int[] imgsParts;
    private ArrayList<Integer> Bmotion;
    private AlphaAnimation alphaB;

    /**
     * Initializes and stores references to the views needed for the activity.
     */
    private void ints() {

        ivkuru = new ImageView(this);
        ivkuru.setPadding(10, 10, 10, 10);

        loaders[0] = Util.getbyid(this, R.drawable.load_4);
        loaders[1] = Util.getbyid(this, R.drawable.load_1);
        loaders[2] = Util.getbyid(this, R.drawable.load_2);
        loaders[3] = Util.getbyid(this, R.drawable.load_3);

        cpos_mr = (LinearLayout) this.findViewById(R.id.LLMR);
        cpos_bc1 = (LinearLayout) this.findViewById(R.id.LLBC1);
        cpos_bc2 = (LinearLayout) this.findViewById(R.id.LLBC2);
        cpos_br1 = (LinearLayout) this.findViewById(R.id.LLBR1);
        cpos_br2 = (LinearLayout) this.findViewById(R.id.LLBR2);
        ivPhoto = (ImageView) this.findViewById(R.id.IVphoto);
        Overray = (LinearLayout) this.findViewById(R.id.LLinfo);
        Alart = (LinearLayout) this.findViewById(R.id.LLalart);
        Overray.setVisibility(View.GONE);
        // Taps and drags are ignored entirely while kuruFlag is set. touchSY holds the X position
        // at ACTION_DOWN, so the drag is measured horizontally.
        ivPhoto.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (!kuruFlag) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        draggingFlag = true;
                        touchSY = (int) event.getX();
                    }
                    // An ACTION_UP that still has draggingFlag set means no swipe fired during the
                    // press, so it is treated as a tap that toggles the info overlay.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (draggingFlag) {
                            DBG.LogOut(3, "Dragging",
                                    "TAP IT:" + String.valueOf(PlayingFlag));
                            if (PlayingFlag) {
                                ShowInfo();
                            } else {
                                unShowInfo();
                            }
                        }
                        // Clearing the flag on every ACTION_UP makes each press count as at most
                        // one tap.
                        draggingFlag = false;
                    }
                    // A drag is only followed while PlayingFlag is set, so with the info overlay
                    // shown, a press can only end as a tap.
                    if ((event.getAction() == MotionEvent.ACTION_MOVE)
                            && (draggingFlag) && (PlayingFlag)) {
                        int touchNY = (int) event.getX();
                        DBG.LogOut(3, "Dragging", ":" + (touchNY - touchSY));
                        // Once the horizontal distance passes Params.slide the swipe fires and
                        // draggingFlag is cleared. The later ACTION_UP is then not also treated as
                        // a tap, and further moves in the same press cannot fire a second swipe.
                        if ((touchNY - touchSY) > Params.slide) {
                            DBG.LogOut(3, "Dragging", "GO RIGHT");
                            goOther(false);
                            draggingFlag = false;
                        } else if ((touchSY - touchNY) > Params.slide) {
                            DBG.LogOut(3, "Dragging", "GO LEFT");
                            goOther(true);
                            draggingFlag = false;
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
        // These copy the field defaults: all zero for clock and date, and 1, 0, 0 for the battery,
        // which matches the initial batterylevel of 100.
        clockint[0] = c1;
        clockint[1] = c2;
        clockint[2] = c3;
        clockint[3] = c4;
        hourint[0] = d1;
        hourint[1] = d2;
        hourint[2] = d3;
        hourint[3] = d4;
        hourint[4] = d5;
        hourint[5] = d6;
        hourint[6] = d7;
        hourint[7] = d8;
        hourint[8] = d9;
        battint[0] = b_d1;
        battint[1] = b_d2;
        battint[2] = b_d3;

        ftvt = (TextView) this.findViewById(R.id.tv_flow_title);
        fiv1 = (ImageView) this.findViewById(R.id.iv_flow_b1);
        fiv3 = (ImageView) this.findViewById(R.id.iv_flow_b3);
        fiv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSite();
            }
        });
        fiv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWallPaper();
            }
        });

        ShowC = (LinearLayout) this.findViewById(R.id.LL_c);
        ShowD = (LinearLayout) this.findViewById(R.id.LL_d);
        ShowB = (LinearLayout) this.findViewById(R.id.LL_b);
        iv1 = (ImageView) this.findViewById(R.id.mr_iv0);
        iv2 = (ImageView) this.findViewById(R.id.mr_iv1);
        iv3 = (ImageView) this.findViewById(R.id.mr_iv2);
        iv4 = (ImageView) this.findViewById(R.id.mr_iv3);
        iv5 = (ImageView) this.findViewById(R.id.mr_iv4);
        cl1 = (LinearLayout) this.findViewById(R.id.mr_cll1);
        cl2 = (LinearLayout) this.findViewById(R.id.mr_cll2);
        cl3 = (LinearLayout) this.findViewById(R.id.mr_cll3);
        cl4 = (LinearLayout) this.findViewById(R.id.mr_cll4);
        cl5 = (LinearLayout) this.findViewById(R.id.mr_cll5);
        div1 = (ImageView) this.findViewById(R.id.div1);
        div2 = (ImageView) this.findViewById(R.id.div2);
        div3 = (ImageView) this.findViewById(R.id.div3);
        div4 = (ImageView) this.findViewById(R.id.div4);
        div5 = (ImageView) this.findViewById(R.id.divs1);
        div6 = (ImageView) this.findViewById(R.id.div5);
        div7 = (ImageView) this.findViewById(R.id.div6);
        div8 = (ImageView) this.findViewById(R.id.divs2);
        div9 = (ImageView) this.findViewById(R.id.div7);
        div10 = (ImageView) this.findViewById(R.id.div8);
        div11 = (ImageView) this.findViewById(R.id.divw);
        dcl1 = (LinearLayout) this.findViewById(R.id.d_ll1);
        dcl2 = (LinearLayout) this.findViewById(R.id.d_ll2);
        dcl3 = (LinearLayout) this.findViewById(R.id.d_ll3);
        dcl4 = (LinearLayout) this.findViewById(R.id.d_ll4);
        dcl5 = (LinearLayout) this.findViewById(R.id.d_ll5);
        dcl6 = (LinearLayout) this.findViewById(R.id.d_ll6);
        dcl7 = (LinearLayout) this.findViewById(R.id.d_ll7);
        dcl8 = (LinearLayout) this.findViewById(R.id.d_ll8);
        dcl9 = (LinearLayout) this.findViewById(R.id.d_ll9);
        dcl10 = (LinearLayout) this.findViewById(R.id.d_ll10);
        dcl11 = (LinearLayout) this.findViewById(R.id.d_ll11);
        biv1 = (ImageView) this.findViewById(R.id.biv1);
        biv2 = (ImageView) this.findViewById(R.id.biv2);
        biv3 = (ImageView) this.findViewById(R.id.biv3);
        bivb = (ImageView) this.findViewById(R.id.bivt);
        bivp = (ImageView) this.findViewById(R.id.bivp);
        bcl1 = (LinearLayout) this.findViewById(R.id.b_ll1);
        bcl2 = (LinearLayout) this.findViewById(R.id.b_ll2);
        bcl3 = (LinearLayout) this.findViewById(R.id.b_ll3);

        // The digit arrays skip the separator views (iv3, div5, div8) and their layouts (cl3,
        // dcl5, dcl8). This keeps ivdate[i] and LLd[i] aligned with hourint[i], and ivclock[i] and
        // LLs[i] aligned with the clock digits c1 to c4.
        ivclock[0] = iv1;
        ivclock[1] = iv2;
        ivclock[2] = iv4;
        ivclock[3] = iv5;

        ivdate[0] = div1;
        ivdate[1] = div2;
        ivdate[2] = div3;
        ivdate[3] = div4;
        ivdate[4] = div6;
        ivdate[5] = div7;
        ivdate[6] = div9;
        ivdate[7] = div10;
        ivdate[8] = div11;

        ivbatt[0] = biv1;
        ivbatt[1] = biv2;
        ivbatt[2] = biv3;

        LLs[0] = cl1;
        LLs[1] = cl2;
        LLs[2] = cl4;
        LLs[3] = cl5;

        LLd[0] = dcl1;
        LLd[1] = dcl2;
        LLd[2] = dcl3;
        LLd[3] = dcl4;
        LLd[4] = dcl6;
        LLd[5] = dcl7;
        LLd[6] = dcl9;
        LLd[7] = dcl10;
        LLd[8] = dcl11;

        LLb[0] = bcl1;
        LLb[1] = bcl2;
        LLb[2] = bcl3;
    }

    /**
     * Sets intent filters that receive the clock tick and battery changes.
     */
    private void IntentFilters() {
        // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered at runtime
        // like this one. ACTION_BATTERY_CHANGED is sticky, so the last battery intent is delivered
        // as soon as the receiver is registered.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        this.registerReceiver(intentReceiver, filter);
        IntentFilter filterB = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        this.registerReceiver(mBroadcastReceiver, filterB);

    }


    /**
     * Broadcast receiver that gets the clock tick every minute.
     */
    private final BroadcastReceiver intentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent i) {
            d = new Date();
            DBG.LogOut(3, "CLOCK", d.toString());
            checkchanged(d);
        }
    };

    /**
     * Sets the initial clock display at app start time from the current date and time.
     */
    private void firstclockset() {
        // setDates must run first, because the images below are picked from the hourint and c1 to
        // c4 values it writes.
        d = new Date();
        setDates(d);
        div1.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[0]]));
        div2.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[1]]));
        div3.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[2]]));
        div4.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[3]]));
        div6.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[4]]));
        div7.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[5]]));
        div9.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[6]]));
        div10.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[7]]));
        // The ninth date slot is the day of week (0 to 6 from getDay) and uses the week image set
        // rather than the digit set.
        div11.setImageBitmap(Util.getbyid(ctx, imgsWeeks[hourint[8]]));
        div7.setImageBitmap(Util.getbyid(ctx, imgsHours[hourint[5]]));
        iv1.setImageBitmap(Util.getbyid(ctx, imgsClock[c1]));
        iv2.setImageBitmap(Util.getbyid(ctx, imgsClock[c2]));
        iv4.setImageBitmap(Util.getbyid(ctx, imgsClock[c3]));
        iv5.setImageBitmap(Util.getbyid(ctx, imgsClock[c4]));
        // The separator views get fixed part images that never change with the time.
        div5.setImageBitmap(Util.getbyid(ctx, imgsParts[1]));
        div8.setImageBitmap(Util.getbyid(ctx, imgsParts[1]));
        iv3.setImageBitmap(Util.getbyid(ctx, imgsParts[0]));
        SetLayout();

    }

    /**
     * Decodes the battery level into three digits and applies the image
     * resources for all battery icon-views.
     *
     * @param batterylevel2 the current battery percentage (0-100)
     */
    private void setBattery1st(int batterylevel2) {
        DBG.LogOut(3, "1stb", ":" + batterylevel2);
        // Integer division already truncates. For example, level 57 gives digits 0, 5, 7, and
        // level 8 gives 0, 0, 8. Each digit indexes imgsBatts, so the level is expected to stay in
        // 0 to 100.
        b_d1 = (int) Math.floor(batterylevel2 / 100);
        b_d2 = (int) Math.floor(batterylevel2 / 10) - (b_d1 * 10);
        b_d3 = (batterylevel2 % 10);
        // Level 100 is pinned to 1, 0, 0.
        if (batterylevel2 == 100) {
            b_d1 = 1;
            b_d2 = 0;
            b_d3 = 0;
        }
        battint[0] = b_d1;
        battint[1] = b_d2;
        battint[2] = b_d3;
        biv1.setImageBitmap(Util.getbyid(ctx, imgsBatts[b_d1]));
        biv2.setImageBitmap(Util.getbyid(ctx, imgsBatts[b_d2]));
        biv3.setImageBitmap(Util.getbyid(ctx, imgsBatts[b_d3]));
        bivb.setImageBitmap(Util.getbyid(ctx, imgsParts[2]));
        bivp.setImageBitmap(Util.getbyid(ctx, imgsParts[3]));

    }

    /**
     * Looks up the given date to know year month day DayOfWeek and renew the date array values,
     * and splits the hours and minutes into the clock digits.
     * @param dd Date to Parse
     */
    private void setDates(Date dd) {
        // The year is split character by character into four digits, so this assumes a four-digit
        // year. For example, 2024 gives 2, 0, 2, 4.
        int fy = dd.getYear() + 1900;
        String fys = Integer.toString(fy);
        // These locals shadow the d1 to d9 fields, which are left unchanged. Only hourint receives
        // the new values.
        int d1 = Integer.parseInt(fys.substring(0, 1));
        int d2 = Integer.parseInt(fys.substring(1, 2));
        int d3 = Integer.parseInt(fys.substring(2, 3));
        int d4 = Integer.parseInt(fys.substring(3, 4));
        int fm = dd.getMonth() + 1;
        int d5 = 0;
        // Month is 1 to 12 after the +1. The tens digit can only be 0 or 1, so 12 gives 1, 2 and 7
        // gives 0, 7.
        if (fm >= 10) {
            d5 = 1;
        }
        int d6 = (int) Math.floor(fm % 10);
        int fd = dd.getDate();
        int d7 = 0;
        // Day of month 25 gives 2, 5, and day 3 gives 0, 3.
        if (fd >= 10) {
            d7 = (int) Math.floor(fd / 10);
        }
        int d8 = (int) Math.floor(fd % 10);
        int d9 = dd.getDay();
        // A fresh array replaces the old one, so any reference taken before this call keeps the
        // previous date digits.
        hourint = new int[9];
        hourint[0] = d1;
        hourint[1] = d2;
        hourint[2] = d3;
        hourint[3] = d4;
        hourint[4] = d5;
        hourint[5] = d6;
        hourint[6] = d7;
        hourint[7] = d8;
        hourint[8] = d9;
        DBG.LogOut(3, "tmpds", ":" + fm + ":" + fd + ":" + d9);

        int dd1 = dd.getHours();
        int dd2 = dd.getMinutes();
        // Fields c1 to c4 hold the 24-hour time as four digits. For example, 09:05 gives 0, 9, 0,
        // 5.
        c1 = (int) Math.floor(dd1 / 10);
        c2 = (dd1 % 10);
        c3 = (int) Math.floor(dd2 / 10);
        c4 = (dd2 % 10);
        DBG.LogOut(3, "setDates", c1 + ":" + c2 + ":" + c3 + ":" + c4);
        DBG.LogOut(3, "CLOCK", dd.toString());
    }

    /**
     * Called when the user presses a key. The menu key opens the settings;
     * the back key closes the activity, or hides the info overlay while it is shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DBG.LogOut(3, "ActShow", "keyCode:" + keyCode);
        // 82 is the Android menu key code and 4 is the back key code.
        if (keyCode == 82) {
            goMenu();
        } else if (keyCode == 4) {
            DBG.LogOut(3, "keydown", ":" + kuruFlag + ":" + PlayingFlag);
            // Back closes the activity unless the info overlay is up, in which case it only hides
            // the overlay.
            if (kuruFlag) {
                killMe();
            } else {
                if (PlayingFlag) {
                    killMe();
                } else {
                    unShowInfo();
                }
            }
        }

        // Every key returns false, including the ones handled above.
        return false;
    }

    private void goMenu() {
        Intent intentgo2 = new Intent(this, ActSet.class);
        intentgo2.setAction(Intent.ACTION_VIEW);
        this.startActivity(intentgo2);
        // This activity finishes after starting the settings screen, so backing out of settings
        // does not return here.
        this.finish();
    }

    public void gotRData(Boolean regiflag) {
        if (regiflag) {
            DBG.LogOut(3, "gotRData", "REGISTED!!!");
        } else {
            DBG.LogOut(3, "gotRData", "UNREGIST!!!");
        }
    }


/////////////////////////////////////////////////////////////////////////
// BATTERY PART
////////////////////////////////////////////////////////////////////////

    /**
     * Called when the battery level changes; initializes the battery display on the first call and animates a digit change afterwards.
     *
     * @param newb the new battery level (0-100)
     */
    private void BatteryChanged(int newb) {
        DBG.LogOut(3, "BATTERY", ":" + batterylevel + ":" + newb);
        // The first level received draws all three digits directly. Later levels go through the
        // per-digit comparison so that only the changed digits animate.
        if (FirstFlag) {
            setBattery1st(newb);
            FirstFlag = false;
        } else {
            setBatteryAfter(newb);
        }
    }

    /**
     * Calculates the new digits for the given battery level and compares them
     * with the current digits to detect which digits changed, then starts the animation.
     *
     * @param batterylevel2 the new battery level (0-100)
     */
    private void setBatteryAfter(int batterylevel2) {
        // These are the same digit rules as setBattery1st, kept so that the comparison below
        // matches the digits it stored.
        int[] tmpbs = new int[3];
        tmpbs[0] = (int) Math.floor(batterylevel2 / 100);
        tmpbs[1] = (int) Math.floor(batterylevel2 / 10) - (tmpbs[0] * 10);
        tmpbs[2] = (batterylevel2 % 10);
        if (batterylevel2 == 100) {
            tmpbs[0] = 1;
            tmpbs[1] = 0;
            tmpbs[2] = 0;
        }

        DBG.LogOut(3, "setBatteryAfter1", batterylevel2 + ":" + tmpbs[0] + ":"
                + tmpbs[1] + ":" + tmpbs[2]);
        DBG.LogOut(3, "setBatteryAfter2", batterylevel2 + ":" + battint[0]
                + ":" + battint[1] + ":" + battint[2]);
        Bmotion = new ArrayList<Integer>();
        // Bmotion collects the indices (0 to 2) of the digits that differ. For example, going from
        // 60 to 59 gives [1, 2], and going from 57 to 56 gives [2].
        for (int i = 0; i < 3; i++) {
            DBG.LogOut(3, "BmotionA", battint[i] + ":" + tmpbs[i] + ":"
                    + Bmotion.size());
            if (battint[i] != tmpbs[i]) {
                DBG.LogOut(3, "BmotionB", battint[i] + ":" + tmpbs[i] + ":"
                        + Bmotion.size());
                Bmotion.add(i);
            }
        }
        // The new digits become current before the animation starts, so the next level change is
        // compared against them.
        battint = tmpbs;
        DBG.LogOut(3, "Bmotion", ":" + Bmotion.size());
        // If no digit changed, nothing animates.
        if (Bmotion.size() > 0) {
            changetimeB();
        }

    }


    /**
     * Starts the alpha animation on the layout of each battery digit that changed.
     */
    private void changetimeB() {
        DBG.LogOut(3, "changetimeB", ":" + Bmotion.size());
        // Each stored index selects the matching layout in LLb. The single alphaB instance is
        // started on every changed digit.
        for (int i = 0; i < Bmotion.size(); i++) {
            DBG.LogOut(3, "changetimeB", i + ":" + Bmotion.get(i));

            LinearLayout tl = LLb[Bmotion.get(i)];
            tl.startAnimation(alphaB);

        }

    }
}
