/*
 * Robolectric tests for the credits screen: the action bar's title and home button, and the image
 * that opens an outside site with a view intent.
 */
package com.calriza.madeinsicily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.markupartist.android.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	@Test
	public void theBarReadsCreditsAndItsHomeButtonGoesBackHome() {
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		ActionBar bar = info.findViewById(R.id.actionbar11);
		// Child 1 is the title view because the bar adds the home button first, then the title.
		assertEquals("Credits", ((TextView) bar.getChildAt(1)).getText().toString());

		bar.getChildAt(0).performClick();
		Intent home = shadowOf(info).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Masks the flags so that other flags on the intent don't fail the check; only CLEAR_TOP
		// must be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void theButtonOpensTheStudiosSite() {
		Info info = Robolectric.buildActivity(Info.class).setup().get();
		info.findViewById(R.id.imageView1).performClick();
		Intent site = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.studio-site.example", site.getDataString());
	}
}
