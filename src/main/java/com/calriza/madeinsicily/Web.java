/*
 * Loads one section's page into the layout's WebView, picked by the intent's section code, which
 * falls back to the home code when absent.
 */
package com.calriza.madeinsicily;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Web extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.web);

		// tipologia_lista porta il codice Config.PULSANTE_* della sezione scelta
		int tipologia = getIntent().getIntExtra("tipologia_lista", Config.PULSANTE_HOME);

		WebView webView = (WebView)findViewById(R.id.webView1);
		// Routes gets its own address, while every other code is appended to Config.URL.
		if(tipologia==Config.PULSANTE_ROUTES){
			webView.loadUrl(Config.URL2);
		}
		else{
			webView.loadUrl(Config.URL + tipologia);
		}
	}
}
