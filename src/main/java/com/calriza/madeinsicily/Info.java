/*
 * Shows the credits screen. onCreate fills in the layout, titles the action bar and gives it a
 * home action back to MainActivity, then wires one button to open an external web page in
 * whichever app handles ACTION_VIEW.
 */
package com.calriza.madeinsicily;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.markupartist.android.widget.ActionBar;

public class Info extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.info);

		Log.i("SONO IN", "INFO");
		
		ActionBar actionBar = (ActionBar)findViewById(R.id.actionbar11);
		actionBar.setTitle("Credits");
		
		Intent intentHome = new Intent(Intent.ACTION_VIEW);
		// CLEAR_TOP makes the home action finish any activities above an existing MainActivity in
		// the task, instead of stacking another copy on top.
		intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intentHome.setClassName(this.getApplicationContext(), MainActivity.class.getName());
		actionBar.setHomeAction(new ActionBar.IntentAction(this,intentHome,R.drawable.frecciaback));
		
		addListenerOnButton();
	}
	
	public void addListenerOnButton() {

		Button button = (Button) findViewById(R.id.imageView1);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String url ="http://www.studio-site.example";
				
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
	}
	
	@Override
	public void onStart(){
	    super.onStart();
	}
}
