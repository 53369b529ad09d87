/*
 * Gathers static helpers used across the app: temp file locations for cropping, a check that
 * external storage is mounted, reading a text asset, and storing string settings in one private
 * SharedPreferences file. It also loads bitmaps from resources, files or bytes. The getFromSD
 * methods decode an image downsampled toward half the requested size. Failures are mostly caught
 * and turned into null or an empty string rather than thrown.
 */
package org.almetor.android.flamerlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Util {
	/**
	 * Mode 0 gives croptmp.jpg in the external storage root, any other mode croped.jpg in the app
	 * folder; when storage is not mounted it returns null. A failed createNewFile is ignored and
	 * an existing file is kept.
	 */
	private static File getTempFile(int mode) {
		File ret=null;
		if (isSDCARDMounted()) {

		if(mode==0){
			ret = new File(Environment.getExternalStorageDirectory(), "croptmp.jpg");
		}else{
			ret = new File(Params.appFolder+"croped.jpg");
		}
		try {
			ret.createNewFile();
		} catch (IOException e) {
		}
		}
		return ret;
	}
	public static Uri getTempUri(int mode) {
		return Uri.fromFile(getTempFile(mode));
	}

	public static boolean isSDCARDMounted(){
		String status = Environment.getExternalStorageState();

		if (status.equals(Environment.MEDIA_MOUNTED))
			return true;
		return false;
	}
	public static String getFromAsset(String srcFilePath,Context ctx) {
		AssetManager mng=ctx.getResources().getAssets();

		DBG.LogOut(3,"getFromAsset",":"+srcFilePath);
		InputStream is=null;
		BufferedReader br=null;
		StringBuilder sb = new StringBuilder();
		try {
			is = mng.open(srcFilePath);
			br = new BufferedReader(new InputStreamReader( is ));
			String t="";
			// readLine drops the line breaks, so lines are joined with no separator; an asset that
			// can't be opened yields an empty string.
			while( ( t = br.readLine() ) != null ) {
				sb.append( t );
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) br.close();
			} catch (IOException e) {
			}
		}
		return sb.toString();
	}
	public static void saveParams(Context ctx,String iptxt,String key){
		DBG.LogOut(3,"saveTitle:"+key,iptxt);
		SharedPreferences pref=ctx.getSharedPreferences(Params.PKGNAME+".Setting",Context.MODE_PRIVATE);
		SharedPreferences.Editor  editor = pref.edit();
		// Values are trimmed before saving, and commit writes synchronously.
		editor.putString(key,iptxt.trim());
		editor.commit();

	}
	public static String loadParams(Context ctx,String key){
		SharedPreferences setValue=ctx.getSharedPreferences(Params.PKGNAME+".Setting",Context.MODE_PRIVATE);
		// An unset key reads as "0", which getEvent takes to mean off.
		return setValue.getString(key, "0");
	}
	public static Bitmap getbyid(Context ctx,int resId){
		Resources res=ctx.getResources();
		Bitmap bitmap=BitmapFactory.decodeResource(res, resId);
		return bitmap;
	}
	public static Bitmap FileCheckJPG(Context ctx,String srcFilePath,int cropX,int cropY,int modeInfo){
	    	BitmapFactory.Options option = new BitmapFactory.Options();
	    	try{
	        option.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(srcFilePath, option);
	    	DBG.LogOut(3,"FileCheckJPG---",srcFilePath+":"+option.outMimeType);
	    	 // An undecodable file leaves outMimeType null, so this throws and the catch returns
	    	 // null; only JPEGs get loaded, at the sample size getFromSD picks.
	    	 if(option.outMimeType.equals("image/jpeg")){
			    	return getFromSD(ctx,srcFilePath,cropX,cropY);
			 }else{
		    	 if(option.outWidth==0){
		    			return null;
		    	 }else{
			    	 return null;
		    	 }
	    	 }
	    	}catch(Exception e){
	    		return null;
	    	}
	}

	public static Bitmap getFromSD_Crop(Context ctx,String srcFilePath,int cropX,int cropY) {
	    Bitmap bmp_resize=null;
		int appW=cropX/2;
		int appH=cropY/2;
		float[] geoPoint={0f,0f};
		Params.fs=geoPoint;
		DBG.LogOut(3,"getFromSD:",srcFilePath);
	    try{
	        BitmapFactory.Options option = new BitmapFactory.Options();
	        option.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(srcFilePath, option);
	 	    // Example: cropX 800 and cropY 1200 give a 400x600 target; a 3000x2000 image gives
	 	    // 3000/400+1=8 and 2000/600+1=4, so the smaller, 4, is used and decodes to 750x500. A
	 	    // cropX or cropY below 2 makes the target 0 and the division throws, which returns
	 	    // null.
	 	    int ratio=(option.outWidth/appW)+1;
	 	    int ratioH=(option.outHeight/appH)+1;
	 	    int ratio2=Math.min(ratio,ratioH);
	 	    
	 	    option.inJustDecodeBounds = false;
		    option.inSampleSize = ratio2;//1/nサイズで読み込む
		    Bitmap bmp=BitmapFactory.decodeFile(srcFilePath,option);

	 	    // The decode left the sampled size in outWidth and outHeight; the scale starts from it.
	 	    float resizeW2=(float)appW/(float)option.outWidth;
	 	    float resizeH2=(float)appH/(float)option.outHeight;
		    Matrix matrix = new Matrix();
		    // In the example this scales by 400/750 and 600/500, stretching the bitmap to exactly
		    // the target size without keeping its aspect ratio.
		    matrix.postScale(resizeW2,resizeH2);
			bmp_resize=Bitmap.createBitmap(bmp, 0, 0, option.outWidth, option.outHeight, matrix, true);
	
	    }catch(Exception ex){
	    	ex.printStackTrace();
	        return null;
	    }
	    return bmp_resize;//Bitmapを返す
	}
	public static Bitmap getFromSD(Context ctx,String srcFilePath,int cropX,int cropY) {

		    Bitmap bmp=null;
			  int appW=cropX/2;
			  int appH=cropY/2;
				float[] geoPoint={0f,0f};
				Params.fs=geoPoint;
	 	    DBG.LogOut(3,"getFromSD:",srcFilePath);
	    try{
	        BitmapFactory.Options option = new BitmapFactory.Options();
	        option.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(srcFilePath, option);
	 	    int ratio=(option.outWidth/appW)+1;
	 	    int ratioH=(option.outHeight/appH)+1;
	 	    // Same sample size as in getFromSD_Crop, but the decoded bitmap is returned without
	 	    // rescaling, so its size only roughly follows the target.
	 	    int ratio2=Math.min(ratio,ratioH);

	 	    option.inJustDecodeBounds = false;
		    option.inSampleSize = ratio2;//1/nサイズで読み込む
		    bmp=BitmapFactory.decodeFile(srcFilePath,option);
	
	    }catch(Exception ex){
	    	ex.printStackTrace();
	        return null;
	    }
	    return bmp;//Bitmapを返す
	}
	public static Bitmap data2bmp(byte[] data){
	    if (data==null) return null;
	    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
	    return bmp;
	   }
	   public static String file2str(Context ctx,String fileName) throws Exception{
		    // Decodes the bytes with the platform default charset.
		    return new String(file2data(ctx,fileName));
		   }
	   /**
	    * Returns null instead of throwing when the file can't be read.
	    */
	   public static byte[] file2data(Context ctx,String fileName) throws Exception{
		    int size; //one read size
		    byte[] buffer = new byte[1024];
		    InputStream in = null;
		    ByteArrayOutputStream out = null;
		    try{
		    in = new FileInputStream(fileName);
		    out = new ByteArrayOutputStream();
		    while( (size = in.read(buffer)) > 0 ) out.write(buffer, 0, size);
		    out.close();
		    in.close();
		    return out.toByteArray();
		    }catch(Exception e){
		    try {
		    if(in != null ) in.close();
		    if(out != null ) out.close();
		    } catch(Exception e2){}
		    }
		    return null;
		    }
}
