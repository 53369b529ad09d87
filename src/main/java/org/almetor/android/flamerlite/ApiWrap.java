/*
 * Builds the form parameter lists for photo-search and username-lookup requests, returning them to
 * the caller rather than sending them. The constructor stores handler and listener in static
 * fields, so every instance shares them and the newest instance's values win.
 */
package org.almetor.android.flamerlite;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ApiWrap {
	
	private static Handler handler;
    private static Runnable listener;
    private static ApiReturn api;
    
	private String tag = "ApiWrap";
	
	public ApiWrap(Handler _handler, Runnable _listener){
		handler = _handler;
		listener = _listener;
	}
	
	public List<BasicNameValuePair> Search(String key,ActSearch actSearch,Boolean autoFlag,int mode){
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		params.add(new BasicNameValuePair("method", "flickr.photos.search"));
		
		params.add(new BasicNameValuePair("api_key", "YOUR_FLICKR_API_KEY"));

		params.add(new BasicNameValuePair("sort", "interestingness-desc"));
		
		
		String nums="1";
		
		// autoFlag is a Boolean, so null throws on unboxing; when true, the page can be 0 only if
		// Math.random returns exactly 0.
		if(autoFlag){
			// random result page from 1 to 5
			String num = Integer.toString((int)Math.ceil(Math.random()*5.0));
			params.add(new BasicNameValuePair("page", num));
		}
				
		DBG.LogOut(3,"search key",key+"/"+nums+"/"+autoFlag);
		
		// mode 0 searches free text; any other mode treats key as a user id.
		if(mode == 0){
			params.add(new BasicNameValuePair("text", key));
		}else{
			params.add(new BasicNameValuePair("user_id", key));
		}
		// nums stays 1, so privacy_filter is always sent as 1.
		params.add(new BasicNameValuePair("privacy_filter", nums));
		params.add(new BasicNameValuePair("per_page", "200"));
		params.add(new BasicNameValuePair("format", "json"));
		
		return params;
				
	}
	
	public List<BasicNameValuePair> SearchU(String keyA,ActSearch actSearch){
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		params.add(new BasicNameValuePair("method", "flickr.people.findByUsername"));
		
		params.add(new BasicNameValuePair("api_key", "YOUR_FLICKR_API_KEY"));

		params.add(new BasicNameValuePair("username", keyA));

		params.add(new BasicNameValuePair("format", "json"));
				
		return params;
				
	}

	

}
