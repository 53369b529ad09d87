/*
 * Runs one HTTP request on a thread and hands the body back through a Handler. run calls
 * callstart, which picks POST or GET by mode; either path stores its text in the public
 * ReturnString and then posts the listener, so the listener should read ReturnString only once it
 * runs. A non-200 reply stores Params.ERROR_4, and any of the three caught exceptions stores an
 * empty string; in both cases the listener is still posted.
 */
package org.almetor.android.flamerlite;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ApiReturn extends java.lang.Thread {

    private  Handler handler;
    private  Runnable listener;

    /**
     * Written on the request thread and read by the listener on the Handler's thread; every path
     * here sets it before posting.
     */
    public String ReturnString;
    private String uri;
    
    private List<BasicNameValuePair> params;
    
    private int mode;
    
	private String tag = "ApiReturn";
    
    /**
     * _mode picks the method: 0 sends a POST with params as the form body; any other value sends a
     * GET to _uri and ignores params.
     */
    public ApiReturn(Handler _handler, Runnable _listener,String _uri,List<BasicNameValuePair> _params,int _mode){
        handler = _handler;
        listener = _listener;
        uri = _uri;
        params=_params;
        mode=_mode;
    }
    
    
    /**
     * Sends params form-encoded as UTF-8 and reads the reply body as text.
     */
    public void PostStr() throws IllegalStateException, ClientProtocolException, IOException{
    	
    	DBG.LogOut(3,"PostStr",":start");

    	// A new client is built for every call, so no connection or cookie state carries over
    	// between requests.
    	HttpClient httpclient = new DefaultHttpClient();
    	// Prepare a request object
    	HttpPost method = new HttpPost(uri); 

		DBG.LogOut(3,"PostStr",uri);
        // post送信パラメータのセット// post送信の文字コードとパラメータを指定
		method.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));    

		HttpResponse response = httpclient.execute(method);

		final StatusLine statusline = response.getStatusLine();

        String str="";

		// Only status 200 counts as success; any other code, such as 404, yields Params.ERROR_4
		// without reading the body.
		if (statusline.getStatusCode() == HttpStatus.SC_OK) {
			DBG.LogOut(3,"PostStr",":http ok");
			final HttpEntity httpentity = response.getEntity();
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(httpentity.getContent()));
			StringBuffer strbuffer = new StringBuffer();

			try {
				// 文字を一行ずつ取得
				for (String line = null; (line = reader.readLine()) != null;) {
					DBG.LogOut(3,"PostStr",":http reading");
					// readLine drops line breaks, so a body of two lines a and b is stored as ab.
					strbuffer.append(line);

				}
			} catch (IOException e) {
				DBG.LogOut(3,"PostStr",":http IO");
				str = Params.ERROR_5;
			} finally {
				DBG.LogOut(3,"PostStr",":http finally");
				str = strbuffer.toString();
				// ストリームを閉じる
				try {
					reader.close();
				} catch (IOException e) {
					method.abort();
					e.printStackTrace();
				}
			}
		} else {
			DBG.LogOut(3,"PostStr",":http ng");
			str = Params.ERROR_4;
		}
		this.ReturnString=str;
		DBG.LogOut(3,"PostStr",":"+this.ReturnString);
		
		returnData();

    }
    
    
    /**
     * Same status and read handling as PostStr, but params are not sent; any query must already be
     * part of uri.
     */
    public void GetStr() throws IllegalStateException, ClientProtocolException, IOException{
    	
		HttpClient httpclient = new DefaultHttpClient();

		DBG.LogOut(3,"GetStr",uri);

		HttpGet method = new HttpGet(uri);

		HttpResponse response = httpclient.execute(method);

		final StatusLine statusline = response.getStatusLine();

		String str="";

		if (statusline.getStatusCode() == HttpStatus.SC_OK) {

			final HttpEntity httpentity = response.getEntity();

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(httpentity.getContent()));

			StringBuffer strbuffer = new StringBuffer();

			try {
				// 文字を一行ずつ取得

				for (String line = null; (line = reader.readLine()) != null;) {
					strbuffer.append(line);
				}
			} catch (IOException e) {
				str = Params.ERROR_5;
			} finally {
				str = strbuffer.toString();

				try {
					reader.close();
				} catch (IOException e) {
					method.abort();
					e.printStackTrace();
				}

			}
		} else {
			str = Params.ERROR_4;
		}
		this.ReturnString=str;
		returnData();

    }


    public void run() {
    	
        DBG.LogOut(3,tag,"run:"+"1"+":"+"run");
    	
        callstart();
    	
        DBG.LogOut(3,tag,"run:"+"2"+":"+"run");

    }
    
    private void callstart(){
    	
		DBG.LogOut(3,tag,":"+"mode"+":"+mode);
    	
    	try {
    			// Only 0 selects POST; every other value, negative ones included, selects GET.
    			if(mode==0){
    				PostStr();
    			}else{
    				GetStr();
    			}
    			
    	} catch (IllegalStateException e) {
    		DBG.LogOut(3,tag,"IllegalStateException");
    		// Sets an empty string so the listener finds a non-null value, then still notifies it.
    		ReturnString = "";
            handler.post(listener);
    	} catch (ClientProtocolException e) {
    		DBG.LogOut(3,tag,"ClientProtocolException");
    		ReturnString = "";
            handler.post(listener);
    	} catch (IOException e) {
    		DBG.LogOut(3,tag,"callstart:IOException");
    		ReturnString = "";
            handler.post(listener);
    	}    						
    	
    }

    private void returnData(){

		DBG.LogOut(3,"response","returnData:");
        // Posting runs the listener on the Handler's thread, not on this one.
        handler.post(listener);

    }

    private void parthJSON(String returnStr){
       	
		DBG.LogOut(3,tag,"before parth:"+returnStr);
        
	}
    


}
