package org.almetor.android.flamerlite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity that holds lookup tables of drawable resource IDs, plus a receiver that reports whether
 * a broadcast came with result extras.
 */
public class ActShow extends Activity {

	/**
	 * Every table below stays null until offsetIMG runs, so reading one earlier throws
	 * NullPointerException. In each name, the first letter F, H or T picks the drawable group f, h
	 * or t. A trailing W or B picks the w or b variant. MR tables use mr_ drawables, while BC and
	 * BR tables both use b_ drawables.
	 */
	private int[] FimgsBC1B;
	private int[] FimgsBC1W;
	private int[] FimgsBC2B;
	private int[] FimgsBC2W;
	private int[] FimgsBC3B;
	private int[] FimgsBC3W;
	private int[] FimgsBCweekB;
	private int[] FimgsBCweekW;
	private int[] FimgsBR1B;
	private int[] FimgsBR1W;
	private int[] FimgsBR2B;
	private int[] FimgsBR2W;
	private int[] FimgsBR3B;
	private int[] FimgsBR3W;
	private int[] FimgsBRweekB;
	private int[] FimgsBRweekW;
	private int[] FimgsMR1B;
	private int[] FimgsMR1W;
	private int[] FimgsMR2B;
	private int[] FimgsMR2W;
	private int[] FimgsMR3B;
	private int[] FimgsMR3W;
	private int[] FimgsMRweekB;
	private int[] FimgsMRweekW;
	private int[] FpartBCB;
	private int[] FpartBCW;
	private int[] FpartBRB;
	private int[] FpartBRW;
	private int[] FpartMRB;
	private int[] FpartMRW;
	private int[] HimgsBC1B;
	private int[] HimgsBC1W;
	private int[] HimgsBC2B;
	private int[] HimgsBC2W;
	private int[] HimgsBC3B;
	private int[] HimgsBC3W;
	private int[] HimgsBCweekB;
	private int[] HimgsBCweekW;
	private int[] HimgsBR1B;
	private int[] HimgsBR1W;
	private int[] HimgsBR2B;
	private int[] HimgsBR2W;
	private int[] HimgsBR3B;
	private int[] HimgsBR3W;
	private int[] HimgsBRweekB;
	private int[] HimgsBRweekW;
	private int[] HimgsMR1B;
	private int[] HimgsMR1W;
	private int[] HimgsMR2B;
	private int[] HimgsMR2W;
	private int[] HimgsMR3B;
	private int[] HimgsMR3W;
	private int[] HimgsMRweekB;
	private int[] HimgsMRweekW;
	private int[] HpartBCB;
	private int[] HpartBCW;
	private int[] HpartBRB;
	private int[] HpartBRW;
	private int[] HpartMRB;
	private int[] HpartMRW;
	private int[] TimgsBC1B;
	private int[] TimgsBC1W;
	private int[] TimgsBC2B;
	private int[] TimgsBC2W;
	private int[] TimgsBC3B;
	private int[] TimgsBC3W;
	private int[] TimgsBCweekB;
	private int[] TimgsBCweekW;
	private int[] TimgsBR1B;
	private int[] TimgsBR1W;
	private int[] TimgsBR2B;
	private int[] TimgsBR2W;
	private int[] TimgsBR3B;
	private int[] TimgsBR3W;
	private int[] TimgsBRweekB;
	private int[] TimgsBRweekW;
	private int[] TimgsMR1B;
	private int[] TimgsMR1W;
	private int[] TimgsMR2B;
	private int[] TimgsMR2W;
	private int[] TimgsMR3B;
	private int[] TimgsMR3W;
	private int[] TimgsMRweekB;
	private int[] TimgsMRweekW;
	private int[] TpartBCB;
	private int[] TpartBCW;
	private int[] TpartBRB;
	private int[] TpartBRW;
	private int[] TpartMRB;
	private int[] TpartMRW;


	/**
	 * Receiver whose result is read through rst and passed to the owning ActShow through gotRData.
	 * init must be called before the receiver can get a broadcast, because onReceive dereferences
	 * act without a check.
	 */
	class GetRegist extends BroadcastReceiver {
		private ActShow act;
		public Bundle rst;

		/**
		 * Sets the activity that onReceive reports to. A later call replaces the earlier target.
		 */
		public void init(ActShow _act){
			act = _act;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every delivery is logged, including ones that carry no result extras.
			DBG.LogOut(3, "BroadcastREGIST", "onReceive");
			
			// With false, getResultExtras does not create an empty Bundle, so rst is null when no
			// result extras were set. Passing true would make the null branch below unreachable.
			// rst is replaced on every delivery, so it never carries data over from an earlier
			// broadcast.
			rst = this.getResultExtras(false);
			// No result extras means gotRData gets false and rst stays null. Code that reads rst
			// must handle null.
			if(rst == null){
				rst = null;
				act.gotRData(false);
			}else {
				// True means only that a Bundle exists. The Bundle may still contain no keys.
				act.gotRData(true);
			}
		}
	}



	/**
	 * Fills every lookup table with fresh arrays. Each call allocates new arrays, so a reference
	 * taken from an earlier call keeps pointing at the old array. Every slot is assigned
	 * explicitly. A slot left out would keep int's default 0 instead of a drawable ID.
	 */
	private void offsetIMG(){
		// Part tables always have 4 slots in this fixed order: 0 is _t1_dot, 1 is _slash, 2 is
		// _battery, 3 is _per. The position is the only link between a slot and its image, so the
		// order must stay the same in all twelve part tables. Valid indices are 0 to 3.
		HpartMRW = new int[4];
		HpartMRW[0] = R.drawable.mr_hw_xt_t1_dot;
		HpartMRW[1] = R.drawable.mr_hw_xt_slash;
		HpartMRW[2] = R.drawable.mr_hw_xt_battery;
		HpartMRW[3] = R.drawable.mr_hw_xt_per;
		
		// The B variant uses the same slot order as the W table above, with hb drawables in place
		// of hw.
		HpartMRB = new int[4];
		HpartMRB[0] = R.drawable.mr_hb_xt_t1_dot;
		HpartMRB[1] = R.drawable.mr_hb_xt_slash;
		HpartMRB[2] = R.drawable.mr_hb_xt_battery;
		HpartMRB[3] = R.drawable.mr_hb_xt_per;

		// The F part tables repeat the H layout with fw and fb drawables.
		FpartMRW = new int[4];
		FpartMRW[0] = R.drawable.mr_fw_xt_t1_dot;
		FpartMRW[1] = R.drawable.mr_fw_xt_slash;
		FpartMRW[2] = R.drawable.mr_fw_xt_battery;
		FpartMRW[3] = R.drawable.mr_fw_xt_per;

		FpartMRB = new int[4];
		FpartMRB[0] = R.drawable.mr_fb_xt_t1_dot;
		FpartMRB[1] = R.drawable.mr_fb_xt_slash;
		FpartMRB[2] = R.drawable.mr_fb_xt_battery;
		FpartMRB[3] = R.drawable.mr_fb_xt_per;

		// The T part tables repeat the same layout with tw and tb drawables.
		TpartMRW = new int[4];
		TpartMRW[0] = R.drawable.mr_tw_xt_t1_dot;
		TpartMRW[1] = R.drawable.mr_tw_xt_slash;
		TpartMRW[2] = R.drawable.mr_tw_xt_battery;
		TpartMRW[3] = R.drawable.mr_tw_xt_per;
		
		TpartMRB = new int[4];
		TpartMRB[0] = R.drawable.mr_tb_xt_t1_dot;
		TpartMRB[1] = R.drawable.mr_tb_xt_slash;
		TpartMRB[2] = R.drawable.mr_tb_xt_battery;
		TpartMRB[3] = R.drawable.mr_tb_xt_per;

		// The BR part tables and the BC part tables below hold identical b_ drawables. Replacing
		// one of those drawable files changes what both families show.
		HpartBRW = new int[4];
		HpartBRW[0] = R.drawable.b_hw_xt_t1_dot;
		HpartBRW[1] = R.drawable.b_hw_xt_slash;
		HpartBRW[2] = R.drawable.b_hw_xt_battery;
		HpartBRW[3] = R.drawable.b_hw_xt_per;

		HpartBRB = new int[4];
		HpartBRB[0] = R.drawable.b_hb_xt_t1_dot;
		HpartBRB[1] = R.drawable.b_hb_xt_slash;
		HpartBRB[2] = R.drawable.b_hb_xt_battery;
		HpartBRB[3] = R.drawable.b_hb_xt_per;

		FpartBRW = new int[4];
		FpartBRW[0] = R.drawable.b_fw_xt_t1_dot;
		FpartBRW[1] = R.drawable.b_fw_xt_slash;
		FpartBRW[2] = R.drawable.b_fw_xt_battery;
		FpartBRW[3] = R.drawable.b_fw_xt_per;

		FpartBRB = new int[4];
		FpartBRB[0] = R.drawable.b_fb_xt_t1_dot;
		FpartBRB[1] = R.drawable.b_fb_xt_slash;
		FpartBRB[2] = R.drawable.b_fb_xt_battery;
		FpartBRB[3] = R.drawable.b_fb_xt_per;

		TpartBRW = new int[4];
		TpartBRW[0] = R.drawable.b_tw_xt_t1_dot;
		TpartBRW[1] = R.drawable.b_tw_xt_slash;
		TpartBRW[2] = R.drawable.b_tw_xt_battery;
		TpartBRW[3] = R.drawable.b_tw_xt_per;

		TpartBRB = new int[4];
		TpartBRB[0] = R.drawable.b_tb_xt_t1_dot;
		TpartBRB[1] = R.drawable.b_tb_xt_slash;
		TpartBRB[2] = R.drawable.b_tb_xt_battery;
		TpartBRB[3] = R.drawable.b_tb_xt_per;

		// These hold the same IDs as the BR part tables but are separate array objects. Writing
		// into one does not change the other.
		HpartBCW = new int[4];
		HpartBCW[0] = R.drawable.b_hw_xt_t1_dot;
		HpartBCW[1] = R.drawable.b_hw_xt_slash;
		HpartBCW[2] = R.drawable.b_hw_xt_battery;
		HpartBCW[3] = R.drawable.b_hw_xt_per;

		HpartBCB = new int[4];
		HpartBCB[0] = R.drawable.b_hb_xt_t1_dot;
		HpartBCB[1] = R.drawable.b_hb_xt_slash;
		HpartBCB[2] = R.drawable.b_hb_xt_battery;
		HpartBCB[3] = R.drawable.b_hb_xt_per;

		FpartBCW = new int[4];
		FpartBCW[0] = R.drawable.b_fw_xt_t1_dot;
		FpartBCW[1] = R.drawable.b_fw_xt_slash;
		FpartBCW[2] = R.drawable.b_fw_xt_battery;
		FpartBCW[3] = R.drawable.b_fw_xt_per;

		FpartBCB = new int[4];
		FpartBCB[0] = R.drawable.b_fb_xt_t1_dot;
		FpartBCB[1] = R.drawable.b_fb_xt_slash;
		FpartBCB[2] = R.drawable.b_fb_xt_battery;
		FpartBCB[3] = R.drawable.b_fb_xt_per;

		TpartBCW = new int[4];
		TpartBCW[0] = R.drawable.b_tw_xt_t1_dot;
		TpartBCW[1] = R.drawable.b_tw_xt_slash;
		TpartBCW[2] = R.drawable.b_tw_xt_battery;
		TpartBCW[3] = R.drawable.b_tw_xt_per;

		TpartBCB = new int[4];
		TpartBCB[0] = R.drawable.b_tb_xt_t1_dot;
		TpartBCB[1] = R.drawable.b_tb_xt_slash;
		TpartBCB[2] = R.drawable.b_tb_xt_battery;
		TpartBCB[3] = R.drawable.b_tb_xt_per;

		// Digit tables always have 10 slots, and the index equals the digit. For example, 7 gives
		// mr_fw_xt_t1_7. Indices outside 0 to 9 throw ArrayIndexOutOfBoundsException, so a value
		// such as 42 has to be looked up as 4 and 2.
		FimgsMR1W = new int[10];
		FimgsMR1W[0] = R.drawable.mr_fw_xt_t1_0;
		FimgsMR1W[1] = R.drawable.mr_fw_xt_t1_1;
		FimgsMR1W[2] = R.drawable.mr_fw_xt_t1_2;
		FimgsMR1W[3] = R.drawable.mr_fw_xt_t1_3;
		FimgsMR1W[4] = R.drawable.mr_fw_xt_t1_4;
		FimgsMR1W[5] = R.drawable.mr_fw_xt_t1_5;
		FimgsMR1W[6] = R.drawable.mr_fw_xt_t1_6;
		FimgsMR1W[7] = R.drawable.mr_fw_xt_t1_7;
		FimgsMR1W[8] = R.drawable.mr_fw_xt_t1_8;
		FimgsMR1W[9] = R.drawable.mr_fw_xt_t1_9;
		// Table 2 uses the t2 drawable set, while table 1 uses t1.
		FimgsMR2W = new int[10];
		FimgsMR2W[0] = R.drawable.mr_fw_xt_t2_0;
		FimgsMR2W[1] = R.drawable.mr_fw_xt_t2_1;
		FimgsMR2W[2] = R.drawable.mr_fw_xt_t2_2;
		FimgsMR2W[3] = R.drawable.mr_fw_xt_t2_3;
		FimgsMR2W[4] = R.drawable.mr_fw_xt_t2_4;
		FimgsMR2W[5] = R.drawable.mr_fw_xt_t2_5;
		FimgsMR2W[6] = R.drawable.mr_fw_xt_t2_6;
		FimgsMR2W[7] = R.drawable.mr_fw_xt_t2_7;
		FimgsMR2W[8] = R.drawable.mr_fw_xt_t2_8;
		FimgsMR2W[9] = R.drawable.mr_fw_xt_t2_9;
		// Table 3 holds the t2 drawables, the same IDs as table 2. Its images can only differ from
		// table 2 if these entries are changed.
		FimgsMR3W = new int[10];
		FimgsMR3W[0] = R.drawable.mr_fw_xt_t2_0;
		FimgsMR3W[1] = R.drawable.mr_fw_xt_t2_1;
		FimgsMR3W[2] = R.drawable.mr_fw_xt_t2_2;
		FimgsMR3W[3] = R.drawable.mr_fw_xt_t2_3;
		FimgsMR3W[4] = R.drawable.mr_fw_xt_t2_4;
		FimgsMR3W[5] = R.drawable.mr_fw_xt_t2_5;
		FimgsMR3W[6] = R.drawable.mr_fw_xt_t2_6;
		FimgsMR3W[7] = R.drawable.mr_fw_xt_t2_7;
		FimgsMR3W[8] = R.drawable.mr_fw_xt_t2_8;
		FimgsMR3W[9] = R.drawable.mr_fw_xt_t2_9;

		// The BC digit tables use b_ drawables. BC1W here and BR1W below hold the same IDs.
		FimgsBC1W = new int[10];
		FimgsBC1W[0] = R.drawable.b_fw_xt_t1_0;
		FimgsBC1W[1] = R.drawable.b_fw_xt_t1_1;
		FimgsBC1W[2] = R.drawable.b_fw_xt_t1_2;
		FimgsBC1W[3] = R.drawable.b_fw_xt_t1_3;
		FimgsBC1W[4] = R.drawable.b_fw_xt_t1_4;
		FimgsBC1W[5] = R.drawable.b_fw_xt_t1_5;
		FimgsBC1W[6] = R.drawable.b_fw_xt_t1_6;
		FimgsBC1W[7] = R.drawable.b_fw_xt_t1_7;
		FimgsBC1W[8] = R.drawable.b_fw_xt_t1_8;
		FimgsBC1W[9] = R.drawable.b_fw_xt_t1_9;
		FimgsBC2W = new int[10];
		FimgsBC2W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBC2W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBC2W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBC2W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBC2W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBC2W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBC2W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBC2W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBC2W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBC2W[9] = R.drawable.b_fw_xt_t2_9;
		// As with MR, BC table 3 repeats the t2 drawables of table 2.
		FimgsBC3W = new int[10];
		FimgsBC3W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBC3W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBC3W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBC3W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBC3W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBC3W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBC3W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBC3W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBC3W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBC3W[9] = R.drawable.b_fw_xt_t2_9;

		// BR tables match the BC tables entry for entry, including table 3 reusing t2.
		FimgsBR1W = new int[10];
		FimgsBR1W[0] = R.drawable.b_fw_xt_t1_0;
		FimgsBR1W[1] = R.drawable.b_fw_xt_t1_1;
		FimgsBR1W[2] = R.drawable.b_fw_xt_t1_2;
		FimgsBR1W[3] = R.drawable.b_fw_xt_t1_3;
		FimgsBR1W[4] = R.drawable.b_fw_xt_t1_4;
		FimgsBR1W[5] = R.drawable.b_fw_xt_t1_5;
		FimgsBR1W[6] = R.drawable.b_fw_xt_t1_6;
		FimgsBR1W[7] = R.drawable.b_fw_xt_t1_7;
		FimgsBR1W[8] = R.drawable.b_fw_xt_t1_8;
		FimgsBR1W[9] = R.drawable.b_fw_xt_t1_9;
		FimgsBR2W = new int[10];
		FimgsBR2W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBR2W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBR2W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBR2W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBR2W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBR2W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBR2W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBR2W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBR2W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBR2W[9] = R.drawable.b_fw_xt_t2_9;
		FimgsBR3W = new int[10];
		FimgsBR3W[0] = R.drawable.b_fw_xt_t2_0;
		FimgsBR3W[1] = R.drawable.b_fw_xt_t2_1;
		FimgsBR3W[2] = R.drawable.b_fw_xt_t2_2;
		FimgsBR3W[3] = R.drawable.b_fw_xt_t2_3;
		FimgsBR3W[4] = R.drawable.b_fw_xt_t2_4;
		FimgsBR3W[5] = R.drawable.b_fw_xt_t2_5;
		FimgsBR3W[6] = R.drawable.b_fw_xt_t2_6;
		FimgsBR3W[7] = R.drawable.b_fw_xt_t2_7;
		FimgsBR3W[8] = R.drawable.b_fw_xt_t2_8;
		FimgsBR3W[9] = R.drawable.b_fw_xt_t2_9;

		// The B variants follow the same 10-slot, index-equals-digit layout with fb drawables.
		FimgsMR1B = new int[10];
		FimgsMR1B[0] = R.drawable.mr_fb_xt_t1_0;
		FimgsMR1B[1] = R.drawable.mr_fb_xt_t1_1;
		FimgsMR1B[2] = R.drawable.mr_fb_xt_t1_2;
		FimgsMR1B[3] = R.drawable.mr_fb_xt_t1_3;
		FimgsMR1B[4] = R.drawable.mr_fb_xt_t1_4;
		FimgsMR1B[5] = R.drawable.mr_fb_xt_t1_5;
		FimgsMR1B[6] = R.drawable.mr_fb_xt_t1_6;
		FimgsMR1B[7] = R.drawable.mr_fb_xt_t1_7;
		FimgsMR1B[8] = R.drawable.mr_fb_xt_t1_8;
		FimgsMR1B[9] = R.drawable.mr_fb_xt_t1_9;
		FimgsMR2B = new int[10];
		FimgsMR2B[0] = R.drawable.mr_fb_xt_t2_0;
		FimgsMR2B[1] = R.drawable.mr_fb_xt_t2_1;
		FimgsMR2B[2] = R.drawable.mr_fb_xt_t2_2;
		FimgsMR2B[3] = R.drawable.mr_fb_xt_t2_3;
		FimgsMR2B[4] = R.drawable.mr_fb_xt_t2_4;
		FimgsMR2B[5] = R.drawable.mr_fb_xt_t2_5;
		FimgsMR2B[6] = R.drawable.mr_fb_xt_t2_6;
		FimgsMR2B[7] = R.drawable.mr_fb_xt_t2_7;
		FimgsMR2B[8] = R.drawable.mr_fb_xt_t2_8;
		FimgsMR2B[9] = R.drawable.mr_fb_xt_t2_9;
		// MR table 3 in the B variant also repeats t2 rather than using a separate set.
		FimgsMR3B = new int[10];
		FimgsMR3B[0] = R.drawable.mr_fb_xt_t2_0;
		FimgsMR3B[1] = R.drawable.mr_fb_xt_t2_1;
		FimgsMR3B[2] = R.drawable.mr_fb_xt_t2_2;
		FimgsMR3B[3] = R.drawable.mr_fb_xt_t2_3;
		FimgsMR3B[4] = R.drawable.mr_fb_xt_t2_4;
		FimgsMR3B[5] = R.drawable.mr_fb_xt_t2_5;
		FimgsMR3B[6] = R.drawable.mr_fb_xt_t2_6;
		FimgsMR3B[7] = R.drawable.mr_fb_xt_t2_7;
		FimgsMR3B[8] = R.drawable.mr_fb_xt_t2_8;
		FimgsMR3B[9] = R.drawable.mr_fb_xt_t2_9;

		FimgsBC1B = new int[10];
		FimgsBC1B[0] = R.drawable.b_fb_xt_t1_0;
		FimgsBC1B[1] = R.drawable.b_fb_xt_t1_1;
		FimgsBC1B[2] = R.drawable.b_fb_xt_t1_2;
		FimgsBC1B[3] = R.drawable.b_fb_xt_t1_3;
		FimgsBC1B[4] = R.drawable.b_fb_xt_t1_4;
		FimgsBC1B[5] = R.drawable.b_fb_xt_t1_5;
		FimgsBC1B[6] = R.drawable.b_fb_xt_t1_6;
		FimgsBC1B[7] = R.drawable.b_fb_xt_t1_7;
		FimgsBC1B[8] = R.drawable.b_fb_xt_t1_8;
		FimgsBC1B[9] = R.drawable.b_fb_xt_t1_9;
		FimgsBC2B = new int[10];
		FimgsBC2B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBC2B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBC2B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBC2B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBC2B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBC2B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBC2B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBC2B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBC2B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBC2B[9] = R.drawable.b_fb_xt_t2_9;
		FimgsBC3B = new int[10];
		FimgsBC3B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBC3B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBC3B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBC3B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBC3B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBC3B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBC3B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBC3B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBC3B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBC3B[9] = R.drawable.b_fb_xt_t2_9;

		FimgsBR1B = new int[10];
		FimgsBR1B[0] = R.drawable.b_fb_xt_t1_0;
		FimgsBR1B[1] = R.drawable.b_fb_xt_t1_1;
		FimgsBR1B[2] = R.drawable.b_fb_xt_t1_2;
		FimgsBR1B[3] = R.drawable.b_fb_xt_t1_3;
		FimgsBR1B[4] = R.drawable.b_fb_xt_t1_4;
		FimgsBR1B[5] = R.drawable.b_fb_xt_t1_5;
		FimgsBR1B[6] = R.drawable.b_fb_xt_t1_6;
		FimgsBR1B[7] = R.drawable.b_fb_xt_t1_7;
		FimgsBR1B[8] = R.drawable.b_fb_xt_t1_8;
		FimgsBR1B[9] = R.drawable.b_fb_xt_t1_9;
		FimgsBR2B = new int[10];
		FimgsBR2B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBR2B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBR2B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBR2B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBR2B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBR2B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBR2B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBR2B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBR2B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBR2B[9] = R.drawable.b_fb_xt_t2_9;
		FimgsBR3B = new int[10];
		FimgsBR3B[0] = R.drawable.b_fb_xt_t2_0;
		FimgsBR3B[1] = R.drawable.b_fb_xt_t2_1;
		FimgsBR3B[2] = R.drawable.b_fb_xt_t2_2;
		FimgsBR3B[3] = R.drawable.b_fb_xt_t2_3;
		FimgsBR3B[4] = R.drawable.b_fb_xt_t2_4;
		FimgsBR3B[5] = R.drawable.b_fb_xt_t2_5;
		FimgsBR3B[6] = R.drawable.b_fb_xt_t2_6;
		FimgsBR3B[7] = R.drawable.b_fb_xt_t2_7;
		FimgsBR3B[8] = R.drawable.b_fb_xt_t2_8;
		FimgsBR3B[9] = R.drawable.b_fb_xt_t2_9;

		// Week tables always have 7 slots. The drawable suffix starts at 1 while the index starts
		// at 0, so suffix n sits at index n-1. For example, mr_fb_xt_w_3 is at index 2. Valid
		// indices are 0 to 6.
		FimgsMRweekB = new int[7];
		FimgsMRweekB[0] = R.drawable.mr_fb_xt_w_1;
		FimgsMRweekB[1] = R.drawable.mr_fb_xt_w_2;
		FimgsMRweekB[2] = R.drawable.mr_fb_xt_w_3;
		FimgsMRweekB[3] = R.drawable.mr_fb_xt_w_4;
		FimgsMRweekB[4] = R.drawable.mr_fb_xt_w_5;
		FimgsMRweekB[5] = R.drawable.mr_fb_xt_w_6;
		FimgsMRweekB[6] = R.drawable.mr_fb_xt_w_7;
		FimgsMRweekW = new int[7];
		FimgsMRweekW[0] = R.drawable.mr_fw_xt_w_1;
		FimgsMRweekW[1] = R.drawable.mr_fw_xt_w_2;
		FimgsMRweekW[2] = R.drawable.mr_fw_xt_w_3;
		FimgsMRweekW[3] = R.drawable.mr_fw_xt_w_4;
		FimgsMRweekW[4] = R.drawable.mr_fw_xt_w_5;
		FimgsMRweekW[5] = R.drawable.mr_fw_xt_w_6;
		FimgsMRweekW[6] = R.drawable.mr_fw_xt_w_7;

		// The BC and BR week tables hold the same b_ drawables in the same order.
		FimgsBCweekB = new int[7];
		FimgsBCweekB[0] = R.drawable.b_fb_xt_w_1;
		FimgsBCweekB[1] = R.drawable.b_fb_xt_w_2;
		FimgsBCweekB[2] = R.drawable.b_fb_xt_w_3;
		FimgsBCweekB[3] = R.drawable.b_fb_xt_w_4;
		FimgsBCweekB[4] = R.drawable.b_fb_xt_w_5;
		FimgsBCweekB[5] = R.drawable.b_fb_xt_w_6;
		FimgsBCweekB[6] = R.drawable.b_fb_xt_w_7;
		FimgsBCweekW = new int[7];
		FimgsBCweekW[0] = R.drawable.b_fw_xt_w_1;
		FimgsBCweekW[1] = R.drawable.b_fw_xt_w_2;
		FimgsBCweekW[2] = R.drawable.b_fw_xt_w_3;
		FimgsBCweekW[3] = R.drawable.b_fw_xt_w_4;
		FimgsBCweekW[4] = R.drawable.b_fw_xt_w_5;
		FimgsBCweekW[5] = R.drawable.b_fw_xt_w_6;
		FimgsBCweekW[6] = R.drawable.b_fw_xt_w_7;

		FimgsBRweekB = new int[7];
		FimgsBRweekB[0] = R.drawable.b_fb_xt_w_1;
		FimgsBRweekB[1] = R.drawable.b_fb_xt_w_2;
		FimgsBRweekB[2] = R.drawable.b_fb_xt_w_3;
		FimgsBRweekB[3] = R.drawable.b_fb_xt_w_4;
		FimgsBRweekB[4] = R.drawable.b_fb_xt_w_5;
		FimgsBRweekB[5] = R.drawable.b_fb_xt_w_6;
		FimgsBRweekB[6] = R.drawable.b_fb_xt_w_7;
		FimgsBRweekW = new int[7];
		FimgsBRweekW[0] = R.drawable.b_fw_xt_w_1;
		FimgsBRweekW[1] = R.drawable.b_fw_xt_w_2;
		FimgsBRweekW[2] = R.drawable.b_fw_xt_w_3;
		FimgsBRweekW[3] = R.drawable.b_fw_xt_w_4;
		FimgsBRweekW[4] = R.drawable.b_fw_xt_w_5;
		FimgsBRweekW[5] = R.drawable.b_fw_xt_w_6;
		FimgsBRweekW[6] = R.drawable.b_fw_xt_w_7;

		// The H digit tables mirror the F layout: 10 slots with index equal to digit, and table 3
		// repeating the t2 drawables.
		HimgsMR1W = new int[10];
		HimgsMR1W[0] = R.drawable.mr_hw_xt_t1_0;
		HimgsMR1W[1] = R.drawable.mr_hw_xt_t1_1;
		HimgsMR1W[2] = R.drawable.mr_hw_xt_t1_2;
		HimgsMR1W[3] = R.drawable.mr_hw_xt_t1_3;
		HimgsMR1W[4] = R.drawable.mr_hw_xt_t1_4;
		HimgsMR1W[5] = R.drawable.mr_hw_xt_t1_5;
		HimgsMR1W[6] = R.drawable.mr_hw_xt_t1_6;
		HimgsMR1W[7] = R.drawable.mr_hw_xt_t1_7;
		HimgsMR1W[8] = R.drawable.mr_hw_xt_t1_8;
		HimgsMR1W[9] = R.drawable.mr_hw_xt_t1_9;
		HimgsMR2W = new int[10];
		HimgsMR2W[0] = R.drawable.mr_hw_xt_t2_0;
		HimgsMR2W[1] = R.drawable.mr_hw_xt_t2_1;
		HimgsMR2W[2] = R.drawable.mr_hw_xt_t2_2;
		HimgsMR2W[3] = R.drawable.mr_hw_xt_t2_3;
		HimgsMR2W[4] = R.drawable.mr_hw_xt_t2_4;
		HimgsMR2W[5] = R.drawable.mr_hw_xt_t2_5;
		HimgsMR2W[6] = R.drawable.mr_hw_xt_t2_6;
		HimgsMR2W[7] = R.drawable.mr_hw_xt_t2_7;
		HimgsMR2W[8] = R.drawable.mr_hw_xt_t2_8;
		HimgsMR2W[9] = R.drawable.mr_hw_xt_t2_9;
		HimgsMR3W = new int[10];
		HimgsMR3W[0] = R.drawable.mr_hw_xt_t2_0;
		HimgsMR3W[1] = R.drawable.mr_hw_xt_t2_1;
		HimgsMR3W[2] = R.drawable.mr_hw_xt_t2_2;
		HimgsMR3W[3] = R.drawable.mr_hw_xt_t2_3;
		HimgsMR3W[4] = R.drawable.mr_hw_xt_t2_4;
		HimgsMR3W[5] = R.drawable.mr_hw_xt_t2_5;
		HimgsMR3W[6] = R.drawable.mr_hw_xt_t2_6;
		HimgsMR3W[7] = R.drawable.mr_hw_xt_t2_7;
		HimgsMR3W[8] = R.drawable.mr_hw_xt_t2_8;
		HimgsMR3W[9] = R.drawable.mr_hw_xt_t2_9;

		// The H digit tables for BC and BR share b_hw drawables, just as the F tables share b_fw.
		HimgsBC1W = new int[10];
		HimgsBC1W[0] = R.drawable.b_hw_xt_t1_0;
		HimgsBC1W[1] = R.drawable.b_hw_xt_t1_1;
		HimgsBC1W[2] = R.drawable.b_hw_xt_t1_2;
		HimgsBC1W[3] = R.drawable.b_hw_xt_t1_3;
		HimgsBC1W[4] = R.drawable.b_hw_xt_t1_4;
		HimgsBC1W[5] = R.drawable.b_hw_xt_t1_5;
		HimgsBC1W[6] = R.drawable.b_hw_xt_t1_6;
		HimgsBC1W[7] = R.drawable.b_hw_xt_t1_7;
		HimgsBC1W[8] = R.drawable.b_hw_xt_t1_8;
		HimgsBC1W[9] = R.drawable.b_hw_xt_t1_9;
		HimgsBC2W = new int[10];
		HimgsBC2W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBC2W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBC2W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBC2W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBC2W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBC2W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBC2W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBC2W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBC2W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBC2W[9] = R.drawable.b_hw_xt_t2_9;
		HimgsBC3W = new int[10];
		HimgsBC3W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBC3W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBC3W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBC3W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBC3W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBC3W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBC3W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBC3W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBC3W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBC3W[9] = R.drawable.b_hw_xt_t2_9;

		HimgsBR1W = new int[10];
		HimgsBR1W[0] = R.drawable.b_hw_xt_t1_0;
		HimgsBR1W[1] = R.drawable.b_hw_xt_t1_1;
		HimgsBR1W[2] = R.drawable.b_hw_xt_t1_2;
		HimgsBR1W[3] = R.drawable.b_hw_xt_t1_3;
		HimgsBR1W[4] = R.drawable.b_hw_xt_t1_4;
		HimgsBR1W[5] = R.drawable.b_hw_xt_t1_5;
		HimgsBR1W[6] = R.drawable.b_hw_xt_t1_6;
		HimgsBR1W[7] = R.drawable.b_hw_xt_t1_7;
		HimgsBR1W[8] = R.drawable.b_hw_xt_t1_8;
		HimgsBR1W[9] = R.drawable.b_hw_xt_t1_9;
		HimgsBR2W = new int[10];
		HimgsBR2W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBR2W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBR2W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBR2W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBR2W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBR2W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBR2W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBR2W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBR2W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBR2W[9] = R.drawable.b_hw_xt_t2_9;
		HimgsBR3W = new int[10];
		HimgsBR3W[0] = R.drawable.b_hw_xt_t2_0;
		HimgsBR3W[1] = R.drawable.b_hw_xt_t2_1;
		HimgsBR3W[2] = R.drawable.b_hw_xt_t2_2;
		HimgsBR3W[3] = R.drawable.b_hw_xt_t2_3;
		HimgsBR3W[4] = R.drawable.b_hw_xt_t2_4;
		HimgsBR3W[5] = R.drawable.b_hw_xt_t2_5;
		HimgsBR3W[6] = R.drawable.b_hw_xt_t2_6;
		HimgsBR3W[7] = R.drawable.b_hw_xt_t2_7;
		HimgsBR3W[8] = R.drawable.b_hw_xt_t2_8;
		HimgsBR3W[9] = R.drawable.b_hw_xt_t2_9;

		// These are the B variants of the H digit tables, using hb drawables.
		HimgsMR1B = new int[10];
		HimgsMR1B[0] = R.drawable.mr_hb_xt_t1_0;
		HimgsMR1B[1] = R.drawable.mr_hb_xt_t1_1;
		HimgsMR1B[2] = R.drawable.mr_hb_xt_t1_2;
		HimgsMR1B[3] = R.drawable.mr_hb_xt_t1_3;
		HimgsMR1B[4] = R.drawable.mr_hb_xt_t1_4;
		HimgsMR1B[5] = R.drawable.mr_hb_xt_t1_5;
		HimgsMR1B[6] = R.drawable.mr_hb_xt_t1_6;
		HimgsMR1B[7] = R.drawable.mr_hb_xt_t1_7;
		HimgsMR1B[8] = R.drawable.mr_hb_xt_t1_8;
		HimgsMR1B[9] = R.drawable.mr_hb_xt_t1_9;
		HimgsMR2B = new int[10];
		HimgsMR2B[0] = R.drawable.mr_hb_xt_t2_0;
		HimgsMR2B[1] = R.drawable.mr_hb_xt_t2_1;
		HimgsMR2B[2] = R.drawable.mr_hb_xt_t2_2;
		HimgsMR2B[3] = R.drawable.mr_hb_xt_t2_3;
		HimgsMR2B[4] = R.drawable.mr_hb_xt_t2_4;
		HimgsMR2B[5] = R.drawable.mr_hb_xt_t2_5;
		HimgsMR2B[6] = R.drawable.mr_hb_xt_t2_6;
		HimgsMR2B[7] = R.drawable.mr_hb_xt_t2_7;
		HimgsMR2B[8] = R.drawable.mr_hb_xt_t2_8;
		HimgsMR2B[9] = R.drawable.mr_hb_xt_t2_9;
		HimgsMR3B = new int[10];
		HimgsMR3B[0] = R.drawable.mr_hb_xt_t2_0;
		HimgsMR3B[1] = R.drawable.mr_hb_xt_t2_1;
		HimgsMR3B[2] = R.drawable.mr_hb_xt_t2_2;
		HimgsMR3B[3] = R.drawable.mr_hb_xt_t2_3;
		HimgsMR3B[4] = R.drawable.mr_hb_xt_t2_4;
		HimgsMR3B[5] = R.drawable.mr_hb_xt_t2_5;
		HimgsMR3B[6] = R.drawable.mr_hb_xt_t2_6;
		HimgsMR3B[7] = R.drawable.mr_hb_xt_t2_7;
		HimgsMR3B[8] = R.drawable.mr_hb_xt_t2_8;
		HimgsMR3B[9] = R.drawable.mr_hb_xt_t2_9;

		HimgsBC1B = new int[10];
		HimgsBC1B[0] = R.drawable.b_hb_xt_t1_0;
		HimgsBC1B[1] = R.drawable.b_hb_xt_t1_1;
		HimgsBC1B[2] = R.drawable.b_hb_xt_t1_2;
		HimgsBC1B[3] = R.drawable.b_hb_xt_t1_3;
		HimgsBC1B[4] = R.drawable.b_hb_xt_t1_4;
		HimgsBC1B[5] = R.drawable.b_hb_xt_t1_5;
		HimgsBC1B[6] = R.drawable.b_hb_xt_t1_6;
		HimgsBC1B[7] = R.drawable.b_hb_xt_t1_7;
		HimgsBC1B[8] = R.drawable.b_hb_xt_t1_8;
		HimgsBC1B[9] = R.drawable.b_hb_xt_t1_9;
		HimgsBC2B = new int[10];
		HimgsBC2B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBC2B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBC2B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBC2B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBC2B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBC2B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBC2B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBC2B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBC2B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBC2B[9] = R.drawable.b_hb_xt_t2_9;
		HimgsBC3B = new int[10];
		HimgsBC3B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBC3B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBC3B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBC3B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBC3B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBC3B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBC3B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBC3B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBC3B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBC3B[9] = R.drawable.b_hb_xt_t2_9;

		HimgsBR1B = new int[10];
		HimgsBR1B[0] = R.drawable.b_hb_xt_t1_0;
		HimgsBR1B[1] = R.drawable.b_hb_xt_t1_1;
		HimgsBR1B[2] = R.drawable.b_hb_xt_t1_2;
		HimgsBR1B[3] = R.drawable.b_hb_xt_t1_3;
		HimgsBR1B[4] = R.drawable.b_hb_xt_t1_4;
		HimgsBR1B[5] = R.drawable.b_hb_xt_t1_5;
		HimgsBR1B[6] = R.drawable.b_hb_xt_t1_6;
		HimgsBR1B[7] = R.drawable.b_hb_xt_t1_7;
		HimgsBR1B[8] = R.drawable.b_hb_xt_t1_8;
		HimgsBR1B[9] = R.drawable.b_hb_xt_t1_9;
		HimgsBR2B = new int[10];
		HimgsBR2B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBR2B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBR2B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBR2B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBR2B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBR2B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBR2B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBR2B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBR2B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBR2B[9] = R.drawable.b_hb_xt_t2_9;
		HimgsBR3B = new int[10];
		HimgsBR3B[0] = R.drawable.b_hb_xt_t2_0;
		HimgsBR3B[1] = R.drawable.b_hb_xt_t2_1;
		HimgsBR3B[2] = R.drawable.b_hb_xt_t2_2;
		HimgsBR3B[3] = R.drawable.b_hb_xt_t2_3;
		HimgsBR3B[4] = R.drawable.b_hb_xt_t2_4;
		HimgsBR3B[5] = R.drawable.b_hb_xt_t2_5;
		HimgsBR3B[6] = R.drawable.b_hb_xt_t2_6;
		HimgsBR3B[7] = R.drawable.b_hb_xt_t2_7;
		HimgsBR3B[8] = R.drawable.b_hb_xt_t2_8;
		HimgsBR3B[9] = R.drawable.b_hb_xt_t2_9;

		// The H week tables keep the same rule: suffix n is at index n-1, 7 slots.
		HimgsMRweekB = new int[7];
		HimgsMRweekB[0] = R.drawable.mr_hb_xt_w_1;
		HimgsMRweekB[1] = R.drawable.mr_hb_xt_w_2;
		HimgsMRweekB[2] = R.drawable.mr_hb_xt_w_3;
		HimgsMRweekB[3] = R.drawable.mr_hb_xt_w_4;
		HimgsMRweekB[4] = R.drawable.mr_hb_xt_w_5;
		HimgsMRweekB[5] = R.drawable.mr_hb_xt_w_6;
		HimgsMRweekB[6] = R.drawable.mr_hb_xt_w_7;
		HimgsMRweekW = new int[7];
		HimgsMRweekW[0] = R.drawable.mr_hw_xt_w_1;
		HimgsMRweekW[1] = R.drawable.mr_hw_xt_w_2;
		HimgsMRweekW[2] = R.drawable.mr_hw_xt_w_3;
		HimgsMRweekW[3] = R.drawable.mr_hw_xt_w_4;
		HimgsMRweekW[4] = R.drawable.mr_hw_xt_w_5;
		HimgsMRweekW[5] = R.drawable.mr_hw_xt_w_6;
		HimgsMRweekW[6] = R.drawable.mr_hw_xt_w_7;

		HimgsMRweekB = new int[7];
		HimgsMRweekB[0] = R.drawable.mr_hb_xt_w_1;
		HimgsMRweekB[1] = R.drawable.mr_hb_xt_w_2;
		HimgsMRweekB[2] = R.drawable.mr_hb_xt_w_3;
		HimgsMRweekB[3] = R.drawable.mr_hb_xt_w_4;
		HimgsMRweekB[4] = R.drawable.mr_hb_xt_w_5;
		HimgsMRweekB[5] = R.drawable.mr_hb_xt_w_6;
		HimgsMRweekB[6] = R.drawable.mr_hb_xt_w_7;
		HimgsMRweekW = new int[7];
		HimgsMRweekW[0] = R.drawable.mr_hw_xt_w_1;
		HimgsMRweekW[1] = R.drawable.mr_hw_xt_w_2;
		HimgsMRweekW[2] = R.drawable.mr_hw_xt_w_3;
		HimgsMRweekW[3] = R.drawable.mr_hw_xt_w_4;
		HimgsMRweekW[4] = R.drawable.mr_hw_xt_w_5;
		HimgsMRweekW[5] = R.drawable.mr_hw_xt_w_6;
		HimgsMRweekW[6] = R.drawable.mr_hw_xt_w_7;

		// The BC and BR H week tables hold identical b_ drawables.
		HimgsBCweekB = new int[7];
		HimgsBCweekB[0] = R.drawable.b_hb_xt_w_1;
		HimgsBCweekB[1] = R.drawable.b_hb_xt_w_2;
		HimgsBCweekB[2] = R.drawable.b_hb_xt_w_3;
		HimgsBCweekB[3] = R.drawable.b_hb_xt_w_4;
		HimgsBCweekB[4] = R.drawable.b_hb_xt_w_5;
		HimgsBCweekB[5] = R.drawable.b_hb_xt_w_6;
		HimgsBCweekB[6] = R.drawable.b_hb_xt_w_7;
		HimgsBCweekW = new int[7];
		HimgsBCweekW[0] = R.drawable.b_hw_xt_w_1;
		HimgsBCweekW[1] = R.drawable.b_hw_xt_w_2;
		HimgsBCweekW[2] = R.drawable.b_hw_xt_w_3;
		HimgsBCweekW[3] = R.drawable.b_hw_xt_w_4;
		HimgsBCweekW[4] = R.drawable.b_hw_xt_w_5;
		HimgsBCweekW[5] = R.drawable.b_hw_xt_w_6;
		HimgsBCweekW[6] = R.drawable.b_hw_xt_w_7;

		HimgsBRweekB = new int[7];
		HimgsBRweekB[0] = R.drawable.b_hb_xt_w_1;
		HimgsBRweekB[1] = R.drawable.b_hb_xt_w_2;
		HimgsBRweekB[2] = R.drawable.b_hb_xt_w_3;
		HimgsBRweekB[3] = R.drawable.b_hb_xt_w_4;
		HimgsBRweekB[4] = R.drawable.b_hb_xt_w_5;
		HimgsBRweekB[5] = R.drawable.b_hb_xt_w_6;
		HimgsBRweekB[6] = R.drawable.b_hb_xt_w_7;
		HimgsBRweekW = new int[7];
		HimgsBRweekW[0] = R.drawable.b_hw_xt_w_1;
		HimgsBRweekW[1] = R.drawable.b_hw_xt_w_2;
		HimgsBRweekW[2] = R.drawable.b_hw_xt_w_3;
		HimgsBRweekW[3] = R.drawable.b_hw_xt_w_4;
		HimgsBRweekW[4] = R.drawable.b_hw_xt_w_5;
		HimgsBRweekW[5] = R.drawable.b_hw_xt_w_6;
		HimgsBRweekW[6] = R.drawable.b_hw_xt_w_7;

		// The T digit tables repeat the F and H layout with tw drawables. Table 3 again uses the
		// t2 set.
		TimgsMR1W = new int[10];
		TimgsMR1W[0] = R.drawable.mr_tw_xt_t1_0;
		TimgsMR1W[1] = R.drawable.mr_tw_xt_t1_1;
		TimgsMR1W[2] = R.drawable.mr_tw_xt_t1_2;
		TimgsMR1W[3] = R.drawable.mr_tw_xt_t1_3;
		TimgsMR1W[4] = R.drawable.mr_tw_xt_t1_4;
		TimgsMR1W[5] = R.drawable.mr_tw_xt_t1_5;
		TimgsMR1W[6] = R.drawable.mr_tw_xt_t1_6;
		TimgsMR1W[7] = R.drawable.mr_tw_xt_t1_7;
		TimgsMR1W[8] = R.drawable.mr_tw_xt_t1_8;
		TimgsMR1W[9] = R.drawable.mr_tw_xt_t1_9;
		TimgsMR2W = new int[10];
		TimgsMR2W[0] = R.drawable.mr_tw_xt_t2_0;
		TimgsMR2W[1] = R.drawable.mr_tw_xt_t2_1;
		TimgsMR2W[2] = R.drawable.mr_tw_xt_t2_2;
		TimgsMR2W[3] = R.drawable.mr_tw_xt_t2_3;
		TimgsMR2W[4] = R.drawable.mr_tw_xt_t2_4;
		TimgsMR2W[5] = R.drawable.mr_tw_xt_t2_5;
		TimgsMR2W[6] = R.drawable.mr_tw_xt_t2_6;
		TimgsMR2W[7] = R.drawable.mr_tw_xt_t2_7;
		TimgsMR2W[8] = R.drawable.mr_tw_xt_t2_8;
		TimgsMR2W[9] = R.drawable.mr_tw_xt_t2_9;
		TimgsMR3W = new int[10];
		TimgsMR3W[0] = R.drawable.mr_tw_xt_t2_0;
		TimgsMR3W[1] = R.drawable.mr_tw_xt_t2_1;
		TimgsMR3W[2] = R.drawable.mr_tw_xt_t2_2;
		TimgsMR3W[3] = R.drawable.mr_tw_xt_t2_3;
		TimgsMR3W[4] = R.drawable.mr_tw_xt_t2_4;
		TimgsMR3W[5] = R.drawable.mr_tw_xt_t2_5;
		TimgsMR3W[6] = R.drawable.mr_tw_xt_t2_6;
		TimgsMR3W[7] = R.drawable.mr_tw_xt_t2_7;
		TimgsMR3W[8] = R.drawable.mr_tw_xt_t2_8;
		TimgsMR3W[9] = R.drawable.mr_tw_xt_t2_9;

		// The T tables for BC and BR share b_tw drawables entry for entry.
		TimgsBC1W = new int[10];
		TimgsBC1W[0] = R.drawable.b_tw_xt_t1_0;
		TimgsBC1W[1] = R.drawable.b_tw_xt_t1_1;
		TimgsBC1W[2] = R.drawable.b_tw_xt_t1_2;
		TimgsBC1W[3] = R.drawable.b_tw_xt_t1_3;
		TimgsBC1W[4] = R.drawable.b_tw_xt_t1_4;
		TimgsBC1W[5] = R.drawable.b_tw_xt_t1_5;
		TimgsBC1W[6] = R.drawable.b_tw_xt_t1_6;
		TimgsBC1W[7] = R.drawable.b_tw_xt_t1_7;
		TimgsBC1W[8] = R.drawable.b_tw_xt_t1_8;
		TimgsBC1W[9] = R.drawable.b_tw_xt_t1_9;
		TimgsBC2W = new int[10];
		TimgsBC2W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBC2W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBC2W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBC2W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBC2W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBC2W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBC2W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBC2W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBC2W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBC2W[9] = R.drawable.b_tw_xt_t2_9;
		TimgsBC3W = new int[10];
		TimgsBC3W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBC3W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBC3W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBC3W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBC3W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBC3W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBC3W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBC3W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBC3W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBC3W[9] = R.drawable.b_tw_xt_t2_9;

		TimgsBR1W = new int[10];
		TimgsBR1W[0] = R.drawable.b_tw_xt_t1_0;
		TimgsBR1W[1] = R.drawable.b_tw_xt_t1_1;
		TimgsBR1W[2] = R.drawable.b_tw_xt_t1_2;
		TimgsBR1W[3] = R.drawable.b_tw_xt_t1_3;
		TimgsBR1W[4] = R.drawable.b_tw_xt_t1_4;
		TimgsBR1W[5] = R.drawable.b_tw_xt_t1_5;
		TimgsBR1W[6] = R.drawable.b_tw_xt_t1_6;
		TimgsBR1W[7] = R.drawable.b_tw_xt_t1_7;
		TimgsBR1W[8] = R.drawable.b_tw_xt_t1_8;
		TimgsBR1W[9] = R.drawable.b_tw_xt_t1_9;
		TimgsBR2W = new int[10];
		TimgsBR2W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBR2W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBR2W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBR2W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBR2W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBR2W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBR2W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBR2W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBR2W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBR2W[9] = R.drawable.b_tw_xt_t2_9;
		TimgsBR3W = new int[10];
		TimgsBR3W[0] = R.drawable.b_tw_xt_t2_0;
		TimgsBR3W[1] = R.drawable.b_tw_xt_t2_1;
		TimgsBR3W[2] = R.drawable.b_tw_xt_t2_2;
		TimgsBR3W[3] = R.drawable.b_tw_xt_t2_3;
		TimgsBR3W[4] = R.drawable.b_tw_xt_t2_4;
		TimgsBR3W[5] = R.drawable.b_tw_xt_t2_5;
		TimgsBR3W[6] = R.drawable.b_tw_xt_t2_6;
		TimgsBR3W[7] = R.drawable.b_tw_xt_t2_7;
		TimgsBR3W[8] = R.drawable.b_tw_xt_t2_8;
		TimgsBR3W[9] = R.drawable.b_tw_xt_t2_9;

		// These are the B variants of the T digit tables, using tb drawables.
		TimgsMR1B = new int[10];
		TimgsMR1B[0] = R.drawable.mr_tb_xt_t1_0;
		TimgsMR1B[1] = R.drawable.mr_tb_xt_t1_1;
		TimgsMR1B[2] = R.drawable.mr_tb_xt_t1_2;
		TimgsMR1B[3] = R.drawable.mr_tb_xt_t1_3;
		TimgsMR1B[4] = R.drawable.mr_tb_xt_t1_4;
		TimgsMR1B[5] = R.drawable.mr_tb_xt_t1_5;
		TimgsMR1B[6] = R.drawable.mr_tb_xt_t1_6;
		TimgsMR1B[7] = R.drawable.mr_tb_xt_t1_7;
		TimgsMR1B[8] = R.drawable.mr_tb_xt_t1_8;
		TimgsMR1B[9] = R.drawable.mr_tb_xt_t1_9;
		TimgsMR2B = new int[10];
		TimgsMR2B[0] = R.drawable.mr_tb_xt_t2_0;
		TimgsMR2B[1] = R.drawable.mr_tb_xt_t2_1;
		TimgsMR2B[2] = R.drawable.mr_tb_xt_t2_2;
		TimgsMR2B[3] = R.drawable.mr_tb_xt_t2_3;
		TimgsMR2B[4] = R.drawable.mr_tb_xt_t2_4;
		TimgsMR2B[5] = R.drawable.mr_tb_xt_t2_5;
		TimgsMR2B[6] = R.drawable.mr_tb_xt_t2_6;
		TimgsMR2B[7] = R.drawable.mr_tb_xt_t2_7;
		TimgsMR2B[8] = R.drawable.mr_tb_xt_t2_8;
		TimgsMR2B[9] = R.drawable.mr_tb_xt_t2_9;
		TimgsMR3B = new int[10];
		TimgsMR3B[0] = R.drawable.mr_tb_xt_t2_0;
		TimgsMR3B[1] = R.drawable.mr_tb_xt_t2_1;
		TimgsMR3B[2] = R.drawable.mr_tb_xt_t2_2;
		TimgsMR3B[3] = R.drawable.mr_tb_xt_t2_3;
		TimgsMR3B[4] = R.drawable.mr_tb_xt_t2_4;
		TimgsMR3B[5] = R.drawable.mr_tb_xt_t2_5;
		TimgsMR3B[6] = R.drawable.mr_tb_xt_t2_6;
		TimgsMR3B[7] = R.drawable.mr_tb_xt_t2_7;
		TimgsMR3B[8] = R.drawable.mr_tb_xt_t2_8;
		TimgsMR3B[9] = R.drawable.mr_tb_xt_t2_9;

		TimgsBC1B = new int[10];
		TimgsBC1B[0] = R.drawable.b_tb_xt_t1_0;
		TimgsBC1B[1] = R.drawable.b_tb_xt_t1_1;
		TimgsBC1B[2] = R.drawable.b_tb_xt_t1_2;
		TimgsBC1B[3] = R.drawable.b_tb_xt_t1_3;
		TimgsBC1B[4] = R.drawable.b_tb_xt_t1_4;
		TimgsBC1B[5] = R.drawable.b_tb_xt_t1_5;
		TimgsBC1B[6] = R.drawable.b_tb_xt_t1_6;
		TimgsBC1B[7] = R.drawable.b_tb_xt_t1_7;
		TimgsBC1B[8] = R.drawable.b_tb_xt_t1_8;
		TimgsBC1B[9] = R.drawable.b_tb_xt_t1_9;
		TimgsBC2B = new int[10];
		TimgsBC2B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBC2B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBC2B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBC2B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBC2B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBC2B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBC2B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBC2B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBC2B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBC2B[9] = R.drawable.b_tb_xt_t2_9;
		TimgsBC3B = new int[10];
		TimgsBC3B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBC3B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBC3B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBC3B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBC3B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBC3B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBC3B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBC3B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBC3B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBC3B[9] = R.drawable.b_tb_xt_t2_9;

		TimgsBR1B = new int[10];
		TimgsBR1B[0] = R.drawable.b_tb_xt_t1_0;
		TimgsBR1B[1] = R.drawable.b_tb_xt_t1_1;
		TimgsBR1B[2] = R.drawable.b_tb_xt_t1_2;
		TimgsBR1B[3] = R.drawable.b_tb_xt_t1_3;
		TimgsBR1B[4] = R.drawable.b_tb_xt_t1_4;
		TimgsBR1B[5] = R.drawable.b_tb_xt_t1_5;
		TimgsBR1B[6] = R.drawable.b_tb_xt_t1_6;
		TimgsBR1B[7] = R.drawable.b_tb_xt_t1_7;
		TimgsBR1B[8] = R.drawable.b_tb_xt_t1_8;
		TimgsBR1B[9] = R.drawable.b_tb_xt_t1_9;
		TimgsBR2B = new int[10];
		TimgsBR2B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBR2B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBR2B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBR2B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBR2B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBR2B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBR2B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBR2B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBR2B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBR2B[9] = R.drawable.b_tb_xt_t2_9;
		TimgsBR3B = new int[10];
		TimgsBR3B[0] = R.drawable.b_tb_xt_t2_0;
		TimgsBR3B[1] = R.drawable.b_tb_xt_t2_1;
		TimgsBR3B[2] = R.drawable.b_tb_xt_t2_2;
		TimgsBR3B[3] = R.drawable.b_tb_xt_t2_3;
		TimgsBR3B[4] = R.drawable.b_tb_xt_t2_4;
		TimgsBR3B[5] = R.drawable.b_tb_xt_t2_5;
		TimgsBR3B[6] = R.drawable.b_tb_xt_t2_6;
		TimgsBR3B[7] = R.drawable.b_tb_xt_t2_7;
		TimgsBR3B[8] = R.drawable.b_tb_xt_t2_8;
		TimgsBR3B[9] = R.drawable.b_tb_xt_t2_9;

		// The T week tables keep the rule that suffix n is at index n-1, with valid indices 0 to
		// 6.
		TimgsMRweekB = new int[7];
		TimgsMRweekB[0] = R.drawable.mr_tb_xt_w_1;
		TimgsMRweekB[1] = R.drawable.mr_tb_xt_w_2;
		TimgsMRweekB[2] = R.drawable.mr_tb_xt_w_3;
		TimgsMRweekB[3] = R.drawable.mr_tb_xt_w_4;
		TimgsMRweekB[4] = R.drawable.mr_tb_xt_w_5;
		TimgsMRweekB[5] = R.drawable.mr_tb_xt_w_6;
		TimgsMRweekB[6] = R.drawable.mr_tb_xt_w_7;
		TimgsMRweekW = new int[7];
		TimgsMRweekW[0] = R.drawable.mr_tw_xt_w_1;
		TimgsMRweekW[1] = R.drawable.mr_tw_xt_w_2;
		TimgsMRweekW[2] = R.drawable.mr_tw_xt_w_3;
		TimgsMRweekW[3] = R.drawable.mr_tw_xt_w_4;
		TimgsMRweekW[4] = R.drawable.mr_tw_xt_w_5;
		TimgsMRweekW[5] = R.drawable.mr_tw_xt_w_6;
		TimgsMRweekW[6] = R.drawable.mr_tw_xt_w_7;

		TimgsMRweekB = new int[7];
		TimgsMRweekB[0] = R.drawable.mr_tb_xt_w_1;
		TimgsMRweekB[1] = R.drawable.mr_tb_xt_w_2;
		TimgsMRweekB[2] = R.drawable.mr_tb_xt_w_3;
		TimgsMRweekB[3] = R.drawable.mr_tb_xt_w_4;
		TimgsMRweekB[4] = R.drawable.mr_tb_xt_w_5;
		TimgsMRweekB[5] = R.drawable.mr_tb_xt_w_6;
		TimgsMRweekB[6] = R.drawable.mr_tb_xt_w_7;
		TimgsMRweekW = new int[7];
		TimgsMRweekW[0] = R.drawable.mr_tw_xt_w_1;
		TimgsMRweekW[1] = R.drawable.mr_tw_xt_w_2;
		TimgsMRweekW[2] = R.drawable.mr_tw_xt_w_3;
		TimgsMRweekW[3] = R.drawable.mr_tw_xt_w_4;
		TimgsMRweekW[4] = R.drawable.mr_tw_xt_w_5;
		TimgsMRweekW[5] = R.drawable.mr_tw_xt_w_6;
		TimgsMRweekW[6] = R.drawable.mr_tw_xt_w_7;

		// The BC and BR T week tables hold identical b_ drawables in the same order.
		TimgsBCweekB = new int[7];
		TimgsBCweekB[0] = R.drawable.b_tb_xt_w_1;
		TimgsBCweekB[1] = R.drawable.b_tb_xt_w_2;
		TimgsBCweekB[2] = R.drawable.b_tb_xt_w_3;
		TimgsBCweekB[3] = R.drawable.b_tb_xt_w_4;
		TimgsBCweekB[4] = R.drawable.b_tb_xt_w_5;
		TimgsBCweekB[5] = R.drawable.b_tb_xt_w_6;
		TimgsBCweekB[6] = R.drawable.b_tb_xt_w_7;
		TimgsBCweekW = new int[7];
		TimgsBCweekW[0] = R.drawable.b_tw_xt_w_1;
		TimgsBCweekW[1] = R.drawable.b_tw_xt_w_2;
		TimgsBCweekW[2] = R.drawable.b_tw_xt_w_3;
		TimgsBCweekW[3] = R.drawable.b_tw_xt_w_4;
		TimgsBCweekW[4] = R.drawable.b_tw_xt_w_5;
		TimgsBCweekW[5] = R.drawable.b_tw_xt_w_6;
		TimgsBCweekW[6] = R.drawable.b_tw_xt_w_7;

		TimgsBRweekB = new int[7];
		TimgsBRweekB[0] = R.drawable.b_tb_xt_w_1;
		TimgsBRweekB[1] = R.drawable.b_tb_xt_w_2;
		TimgsBRweekB[2] = R.drawable.b_tb_xt_w_3;
		TimgsBRweekB[3] = R.drawable.b_tb_xt_w_4;
		TimgsBRweekB[4] = R.drawable.b_tb_xt_w_5;
		TimgsBRweekB[5] = R.drawable.b_tb_xt_w_6;
		TimgsBRweekB[6] = R.drawable.b_tb_xt_w_7;
		TimgsBRweekW = new int[7];
		TimgsBRweekW[0] = R.drawable.b_tw_xt_w_1;
		TimgsBRweekW[1] = R.drawable.b_tw_xt_w_2;
		TimgsBRweekW[2] = R.drawable.b_tw_xt_w_3;
		TimgsBRweekW[3] = R.drawable.b_tw_xt_w_4;
		TimgsBRweekW[4] = R.drawable.b_tw_xt_w_5;
		TimgsBRweekW[5] = R.drawable.b_tw_xt_w_6;
		TimgsBRweekW[6] = R.drawable.b_tw_xt_w_7;

	}


}
