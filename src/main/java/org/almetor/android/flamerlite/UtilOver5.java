/*
 * Reads the GPS position from a JPEG's EXIF data and converts each coordinate from degree, minute
 * and second rationals to decimal degrees. getGeo opens the file, ShowExif reads the latitude and
 * longitude tags, and getval parses each tag string built by getTagString. A file that can't be
 * read, or a missing tag, gives 0 for that value.
 */
package org.almetor.android.flamerlite;

import android.content.Context;
import android.media.ExifInterface;

import java.io.IOException;

public class UtilOver5 {
	   public static float[] getGeo(Context context,String srcFilePath){
	    try{
	      ExifInterface exif = new ExifInterface(srcFilePath);
	      return ShowExif(context, exif);
	      
	    } catch(IOException e){
	      e.printStackTrace();
	      float ret[]={0f,0f};
	      return ret;
	    }
	  }
	  private static float[] ShowExif(Context context,ExifInterface exif){
	    String myAttribute = "";
	      // The date and position are joined only for the log line below.
	      myAttribute += getTagString(ExifInterface.TAG_DATETIME, exif);
	      myAttribute += getTagString(ExifInterface.TAG_GPS_LATITUDE, exif);
	      myAttribute += getTagString(ExifInterface.TAG_GPS_LONGITUDE, exif);

	      float[] ret={0f,0f};
	      DBG.LogOut(3,"exif:",myAttribute);
	      if(getTagString(ExifInterface.TAG_GPS_LATITUDE, exif)==null){
		      DBG.LogOut(3,"exif:", "NULL!!");
		      
	      }else{
		      DBG.LogOut(3,"exif:","LAT"+getval(getTagString(ExifInterface.TAG_GPS_LATITUDE, exif)));
		      DBG.LogOut(3,"exif:","LOG"+getval(getTagString(ExifInterface.TAG_GPS_LONGITUDE, exif)));
		      
		      ret[0]=getval(getTagString(ExifInterface.TAG_GPS_LATITUDE, exif));
		      ret[1]=getval(getTagString(ExifInterface.TAG_GPS_LONGITUDE, exif));
	      }
	      return ret;
	  }

	  private static String getTagString(String tag, ExifInterface exif){
	    // A missing attribute gives "tag : null\n", which getval splits into one part and so
	    // returns 0.
	    return (tag + " : " +exif.getAttribute(tag) + "\n");
	  }
	  /**
	   * Each part is a rational, numerator over denominator. For example, "35/1,30/1,3600/100"
	   * gives 35 + 30/60 + 36/3600 = 35.51. Fewer than three parts gives 0.
	   */
	  private static float getval(String str){
		  // Splitting at ": " drops the tag name; the trailing newline stays on the last part, and
		  // Float.parseFloat ignores that whitespace.
		  String s[]=str.split(": ");
		  s=s[1].split(",");
		  float h=0f,m=0f,s2=0f;
		  float gps_org=0f;
		  if(s.length>2){	//意図しない座標が帰ってくる対応
			  String h2=s[0],m2=s[1],s22=s[2];
			  DBG.LogOut(3,"getval1",h2+":"+m2+":"+s22);
			  h=getrational(h2);
			  m=getrational(m2);
			  s2=getrational(s22);
			  DBG.LogOut(3,"getval3",h+":"+m+":"+s2);
			  gps_org=h;
			  DBG.LogOut(3,"getval4",":"+gps_org);
			  gps_org+=(m/60);
			  DBG.LogOut(3,"getval4",":"+gps_org);
			  gps_org+=(s2/3600);
			  DBG.LogOut(3,"getval4",":"+gps_org);
		  }
		return gps_org;
		  
	  }
	  /**
	   * "3612/100" gives 36.12.
	   */
	  private static float getrational(String str){
		  String nd[]=str.split("/");
		  return Float.parseFloat(nd[0])/Float.parseFloat(nd[1]);
	  }
}
