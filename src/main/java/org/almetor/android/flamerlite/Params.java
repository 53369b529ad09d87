/*
 * Holds app-wide settings as statics: package and database names, the hidden folder on external
 * storage, photo search endpoints and tuning numbers. The non-final fields are shared, changeable
 * state; Util's getFromSD methods store {0,0} in fs on each call.
 */
package org.almetor.android.flamerlite;

import android.os.Environment;

public class Params {
	public static final String PKGNAME="org.almetor.android.flamerlite";
	public static String DB="flamer003.db";
	public static final String SD_PATH="/.flamerlite/";
	public static int PHOTO_COUNT=800;
    public static final long anispan = 100;
    public static final String admobID="YOUR_ADMOB_ID";
	/**
	 * Built once when the class loads, from the external storage directory at that moment.
	 */
	public static final String appFolder=Environment.getExternalStorageDirectory()+"/.flamerlite/";
    public static final String API_pSearch="http://picasaweb.google.com/data/feed/base/all?max-results=200&alt=json&q=";
    public static final String API_pUser1="https://picasaweb.google.com/data/feed/api/user/";
    public static final String API_pUser2="?kind=photo&max-results=200&alt=json";
    public static final String API_Search="http://api.flickr.com/services/rest/";
    public static String BasePath=SD_PATH;
    public static String DefaultPath="/.default/";
	public static int minDL=3;
	public static final String ERROR_4=null;
	public static final String ERROR_5=null;
	public static int slide=60;
	public static float[] fs=null;
}
