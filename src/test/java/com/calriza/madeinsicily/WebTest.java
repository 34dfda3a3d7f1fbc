/*
 * Checks which URL the section screen loads for a given section code, building Web with that code
 * as the tipologia_lista extra.
 */
package com.calriza.madeinsicily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

	private static String loadedUrl(int tipologia) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Web.class).putExtra("tipologia_lista", tipologia);
		Web web = Robolectric.buildActivity(Web.class, intent).setup().get();
		// Reads back the URL passed to loadUrl, as recorded by Robolectric's WebView shadow.
		return shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	@Test
	public void loadsTheSectionsCatalogPage() {
		assertEquals("http://www.catalog-app.example/aziende.php?id_cat=2", loadedUrl(Config.PULSANTE_WINE));
		// Routes skips the base-plus-code URL and must load Config.URL2 itself.
		assertEquals(Config.URL2, loadedUrl(Config.PULSANTE_ROUTES));
	}
}
