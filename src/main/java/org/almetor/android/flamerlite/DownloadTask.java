/*
 * Runs as an AsyncTask that makes sure a photo from a URL exists in a local folder as a JPEG, then
 * tells the owning ActShow whether that worked. doInBackground passes the URL and folder to
 * downloadImage, which keeps an existing JPEG and otherwise calls DLmain. DLmain fetches the body,
 * saveImage writes it to Save_path, and CheckAgain may fetch a second URL into the same file.
 * SuccessFlag is shared by all these steps, and onPostExecute reads it on the UI thread to choose
 * NextCheck or ErrorHappen.
 */
package org.almetor.android.flamerlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadTask extends android.os.AsyncTask<String, Integer, Bitmap>
{
	 private ActShow mActivity;
	   private HttpClient mClient;
	   private HttpGet mGetMethod;
	   /**
	    * Target of every write in this task; it is set once in downloadImage, so a retry from
	    * CheckAgain overwrites the same file.
	    */
	   private String Save_path="";
	   private Boolean SuccessFlag=false;
	   private String fileName;
	   
	   public DownloadTask(ActShow theActv)
	   {
	      mActivity = theActv;
	      // Starts as true, so a file that is already a JPEG, which makes no request at all, still
	      // reports success.
	      SuccessFlag=true;
	      mClient = new DefaultHttpClient();
	      mGetMethod = new HttpGet();
	   }
	   //ファイル存在確認、なければダウンロード開始
	   void downloadImage(String uri,String uriLocalPath)
	   {
		   String fruit[];
		   fruit=uri.split("/",0);
		   // The name is the last path segment, so ".../123_abc_b.jpg" with folder "/sdcard/x" is
		   // saved as "/sdcard/x/123_abc_b.jpg".
		   fileName=fruit[(fruit.length-1)];
		   Save_path=uriLocalPath+"/"+fileName;
		   //saveフォルダ作成
		      File dstFile = new File(uriLocalPath); 
		      // Creates any missing parent folders too; the result is not checked, so a failure
		      // only shows up later as a failed write.
		      dstFile.mkdirs();

		   //ファイルチェック
		   DBG.LogOut(3,"downloadImageS",Save_path);
		   File file01=new File(Save_path);
		    if(file01.exists()){
		    	BitmapFactory.Options option = new BitmapFactory.Options();
		        option.inJustDecodeBounds = true;
		        // Only the header is read; a null or non-JPEG MIME type sends the URL to DLmain
		        // again with the check turned on.
		        BitmapFactory.decodeFile(Save_path, option);
		    	DBG.LogOut(3,"downloadImageCHECK---",Save_path+":"+option.outMimeType);
	    	 if(option.outMimeType!=null){
	    		 if(option.outMimeType.equals("image/jpeg")){
	    	         DBG.LogOut(3,"downloadImage","already i have") ;
	    		 }else{
	    			 if(option.outWidth==0){
	    				 DLmain(uri,true);
	    			 }else{
		    			 DLmain(uri,true);
	    			 }
	    		 }
	    	 }else{
	    		 DLmain(uri,true);
	    	 }
		    }else{
		      DBG.LogOut(3,"downloadImage","no file,DL start") ;
		    	 DLmain(uri,true);
		    }
	   }
	   /**
	    * JPGでないファイルは再ダウンロード
	    * @param uri
	    */
	   private void CheckAgain(String uri){
		   DBG.LogOut(3,"CheckAgain",uri+":");
		   BitmapFactory.Options option = new BitmapFactory.Options();
	       option.inJustDecodeBounds = true;
	       BitmapFactory.decodeFile(Save_path, option);
	       // A body that does not decode at all leaves outMimeType null.
	       if(option.outMimeType!=null && option.outMimeType.equals("image/jpeg")){
	    	   DBG.LogOut(3,"CheckAgain","JPG OK");
	       }else{
	    	   if(option.outWidth==0){
		    	   DBG.LogOut(3,"CheckAgain","size error") ;
	    	   // For ".../123_abc_b.jpg" s[0] is ".../123_abc", so the retry asks for
	    	   // ".../123_abc.jpg". A URL without that part gives one piece and no retry, and
	    	   // passing false stops a second check.
	    	   String s[]=uri.split("_b.");
	    	   if(s.length>1){
	    		   DLmain(s[0]+".jpg", false);
	    	   }
	       }else{
		    	   DBG.LogOut(3,"CheckAgain","NOT JPG") ;
		    	   String s[]=uri.split("_b.");
		    	   if(s.length>1){
		    		   DLmain(s[0]+".jpg", false);
		    	   }
	       }
	       }
	   }
	   /**
	    * ダウンロード本体
	    * @param uri Download元
	    * @param fg jpeg弾きフラグ
	    */
	   void DLmain(String uri,Boolean fg){
		   DBG.LogOut(3,"DLmain",uri+":"+fg);
	      try
	      {
		         // The same client and HttpGet serve every call, including the nested one
		         // CheckAgain makes from inside saveImage.
		         mGetMethod.setURI(new URI(uri));
		         
		         HttpResponse resp = mClient.execute(mGetMethod);
	  	          StatusLine status = resp.getStatusLine();
		         // Any status below 400 is treated as a body to save; any other is a failure.
		         if(status.getStatusCode() < HttpStatus.SC_BAD_REQUEST)
		         {
		  	         DBG.LogOut(3,"downloadImage",":1") ;
		            InputStream is = resp.getEntity().getContent();
		  	         DBG.LogOut(3,"downloadImage",":2") ;
		   	        // Set before saving, so a failed save or retry inside saveImage stays false.
		   	        SuccessFlag=true;
		            saveImage(is,uri,fg);
		  	         DBG.LogOut(3,"downloadImage",":3") ;
		   	        // Closed only after saveImage returns, which includes any retry it started.
		   	        is.close();
		  	         DBG.LogOut(3,"downloadImage",":4") ;
		         }else{
		   	        SuccessFlag=false;
		         }
	      }
	      catch(Exception e)
	      {
	    	  	 DBG.LogOut(3,"DLmain","Exception");
	    	  	 SuccessFlag=false;
		         e.printStackTrace();
	      }
		   
	   }
	   public static Bitmap data2bmp(byte[] data){
		    Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		    return bmp;
		   }
	   /**
	    * Reads the whole file into memory in 1024-byte chunks; unlike Util.file2data, it rethrows
	    * on failure instead of returning null.
	    */
	   public static byte[] file2data(Context context,String fileName) throws Exception{
		    int size; //one read size
		    byte[] buffer = new byte[1024];
		    InputStream in = null;
		    ByteArrayOutputStream out = null;
		    try{
		    in = new FileInputStream(fileName);
		    out = new ByteArrayOutputStream();
		    while( (size = in.read(buffer)) > 0 ) out.write(buffer, 0, size);
		    in.close();
		    out.close();
		    return out.toByteArray();
		    }catch(Exception e){
		    try {
		    if(in != null ) in.close();
		    if(out != null ) out.close();
		    } catch(Exception e2){}
		    throw e;
		    }
		   }

	   /**
	    * Copies the stream to Save_path in 4 KB chunks, then, when fg is true, lets CheckAgain
	    * inspect the written file.
	    */
	   private void saveImage(InputStream is,String Img_uri,Boolean fg)
	   {
		  int DEFAULT_BUFFER_SIZE = 1024 * 4; 
	      File dstFile = new File(Save_path); 
	      byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
         int n = 0;
         FileOutputStream output = null;
	      try
	      {
			output = new FileOutputStream(dstFile);
			while (true) {
			        n = is.read(buffer);
			        if (-1 == n) {
			          break;
			        }
			        output.write(buffer, 0, n);
			      }
      		output.close();
      	    if(fg){
      	    		CheckAgain(Img_uri);
      	    }

	      }
	      catch(IOException e)
	      {
		         // A failed write or a broken stream leaves a partial file: drop it and report
		         // the download as failed.
		         try {
		         if(output != null ) output.close();
		         } catch(IOException e2){}
		         dstFile.delete();
		         SuccessFlag=false;
		         e.printStackTrace();
	      }      
	   }
	   
	   @Override
	   protected Bitmap doInBackground(String... params)
	   {
		   // Expects the image URL first and the local folder second.
		   String uri=params[0];
		   String local=params[1];
	         downloadImage(uri,local);

	      
	      // The result is always null; onPostExecute decides only by SuccessFlag.
	      return null;
	   }
	   @Override
	   protected void onPostExecute(Bitmap result) {
	      if(SuccessFlag){
	    	  mActivity.NextCheck();
	      }else{
	    	  mActivity.ErrorHappen();
	      }

	   }
}
