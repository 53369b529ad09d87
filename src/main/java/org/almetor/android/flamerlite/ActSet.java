/*
 * Settings screen built from index-matched tables: each row opens a chooser, saves a value, or
 * flips a flag through Util, and showValues redraws every image and text from what is saved.
 * Source and check rows save first and then call showValues, so their marks change at once. The
 * chooser, folder and search screens save on their own, so onResume calls showValues again when
 * they close. The search buttons start ActSearch for a result. A "res" of 2, the go image and the
 * back key all leave through goShow, which starts ActShow and finishes this screen.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Settings screen that ActShow's menu key opens. Each SET_CMB_<n> row opens ActSetD with "modes" n
 * and shows the saved choice's image; the photo source, the searches, the folder and the four
 * checks are set here. onResume redraws every value, so what the other screens saved shows on
 * return.
 */
public class ActSet extends Activity {

	/**
	 * Request code for ActSearch; onActivityResult ignores results that come back with any other
	 * code.
	 */
	private static final int REQUEST_SEARCH = 1;

	/**
	 * CMB_ROWS[n], CMB_VALUES[n] and CMB_IMAGES[n] belong together by index n, which is both the
	 * "modes" extra and the n in SET_CMB_n, so the three tables must keep the same length and
	 * order.
	 */
	private static final int[] CMB_ROWS = { R.id.ll_s_0, R.id.ll_s_1, R.id.ll_s_2, R.id.ll_s_3,
			R.id.ll_s_4, R.id.ll_s_5, R.id.ll_s_6 };
	private static final int[] CMB_VALUES = { R.id.cmb_iv_0, R.id.cmb_iv_1, R.id.cmb_iv_2,
			R.id.cmb_iv_3, R.id.cmb_iv_4, R.id.cmb_iv_5, R.id.cmb_iv_6 };
	// The image of saved value v is CMB_IMAGES[n][v]; the row counts match ActSetD's screens.
	private static final int[][] CMB_IMAGES = {
			{ R.drawable.set_svc_1, R.drawable.set_svc_2 },
			{ R.drawable.set_col_1, R.drawable.set_col_2 },
			{ R.drawable.set_h_1, R.drawable.set_h_2, R.drawable.set_h_3 },
			{ R.drawable.set_pos_1, R.drawable.set_pos_2, R.drawable.set_pos_3, R.drawable.set_pos_4 },
			{ R.drawable.set_sec_1, R.drawable.set_sec_2, R.drawable.set_sec_3, R.drawable.set_sec_4 },
			{ R.drawable.set_date_1, R.drawable.set_date_2, R.drawable.set_date_3 },
			{ R.drawable.set_trim_1, R.drawable.set_trim_2 } };

	// Rows 1 to 3 of the photo source save SET_RADIO_1 "0" (keyword), "1" (folder), "2" (user).
	private static final int[] RADIO_ROWS = { R.id.s_ll_1, R.id.s_ll_2, R.id.s_ll_3 };
	/**
	 * RADIO_MARKS[i] is the mark beside RADIO_ROWS[i]; only the mark whose index equals the saved
	 * value shows as on.
	 */
	private static final int[] RADIO_MARKS = { R.id.s_r_1, R.id.s_r_2, R.id.s_r_3 };

	// Check rows 1 to 4 flip SET_CHK_1 (date), 2 (battery), 3 (status bar), 4 (start on charging).
	private static final int[] CHECK_ROWS = { R.id.s_vs_1, R.id.s_vs_2, R.id.s_vs_3, R.id.s_vs_4 };
	/**
	 * CHECK_MARKS[i] belongs to CHECK_ROWS[i] and to key SET_CHK_(i+1), so index 0 pairs with
	 * SET_CHK_1.
	 */
	private static final int[] CHECK_MARKS = { R.id.s_ck_1, R.id.s_ck_2, R.id.s_ck_3, R.id.s_ck_4 };

	/**
	 * The two edit boxes are filled in onResume and read only when their search button is tapped;
	 * folderText only displays the saved folder.
	 */
	private EditText searchText;
	private EditText userText;
	private TextView folderText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set);

		for (int i = 0; i < CMB_ROWS.length; i++) {
			// Copied into a final local so that each listener keeps its own row index; the
			// changing loop variable can't be captured.
			final int modes = i;
			findViewById(CMB_ROWS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(ActSet.this, ActSetD.class);
					intent.putExtra("modes", modes);
					startActivity(intent);
				}
			});
		}
		for (int i = 0; i < RADIO_ROWS.length; i++) {
			// Row i saves the text of i, so the first row saves "0"; showValues compares the saved
			// text the same way.
			final String value = Integer.toString(i);
			findViewById(RADIO_ROWS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Util.saveParams(ActSet.this, value, "SET_RADIO_1");
					showValues();
				}
			});
		}
		for (int i = 0; i < CHECK_ROWS.length; i++) {
			final String key = "SET_CHK_" + (i + 1);
			findViewById(CHECK_ROWS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Any value other than "1", including the "0" an unsaved key reads, flips to
					// "1".
					String flipped = Util.loadParams(ActSet.this, key).equals("1") ? "0" : "1";
					Util.saveParams(ActSet.this, flipped, key);
					showValues();
				}
			});
		}

		searchText = (EditText) findViewById(R.id.Sch_tx);
		userText = (EditText) findViewById(R.id.Sch_tx2);
		folderText = (TextView) findViewById(R.id.tv_fol);
		// Both buttons pass the text exactly as typed, even when it is empty; mode 0 asks
		// ActSearch for a keyword search and mode 1 for a user search.
		findViewById(R.id.srh_bt).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goSearch(searchText.getText().toString(), 0);
			}
		});
		findViewById(R.id.srh_bt2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goSearch(userText.getText().toString(), 1);
			}
		});
		findViewById(R.id.LLfolder).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ActFolD saves the chosen folder itself; onResume shows it when this screen comes
				// back.
				startActivity(new Intent(ActSet.this, ActFolD.class));
			}
		});
		findViewById(R.id.LLCon).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(ActSet.this, Actbuy.class));
			}
		});
		findViewById(R.id.ivgo).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goShow();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// This also runs on the first show, right after onCreate, so the values appear without a
		// separate call in onCreate.
		showValues();
		// Refilled on every return, so text that was typed but never searched gives way to the
		// saved term.
		searchText.setText(shownText("SET_p_search"));
		userText.setText(shownText("SET_p_user"));
	}

	/**
	 * An unsaved key reads "0", which LoadConfig also takes as no search; it shows as empty.
	 */
	private String shownText(String key) {
		String value = Util.loadParams(this, key);
		return value.equals("0") ? "" : value;
	}

	private void showValues() {
		for (int i = 0; i < CMB_VALUES.length; i++) {
			// Each SET_CMB_n must hold a number from 0 to that row's image count minus one, or
			// parsing or indexing fails here; for row 3, a saved "3" shows set_pos_4.
			int value = Integer.parseInt(Util.loadParams(this, "SET_CMB_" + i));
			((ImageView) findViewById(CMB_VALUES[i])).setImageResource(CMB_IMAGES[i][value]);
		}
		// Read once and compared with each index as text, so a saved value outside "0" to "2"
		// leaves all three marks off.
		String radio = Util.loadParams(this, "SET_RADIO_1");
		for (int i = 0; i < RADIO_MARKS.length; i++) {
			((ImageView) findViewById(RADIO_MARKS[i])).setImageResource(
					radio.equals(Integer.toString(i)) ? R.drawable.radio_on : R.drawable.radio_off);
		}
		for (int i = 0; i < CHECK_MARKS.length; i++) {
			((ImageView) findViewById(CHECK_MARKS[i])).setImageResource(
					Util.loadParams(this, "SET_CHK_" + (i + 1)).equals("1") ? R.drawable.check_on
							: R.drawable.check_off);
		}
		folderText.setText(Util.loadParams(this, "SET_p_folder"));
	}

	/**
	 * Started for a result so that onActivityResult can start the show when ActSearch ends with
	 * its go button.
	 */
	private void goSearch(String key, int mode) {
		Intent intent = new Intent(this, ActSearch.class);
		intent.putExtra("key", key);
		intent.putExtra("mode", mode);
		startActivityForResult(intent, REQUEST_SEARCH);
	}

	/**
	 * ActSearch answers "res" 1 from its close button (stay here) and 2 from its go button.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when ActSearch finishes without a result intent; a missing "res" counts as
		// 1, so only an explicit 2 starts the show.
		if (requestCode == REQUEST_SEARCH && data != null && data.getIntExtra("res", 1) == 2) {
			goShow();
		}
	}

	/**
	 * Starts the show as ActHowto.goShow does; ActShow finished itself when it opened this screen.
	 */
	protected void goShow() {
		Intent intent = new Intent(this, ActShow.class);
		intent.setAction(Intent.ACTION_VIEW);
		// REORDER_TO_FRONT brings an ActShow already in the task forward instead of stacking a
		// second one; finish then removes this screen, so back from the show does not land here.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always returns to the show rather than to whatever lies under this screen;
		// returning true skips the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goShow();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
