/*
 * Builds the home screen as a grid of transparent buttons over a background image chosen by
 * orientation, so touching an area of the image opens a section. onCreate logs the best low-power
 * location provider and the screen density, picks row and column counts (5 and 8 in landscape, 10
 * and 3 otherwise), sizes each cell from the screen pixels and attaches a click listener to each
 * cell. The listener checks connectivity and maps the touched cell's row (view id) and column
 * (tag) to a choice from 0 to 7 through one table per orientation. On a match it shows a progress
 * dialog while a background thread starts Info or Web with a category code from Config.
 */
package com.calriza.madeinsicily;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class MainActivity extends Activity {

/**
 * Dialog shown while a click's background thread launches the chosen screen; that same thread
 * dismisses it.
 */
ProgressDialog progr_dialog; 	
View viewDiComodo;
/**
 * Section chosen by the latest click: -1 when the touched cell maps to nothing, 0 for Info, 1 to 7
 * for the Web categories. The launching thread reads it from this field.
 */
int scelta;
LinearLayout view;
/**
 * orientation is read once in onCreate and reused by every click to pick the mapping table.
 * columnIndex and rowIndex only carry the loop position into each button's tag and id.
 */
int orientation, columnIndex, rowIndex; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Both are overwritten from the display metrics before the cell size is computed.
		int screenHeight = 1, screenWidth = 1;
		
		setContentView(R.layout.activity_main);
		
		// Acquire a reference to the system Location Manager
		LocationManager locationManager = (LocationManager) this.getBaseContext().getSystemService(Context.LOCATION_SERVICE);
		
		//Trova un provider
		Criteria myCriteria = new Criteria();
		// Low accuracy and low power, with no altitude or bearing and cost allowed, so the lookup
		// favours the cheapest matching provider.
		myCriteria.setAccuracy(Criteria.ACCURACY_LOW);
		myCriteria.setAltitudeRequired(false);myCriteria.setBearingRequired(false);
		myCriteria.setCostAllowed(true);myCriteria.setPowerRequirement(Criteria.POWER_LOW);
		// Passing true limits the result to enabled providers. The name is only logged, and it can
		// be null when no provider matches.
		String myProvider = locationManager.getBestProvider(myCriteria, true);
		Log.i("Best Available"," provider::::"+myProvider);
		
		// Recupero delle informazioni di densita dello schermo
		DisplayMetrics dm = this.getBaseContext().getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
        
        // get metrics as a android.util.DisplayMetrics object
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        
        // Only logs the density bucket. Densities other than these four log nothing here.
        switch(metrics.densityDpi){
			case DisplayMetrics.DENSITY_HIGH:
		       Log.i("DENSITY","DENSITY_HIGH");
		    break;

			case DisplayMetrics.DENSITY_MEDIUM:
		       Log.i("DENSITY","DENSITY_MEDIUM");
		    break;

			case DisplayMetrics.DENSITY_LOW:
			      Log.i("DENSITY","DENSITY_LOW");
		    break;
			
			case DisplayMetrics.DENSITY_XHIGH:
			      Log.i("DENSITY","DENSITY_XHIGH");
		    break;
		}
		
	    // This container receives each row below, so the rows stack inside it over the background
	    // image.
	    view = (LinearLayout)findViewById(R.id.background_carrying_view);
		
		Button[][] buttonsArray;
		int rows=1, cols=1;
		
		// Stored in the field because the click listeners run later and must use the same layout
		// table the grid was built with.
		orientation = this.getResources().getConfiguration().orientation;
		
		// Se orizzontale...
		if(orientation==Configuration.ORIENTATION_LANDSCAPE){
			view.setBackgroundResource(R.drawable.background_landscape); Log.i("ORIENTAMENTO","ORIZZONATALE");
			
			// Landscape example: on a 1920×1080 screen each cell is 1920/8 = 240 px wide and
			// 1080/5 = 216 px high.
			rows = 5;
			cols = 8;
		}
		else{
			// ... altrimenti
			view.setBackgroundResource(R.drawable.background_portrait); Log.i("ORIENTAMENTO","VERTICALE");
			
			// Portrait example: on a 1080×1920 screen each cell is 1080/3 = 360 px wide and
			// 1920/10 = 192 px high.
			rows = 10;
			cols = 3;
		}

		int buttonWidth, buttonHeight;
		
		// Integer division drops the remainder, e.g. 1000/3 gives 333.
		buttonWidth = screenWidth / cols ;
		buttonHeight = screenHeight / rows ;
		
		// With at most 10 rows and 9 buttons per row across both orientations, every index the
		// loops write stays inside 40×40.
		buttonsArray = new Button[40][40];

		
		for(int i=0; i<rows; i++)
		{
		  //Creo la riga
		  LinearLayout row =  new LinearLayout(this.getBaseContext());
		  rowIndex = i;
		  for(int j=0; j<cols+1; j++)
		  {
		    //Creo la colonna, il pulsante.
		    Button btn = new Button(getBaseContext());
		    columnIndex = j;
		    buttonsArray[i][j] = btn;
		    row.addView(btn);
			// Transparent, so the background image shows through and its drawn areas act as the
			// touch targets.
			btn.setBackgroundColor(Color.TRANSPARENT);
			// The id stores the row and the tag the boxed column, so the listener recovers the
			// cell from the clicked view alone. By click time the shared rowIndex and columnIndex
			// fields only hold the last loop values.
			btn.setId(rowIndex);
			btn.setTag(columnIndex);

			// la cella toccata (riga = id, colonna = tag) sceglie la sezione da aprire
			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View v) {
					
					// Reset on every click, so a cell that matches no table leaves -1 and opens
					// nothing.
					scelta = -1;
					
		  	        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		    		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		    		// getActiveNetworkInfo returns null when there is no active network, so the
		    		// null test must come first.
		    		boolean isConnected = activeNetwork != null &&	activeNetwork.isConnected();
		  	
		    		if(isConnected){

						viewDiComodo = v;
					
						if(orientation==Configuration.ORIENTATION_PORTRAIT){
							 view.setBackgroundResource(R.drawable.background_portrait);  Log.i("ORIENTAMENTO","VERTIC");
							
								// Tags are compared as digit strings because the tag is the boxed
								// column index. The checks are separate ifs, but no cell appears
								// in two of them, so each cell gives at most one choice. Example:
								// row 2, column 2 has id 2 and tag "2" and matches only scelta =
								// 2, while row 0, column 0 matches nothing.
								if(viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("2"))
								{
									scelta  = 0;
								}	

								if((viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("1")) ||  (viewDiComodo.getId()==2 && viewDiComodo.getTag().toString().equals("1")))
								{
									scelta  = 1;
								}	

								if((viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("2")) || (viewDiComodo.getId()==2 && viewDiComodo.getTag().toString().equals("2")))
								{
									scelta  = 2;
								}	

								if((viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==2 && viewDiComodo.getTag().toString().equals("0")))
								{
									scelta  = 3;
								}	

								if((viewDiComodo.getId()==6 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==6 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==7 && viewDiComodo.getTag().toString().equals("0"))  || (viewDiComodo.getId()==7 && viewDiComodo.getTag().toString().equals("1"))) 
								{
									scelta  = 4;
								}	

								if((viewDiComodo.getId()==6 && viewDiComodo.getTag().toString().equals("2")) || (viewDiComodo.getId()==7 && viewDiComodo.getTag().toString().equals("2")) || (viewDiComodo.getId()==5 && viewDiComodo.getTag().toString().equals("2")))
								{
									scelta  = 5;
								}	

								if((viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==5 && viewDiComodo.getTag().toString().equals("0")))
								{
									scelta  = 6;
								}	

								if((viewDiComodo.getId()==8 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==9 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==9 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==8 && viewDiComodo.getTag().toString().equals("1")))
								{
									scelta  = 7;
								}	

								Log.i("SCELTA VERT", scelta+"");
									}
						// LANDSCAPE
						else{
								
							view.setBackgroundResource(R.drawable.background_landscape); Log.i("ORIENTAMENTO","ORIZZ");
									
							// Landscape table over rows 0 to 4 and columns 0 to 7, again with no
							// cell in two checks. Example: row 4, column 1 gives scelta = 7, and
							// row 3, column 6 gives scelta = 5.
							if(viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("7"))
								{
									scelta  = 0;
								}	

								if((viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("3")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("4")) || (viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("3"))|| (viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("4")))
								{
									scelta  = 1;
								}	

								if((viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("6")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("5")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("6")))
								{
									scelta  = 2;
								}	

								if((viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==0 && viewDiComodo.getTag().toString().equals("2")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==1 && viewDiComodo.getTag().toString().equals("2")))
								{
									scelta  = 3;
								}	

								if((viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("3")) || (viewDiComodo.getId()==2 && viewDiComodo.getTag().toString().equals("3")))
								{
									scelta  = 4;
								}

								if((viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("5")) || (viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("6")) || (viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("7")) || (viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("5")) || (viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("6")) || (viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("7")))
								{
									scelta  = 5;
								}	
							
								if((viewDiComodo.getId()==2 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==2 && viewDiComodo.getTag().toString().equals("2")) || (viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==3 && viewDiComodo.getTag().toString().equals("2")))
								{
									scelta  = 6;
								}	

								if((viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("0")) || (viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("1")) || (viewDiComodo.getId()==4 && viewDiComodo.getTag().toString().equals("2")))
								{
									scelta  = 7;
								}	

								Log.i("SCELTA", scelta+"");
						}
							
							// Only a matched cell starts a launch. The dialog appears before the
							// thread starts, so it covers the time until the new screen opens.
							if(scelta>=0){
								
							progr_dialog = ProgressDialog.show(MainActivity.this, "","Caricamento in corso...", true);

							// The launch runs off the UI thread and reads the scelta field when it
							// runs, rather than a copy taken at click time.
							new Thread() {
								@Override
								public void run() {
									try {
								        
								        // Choice 0 opens Info; 1 to 7 open Web with
								        // tipologia_lista set to a Config code. For example, 2
								        // sends PULSANTE_WINE = 2 and 4 sends PULSANTE_JEWELS = 1.
								        switch ( scelta ) {
								        
								        	case 0:

												Intent myIntent = new Intent(getApplicationContext(), Info.class);
												startActivity(myIntent);

												break;

								        	case 1:

												myIntent = new Intent(getApplicationContext(), Web.class);
												// Choice 1 sends the home category code, 5.
												myIntent.putExtra("tipologia_lista", Config.PULSANTE_HOME);
												startActivity(myIntent);
												
												break;
												
								        	case 2: 
								        		
												 myIntent = new Intent(getApplicationContext(), Web.class);
												 myIntent.putExtra("tipologia_lista", Config.PULSANTE_WINE);
												 startActivity(myIntent);

								        		break;
								        		
								        	case 3: 

												myIntent = new Intent(getApplicationContext(), Web.class);
												myIntent.putExtra("tipologia_lista", Config.PULSANTE_FASHION);
												startActivity(myIntent);

								        		break;
								        		
								        	case 4: 
								        		
										        	myIntent = new Intent(getApplicationContext(), Web.class);
													myIntent.putExtra("tipologia_lista", Config.PULSANTE_JEWELS);
													startActivity(myIntent);

								        		break;
								        		
								        	case 5: 
								        		
										        	myIntent = new Intent(getApplicationContext(), Web.class);
													myIntent.putExtra("tipologia_lista", Config.PULSANTE_HOSPITALITY);
													startActivity(myIntent);

								        		break;
								        		
								        	case 6: 
								        		
										        	myIntent = new Intent(getApplicationContext(), Web.class);
													myIntent.putExtra("tipologia_lista", Config.PULSANTE_ART);
													startActivity(myIntent);

								        		break;

								        	case 7: 
								        		
										        	myIntent = new Intent(getApplicationContext(), Web.class);
													myIntent.putExtra("tipologia_lista", Config.PULSANTE_ROUTES);
													startActivity(myIntent);

								        		break;

								        		
								        	 default:
								        		 myIntent = new Intent(getApplicationContext(), Web.class);
													myIntent.putExtra("tipologia_lista", Config.PULSANTE_HOME);
													startActivity(myIntent);
											        break;

								        }
										 
									} catch (ActivityNotFoundException e) {

									}

									// Azioni per interrompere il progressDialog
									progr_dialog.dismiss();

								}
							}.start();
						}
				}
					else
					{
						 // Shown when no network is connected. No dialog or thread starts, and
						 // scelta stays -1.
						 Toast.makeText(getApplicationContext(), "Network Not Available", Toast.LENGTH_LONG).show();
					}
					
				}//Fine OnClick
			});//Fine Listener

			// Dimensioni del bottone nella riga.
			ViewGroup.LayoutParams params = btn.getLayoutParams();

			switch (metrics.densityDpi) {
				case DisplayMetrics.DENSITY_LOW: //120dpi
					params.width = buttonWidth;
					params.height = buttonHeight;
					break;
				case DisplayMetrics.DENSITY_MEDIUM: //160dpi
					params.width = 480/rows;
					params.height = 800/cols;
					break;
				case DisplayMetrics.DENSITY_HIGH: //240dpi
				// manca roba
				break;

				case DisplayMetrics.DENSITY_XHIGH: //320dpi
				params.width = 720/rows;
				params.height = 1280/cols;
				Log.i("DENSITY","DENSITY_XHIGH");
				break;

				default:
				params.width = 159;
				params.height = 159;

				Log.i("DENSITY","DENSITY_DEFAULT");
			}

			// These values give every cell its final size from the screen metrics, e.g. 360 × 192
			// px on a 1080×1920 portrait screen.
			params.width = buttonWidth;
			params.height = buttonHeight;

			// The button was added to its row before its params were read, so LinearLayout had
			// already given it default params to edit. This call applies the new size.
			btn.setLayoutParams(params);
		  }
		  //Aggiungo le righe alla view.
		  view.addView(row);
		}
		
		// Hides the status bar for this window so the background and grid fill the display.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                          WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added to the menu, so it has no entries.
		return true;
	}

}
