/*
 * Turns one photo object from a Flickr JSON result into display strings: the large image URL
 * ending in "_b.jpg", the title, the photo page URL and the search keyword.
 */
package org.almetor.android.flamerlite;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoInfo{

	public String p_img_url;
	public String p_title;
	public String p_author;
	public String p_web_url;
	public String p_keyword;
	public int I1,I2;
	public String S1,S2;
	private JSONObject baseJSON;

	public PhotoInfo(JSONObject jsonRslt,String key){
		//各プロパティの初期値設定
		p_img_url = "";
		p_title = "";
		p_author = "";
		p_web_url = "";
		p_keyword = "";
		I1=0;
		I2=0;
		S1="";
		S2="";


		//JSONオブジェクトをパース
		baseJSON = jsonRslt;
		try {
			// All four keys must be read before the URL is assigned; a missing key leaves it and
			// every later field, including p_keyword, as an empty string.
			p_img_url = "http://farm" + baseJSON.getString("farm")
				+ ".static.flickr.com/" + baseJSON.getString("server") + "/"
				+ baseJSON.getString("id") + "_" + baseJSON.getString("secret")
				+ "_b.jpg";
			p_title = baseJSON.getString("title");
			p_web_url = "http://www.flickr.com/photos/"+baseJSON.getString("owner")+"/"+baseJSON.getString("id");
			p_keyword=key;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
