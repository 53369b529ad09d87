/*
 * Pairs a playback position with an int array, both stored as given.
 */
package org.almetor.android.flamerlite;

public class KeepInfo {
	public int _nowPlaying;	//再生リスト中の再生箇所
	public int[] _rlist;

	//	クラスコンストラクタ
	public KeepInfo(int nowPlaying,int[] rlist){
		this._nowPlaying=nowPlaying;
		this._rlist=rlist;
	}

}
