/*
 * A folder picker that lists the directory in currentPath and lets the user pick one as the photo
 * folder. onResume calls LoadFolder, which sorts the entries into subfolder and file names, and
 * showlist then builds the rows. Tapping a folder row calls showdetail, which sets currentPath and
 * lists that folder again. showlist also counts ".jpg" names into pcount, and goS saves the folder
 * only when that count is nonzero. Listing starts from the saved "SET_p_folder" value; "0" there
 * means the external storage root, or "/" when storage is not mounted.
 */
package org.almetor.android.flamerlite;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActFolD extends Activity{
	/**
	 * Number of names ending in ".jpg" in the folder shown now; showlist resets and recounts it on
	 * every listing, and goS reads it.
	 */
	private int pcount = 0;
	private ImageView b_cancel;
	private ImageView b_select;
	private TextView  tv_file;
	private LinearLayout LV;
	/**
	 * Folder being shown, kept without a trailing slash so children can be built as currentPath +
	 * "/" + name; "0" means no folder has been chosen yet.
	 */
	private String currentPath;
	private File file;
	private File[] files;
	private List<String> filesListD;
	private List<String> filesListF;
	private int imageID;
	private ArrayList<Number> intArrayLT1;
	private ArrayList<String> strArrayLT1;
	private ArrayList<String> strArrayLT2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

	    setContentView(R.layout.set_file);

        b_cancel = (ImageView) this.findViewById(R.id.f_iv_c);
    	b_select = (ImageView) this.findViewById(R.id.f_iv_s);
    	tv_file = (TextView) this.findViewById(R.id.f_tv)   ;
    	LV = (LinearLayout) this.findViewById(R.id.LLlist);

    	// Only loaded here; the listing itself happens in onResume, which always follows onCreate,
    	// so the saved folder is the first one shown.
    	currentPath = Util.loadParams(this, "SET_p_folder");

    	b_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	ActFolD.this.goC();
            }
    	});

    	b_select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	ActFolD.this.goS();
            }
    	});
	}

    protected void goC() {
    	finish();
	}

    protected void goS() {
    	// A folder with no ".jpg" files cannot be picked; the toast keeps the screen open so
    	// another folder can be chosen.
    	if(pcount == 0){
    		 Toast.makeText( this,"No jpg file here.select other folder." ,
    				 Toast.LENGTH_LONG  ).show();
    	}else{
    		// Saving "1" to "SET_RADIO_1" along with the path makes this folder the photo source,
    		// as in the first-run defaults.
    		Util.saveParams(this,currentPath,"SET_p_folder" );
    		Util.saveParams(this,"1","SET_RADIO_1" );
    		finish();
    	}
	}



	@Override
     public void onStop() {
      super.onStop();
    
  	}
    

    @Override
    public void onResume() {
        super.onResume();
        
        LoadFolder();
    }

    
    /**
     * Returns true only for the MEDIA_MOUNTED state, so a read-only mount counts as not writeable
     * and getDefault falls back to "/".
     */
    public static boolean isSdCardWriteable() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) == true) {
            return true;
        } else {
            return false;
        }
     }
    
    private void getDefault()
    {
        if (isSdCardWriteable() == true) {
        	currentPath = Environment.getExternalStorageDirectory().getPath();
        } else {
        	currentPath = "/";                              // no external storage mounted
        }
    }
	
	private void LoadFolder()
	{
		LV.scrollTo(0, 0);

		// "0" is the unset value, replaced here by the storage root before any File is built.
		if(currentPath .equals( "0" ))	getDefault();
        file =  new File(currentPath);            
        File[] files = file.listFiles();
        List<File> list = new ArrayList<File>();
        int i;
	    filesListD = new ArrayList<String>();
	    filesListF = new ArrayList<String>();
		// listFiles returns null for a path that is not a readable directory; in that case listing
		// restarts from "/", and a "/" that can't be listed shows as an empty folder.
		if (files != null) { // Avoid throwing exception.
		    for (i =0; i < files.length ; i++) {
		        list.add(files[i]);
		    }
		} else if (!currentPath.equals("/")) {
	        currentPath = "/";
	        LoadFolder();
			return;
		}


	    // Entries keep the order listFiles gives; nothing sorts them, so folders and files may
	    // show unordered.
	    for (  i = 0; i < list.size();i++) {
	    	File f = list.get(i);
	        if ( f.isDirectory() ) {
	        	 filesListD.add(f.getName());
	    		 DBG.LogOut(  3 , "FOLDER", f.getName());
	        }else{
	        	 filesListF.add(f.getName());
	    		 DBG.LogOut(  3 , "FILE", f.getName());
	        }
	    }
	    showlist();
	}
	/**
	 * Drops the last path segment and keeps a trailing slash; for example, "/sdcard/DCIM" splits
	 * into "", "sdcard", "DCIM" and gives "/sdcard/".
	 */
	private String parentD()
	{
		String st = "";
		String[] ss = currentPath.split("/");
		for( int i = 0 ; i < ss.length -1 ; i++ ){
			st += ss[i] + "/";
		}
		return st;
	}
    
	private void showlist()
	{
		LV.removeAllViews(); 
		tv_file.setText("Current path : " + currentPath);
    		// "//" counts as top because the parent of a path like "//sdcard" splits into "", "",
    		// "sdcard" and comes out as "//". In that case the row is a plain notice with no click
    		// action.
    		if( currentPath.equals("//") ||currentPath.equals("/") ) 
    			LV.addView(ListItemF("Here is top folder, no parent." , parentD()));
    		else
    			LV.addView(ListItemD( true , "Parent folder ../" , parentD()));
		for(int i=0;i<filesListD.size();i++){
			LV.addView(ListItemSep());
			LV.addView(ListItemD(false, filesListD.get(i) , currentPath + "/" + filesListD.get(i) )) ;
		}
		// Reset before counting, so pcount reflects only the folder just listed.
		pcount = 0;
		for(int i=0;i<filesListF.size();i++){
			LV.addView(ListItemSep());
			String ts = filesListF.get(i);
			LV.addView(ListItemF( ts , currentPath + "/" + ts ));
			if( checkJPG(ts) )pcount++;
		}
	}
	/**
	 * Case-sensitive test of the last four characters, so "a.JPG" and "b.jpeg" don't count. Names
	 * shorter than four characters return false before substring could get a negative index.
	 */
	private Boolean checkJPG(String filename)
	{
		Boolean b = false;
		if( filename.length() < 4){
			b = false;
		}else{
			String s =  filename.substring( filename.length() - 4 , filename.length() );
			DBG.LogOut(  3 , "checkJPG", s );
			if(s.equals(".jpg")){
				b = true;
			}else{
				b = false;
			}
		}
		return b;
	}
	/**
	 * A one-pixel-high, full-width grey row placed between entries as a divider.
	 */
	private LinearLayout ListItemSep()
	{
	    LinearLayout llpack = new LinearLayout(this);
	    ViewGroup.LayoutParams params = 
	      new ViewGroup.LayoutParams(
	        ViewGroup.LayoutParams.FILL_PARENT,
	        1);
	    llpack.setLayoutParams(params);
	    llpack.setPadding(10,0,20,0);
	    llpack.setBackgroundColor(Color.parseColor("#787878"));
	    return llpack;
	}
	/**
	 * Clickable folder row; flg picks the folder2 icon for the parent row and the folder icon
	 * otherwise, and a click goes to val through showdetail.
	 */
	private LinearLayout ListItemD(final Boolean flg , String show , final String val)
	{
	    LinearLayout llpack = new LinearLayout(this);
	    TextView  tv1 = new TextView(this);
	    tv1.setSingleLine();
	    tv1.setText(show);
	    tv1.setTextColor(Color.parseColor("#333333"));
	    ViewGroup.LayoutParams params = 
	      new ViewGroup.LayoutParams(
	        ViewGroup.LayoutParams.FILL_PARENT,
	        ViewGroup.LayoutParams.WRAP_CONTENT);
	    llpack.setLayoutParams(params);
	    llpack.setBackgroundResource(R.drawable.bg_per);
	    llpack.setPadding(10,20,20,20);

	    ImageView iv1 = new ImageView(this);
	    iv1.setPadding(5,0,5,0);
	    if(flg )
	    	iv1.setImageBitmap(Util.getbyid(this,R.drawable.folder2));
		else 
	    	iv1.setImageBitmap(Util.getbyid(this,R.drawable.folder));
	    llpack.setGravity(Gravity.CENTER_VERTICAL);

	    llpack.addView(iv1);
	    llpack.addView(tv1);

	    llpack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
            	ActFolD.this.showdetail(val);
            }
        });
	    return llpack;
	  }

	/**
	 * File row with lighter text and no click listener, so files and the top-folder notice are
	 * display-only.
	 */
	private LinearLayout ListItemF( String show , final String val)
	{
	    LinearLayout llpack = new LinearLayout(this);
	    TextView  tv1 = new TextView(this);
	    tv1.setSingleLine();
	    tv1.setText(show);
	    tv1.setTextColor(Color.parseColor("#bbbbbb"));

	    ViewGroup.LayoutParams params = 
	      new ViewGroup.LayoutParams(
	        ViewGroup.LayoutParams.FILL_PARENT,
	        ViewGroup.LayoutParams.WRAP_CONTENT);
	    llpack.setLayoutParams(params);
	    llpack.setPadding(10,20,20,20);

	    llpack.setGravity(Gravity.CENTER_VERTICAL);
	    llpack.addView(tv1);
	    return llpack;
	  }
	/**
	 * Returns the list to the top and relists from the new path; LoadFolder falls back to "/" if
	 * val can't be listed.
	 */
	protected void showdetail(String val) {
		LV.scrollTo(0, 0);
		currentPath = val;
		LoadFolder();
	}
}
