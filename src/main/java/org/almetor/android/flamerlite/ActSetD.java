/*
 * Shows a choice screen selected by the integer "modes" extra, marks the row that matches a saved
 * zero-based choice, and saves the row the user taps. onCreate reads modes from the intent and
 * loads and parses the string under "SET_CMB_<modes>". It then inflates one of seven layouts with
 * two, three or four rows. Each row gets a touch listener that swaps its radio image while
 * pressed, and a click listener that calls goD with the row's one-based number. goD vibrates,
 * saves the number minus one under the key built from the modes field, and finishes.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Each onCreate call builds the whole screen from the intent, so the fields below hold only the
 * views of the branch that ran; rows beyond that branch's row count stay null.
 */
public class ActSetD extends Activity {

    //画面に設置する部品
	private LinearLayout choiceLayout1;
	private LinearLayout choiceLayout2;	
	/**
	 * Set only by the modes 2, 3, 4 and 5 branches; it stays null on the two-row screens.
	 */
	private LinearLayout choiceLayout3;
	/**
	 * Set only by the modes 3 and 4 branches, the four-row screens.
	 */
	private LinearLayout choiceLayout4;

	/**
	 * Radio images, one per row, following the same assignment rule as the layouts; the listeners
	 * switch each between set_rdo_2 and set_rdo_5 pictures.
	 */
	private ImageView rdo_r1,rdo_r2,rdo_r3,rdo_r4;


    /**
     * Fetched once in onCreate and used by vib() on every row tap, so it must be set before any
     * click can reach goD.
     */
    private Vibrator vibrator;

    /**
     * Base context of this activity, used only to build the modes 0 Toast and its string.
     */
    private Context ctx;

    /**
     * Copied from the intent in onCreate and read again by goD to build the same SET_CMB_ key the
     * screen was loaded from, so it must not change between the two.
     */
    private int modes;

    /**
     * Called from goD before the choice is saved, giving a 50 millisecond pulse as tap feedback.
     */
    private void vib() {
		DBG.LogOut(3, "vib", "vib");
	    //ボタンタップのバイブ
		vibrator.vibrate(50);
	}

    /**
     * The screen is built once here; taps never redraw from storage, because goD finishes right
     * after saving.
     */
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which each branch below calls; Android rejects a window
		// feature request after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

     	// Fetched before any layout is set so vib() has it; the cast relies on VIBRATOR_SERVICE
     	// returning a Vibrator.
     	vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        Bundle bundle = getIntent().getExtras();
        ctx = this.getBaseContext();
        // getInt returns 0 when "modes" is missing, so such an intent opens the screen of modes 0.
        // If the intent has no extras at all, bundle is null and this call throws.
        modes=bundle.getInt("modes");

        DBG.LogOut(3, "ActSetD","modes:"+modes);

        // The key depends on modes. For example, modes 3 reads "SET_CMB_3", the same key goD
        // writes.
        final String param_cmb=Util.loadParams(ActSetD.this,"SET_CMB_"+ Integer.toString(modes));

        // The stored value must parse as an integer. This runs before the modes check, so a
        // non-numeric value throws even for a modes value that would only finish().
        int param_cmbI =Integer.parseInt(param_cmb);
        // Each test checks a distinct modes value, so the order of the branches does not matter.
        // The chosen layout sets the row count: two for modes 0, 1 and 6, three for 2 and 5, four
        // for 3 and 4.
        if(modes==1){

			// Each layout must contain the ids s_ll_n and s_r_n for its rows; findViewById returns
			// null for a missing id, and the listener calls below would then throw.
			setContentView(R.layout.set_d1);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);

		    // Row n calls goD(n), which saves n-1, so the row whose touch listener compares
		    // against "0" is the row that writes "0".
		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });


		    // While a row is pressed, the saved row (param_cmb equal to its zero-based index)
		    // shows set_rdo_5 and goes back to set_rdo_4 on release; every other row shows
		    // set_rdo_3 and goes back to set_rdo_2. Only ACTION_DOWN and ACTION_UP change the
		    // image, and other actions only log.
		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		// param_cmb is the final local captured by this listener, so the test uses the
		    		// value loaded when the screen opened, not anything goD writes later.
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            // Returning false leaves the event unconsumed, so the view's own touch
		            // handling still runs and the click listener fires on release.
		            return false;
		        }
		    });
		    // The second row counts as saved when param_cmb is "1", matching goD(2), which saves
		    // 2-1.
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		// The press test compares the raw string, while the initial mark below
		    		// compares the parsed int, so they agree only for plain single digits. For
		    		// example, a stored "01" marks row 2 but gives it the set_rdo_3 and set_rdo_2
		    		// press images.
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    // Marks the saved row before any touch. For example, a stored "1" parses to 1 and sets
		    // rdo_r2 to set_rdo_4; a value outside 0..1, such as 5 or -1, marks no row and leaves
		    // every image as the layout defines it.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }

        }else if(modes==0){
        	// Of all the branches, only modes 0 shows a Toast, using the attentionsvc string
        	// fetched through ctx.
        	Toast.makeText(ctx, ctx.getString(R.string.attentionsvc), Toast.LENGTH_LONG).show();

			// Uses the same two ids as the modes 1 layout, so the same field and listener wiring
			// applies; only the layout resource differs.
			setContentView(R.layout.set_d0);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);

		    // These rows follow the same press rule as the modes 1 branch: the saved row uses
		    // set_rdo_5 and set_rdo_4, the others use set_rdo_3 and set_rdo_2.
		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            return false;
		        }
		    });
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });

		    // Click listeners are set after the touch listeners here, unlike modes 1; the order
		    // does not matter because a view holds one listener of each kind.
		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });



		    // Same two-row marking as modes 1: only a stored 0 or 1 marks a row.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }

		}else if(modes==6){


			// Modes 6 is wired exactly like modes 0 and 1 with two rows, and differs only in its
			// layout resource.
			setContentView(R.layout.set_d6);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);

		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            return false;
		        }
		    });
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });


		    // goD reads the modes field, so taps on this screen save under SET_CMB_6.
		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });


		    // Values of 2 and above have no row on this screen and mark nothing.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }


        }else if(modes==2){

			// Three-row screen: choiceLayout3 and rdo_r3 are looked up here, and the third row
			// saves "2".
			setContentView(R.layout.set_d2);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			choiceLayout3 = (LinearLayout) findViewById(R.id.s_ll_3);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);
			rdo_r3 = (ImageView)findViewById(R.id.s_r_3);

		    // First of three touch listeners; each compares param_cmb with its own zero-based
		    // index, "0" to "2".
		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            return false;
		        }
		    });
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    // The third row follows the same press rule, keyed on a saved value of "2".
		    choiceLayout3.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("2")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });

		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });
		    // choiceLayout4 and rdo_r4 stay null on this screen, so nothing in this branch touches
		    // them.
		    choiceLayout3.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(3);
		        }
		    });


		    // The chain stops at 2, so a stored 3 marks no row here.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==2){
				rdo_r3.setImageResource(R.drawable.set_rdo_4);
		    }


		}else if(modes==3){


			// Four-row screen: all four layout fields and all four image fields are looked up.
			setContentView(R.layout.set_d3);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			choiceLayout3 = (LinearLayout) findViewById(R.id.s_ll_3);
			choiceLayout4 = (LinearLayout) findViewById(R.id.s_ll_4);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);
			rdo_r3 = (ImageView)findViewById(R.id.s_r_3);
			rdo_r4 = (ImageView)findViewById(R.id.s_r_4);


		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            return false;
		        }
		    });
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    choiceLayout3.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("2")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    // Fourth row, saved as "3"; its press test compares param_cmb with "3".
		    choiceLayout4.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("3")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });

		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });
		    choiceLayout3.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(3);
		        }
		    });
		    // goD(4) saves "3", the highest value any of these screens writes.
		    choiceLayout4.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(4);
		        }
		    });

		    // For example, a stored "3" parses to 3 and only the last test matches, so rdo_r4
		    // becomes set_rdo_4.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==2){
				rdo_r3.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==3){
				rdo_r4.setImageResource(R.drawable.set_rdo_4);
		    }


		}else if(modes==4){

			// Modes 4 repeats the four-row wiring of modes 3 with its own layout; its choices save
			// under SET_CMB_4.
			setContentView(R.layout.set_d4);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			choiceLayout3 = (LinearLayout) findViewById(R.id.s_ll_3);
			choiceLayout4 = (LinearLayout) findViewById(R.id.s_ll_4);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);
			rdo_r3 = (ImageView)findViewById(R.id.s_r_3);
			rdo_r4 = (ImageView)findViewById(R.id.s_r_4);


		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            return false;
		        }
		    });
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    choiceLayout3.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("2")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    choiceLayout4.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		    		DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("3")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r4.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });



		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });
		    choiceLayout3.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(3);
		        }
		    });
		    choiceLayout4.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(4);
		        }
		    });


		    // Same marking chain as modes 3; stored values above 3 or below 0 leave all four rows
		    // unmarked.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==2){
				rdo_r3.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==3){
				rdo_r4.setImageResource(R.drawable.set_rdo_4);
		    }



		}else if(modes==5){


			// Modes 5 is a three-row screen like modes 2, with choiceLayout4 and rdo_r4 left null.
			setContentView(R.layout.set_d5);

			choiceLayout1 = (LinearLayout) findViewById(R.id.s_ll_1);
			choiceLayout2 = (LinearLayout) findViewById(R.id.s_ll_2);
			choiceLayout3 = (LinearLayout) findViewById(R.id.s_ll_3);
			rdo_r1 = (ImageView)findViewById(R.id.s_r_1);
			rdo_r2 = (ImageView)findViewById(R.id.s_r_2);
			rdo_r3 = (ImageView)findViewById(R.id.s_r_3);


		    // Same press rule as the other screens, for rows keyed "0", "1" and "2".
		    choiceLayout1.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
			    	DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("0")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_4);
				    	}
		    		}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r1.setImageResource(R.drawable.set_rdo_2);
				    	}
		    		}
		            return false;
		        }
		    });
		    choiceLayout2.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
			    	DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("1")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r2.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });
		    choiceLayout3.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
			    	DBG.LogOut(3, "toouch",":"+event.getAction());
		    		if(param_cmb.equals("2")){
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_5);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_4);
				    	}
	    			}else{
				    	if(event.getAction() == MotionEvent.ACTION_DOWN){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_3);
				    	}else if(event.getAction() == MotionEvent.ACTION_UP){
				    		rdo_r3.setImageResource(R.drawable.set_rdo_2);
				    	}
    	    		}
		            return false;
		        }
		    });



		    // Rows 1 to 3 call goD(1) to goD(3), which save "0" to "2" under SET_CMB_5.
		    choiceLayout1.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(1);
		        }
		    });
		    choiceLayout2.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(2);
		        }
		    });
		    choiceLayout3.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	goD(3);
		        }
		    });



		    // Marks the saved row among the three; any other parsed value marks none.
		    if(param_cmbI==0){
				rdo_r1.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==1){
				rdo_r2.setImageResource(R.drawable.set_rdo_4);
		    }else if(param_cmbI==2){
				rdo_r3.setImageResource(R.drawable.set_rdo_4);
		    }


		}else{
			// This finishes only after param_cmb has already been loaded and parsed, so an unknown
			// modes value still requires a numeric stored value.
			finish();
		}

	}


	// 選択番号(1始まり)を0始まりで保存して閉じる
	protected void goD(int i) {
		// Logs the one-based row and the current modes before anything changes.
		DBG.LogOut(3, "goD",""+i+":"+modes);
		// Tap feedback comes before the save; the next screen built for the same modes loads what
		// is saved here.
		vib();
		// saveParams takes the value before the key, while loadParams takes only the key. For
		// example, tapping the third row with modes 2 calls goD(3) and stores "2" under
		// "SET_CMB_2".
		Util.saveParams(ActSetD.this,Integer.toString(i-1),"SET_CMB_"+ Integer.toString(modes));

		// Closes without setResult, so the choice leaves this screen only through what saveParams
		// stored.
		finish();

	}


	/**
	 * Only forwards to the superclass and adds no cleanup of its own.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}




}
