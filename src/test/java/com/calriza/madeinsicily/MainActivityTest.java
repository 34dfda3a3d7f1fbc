/*
 * Robolectric tests for the home screen grid: each test launches MainActivity as the launcher
 * would, taps a cell by row and column, and checks what the tap starts. The start happens on a
 * worker thread behind a dialog, so awaitStarted waits for that dialog to close before reading the
 * started intent.
 */
package com.calriza.madeinsicily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// starts the activity that the manifest names as the launcher, as the home screen does
	private static MainActivity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.calriza.madeinsicily");
		// Fails early if the manifest's launcher entry no longer resolves to MainActivity.
		assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo.name);
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	private static void tap(MainActivity activity, int row, int column) {
		// The grid is a LinearLayout whose children are row LinearLayouts, so row picks the child
		// row and column picks the cell within it.
		LinearLayout grid = activity.findViewById(R.id.background_carrying_view);
		((LinearLayout) grid.getChildAt(row)).getChildAt(column).performClick();
	}

	// the worker thread starts the section, then posts the dialog's dismissal: wait for it
	private static Intent awaitStarted(MainActivity activity) throws InterruptedException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Up to 500 waits of 10 ms, running queued main-thread tasks each time so the posted
		// dismissal can run.
		for (int i = 0; i < 500 && dialog.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void homeScreenHasItsGridInEachOrientation() {
		LinearLayout grid = launch().findViewById(R.id.background_carrying_view);
		// The portrait grid has 10 rows, and the last one holds 4 cells.
		assertEquals(10, grid.getChildCount());
		assertEquals(4, ((LinearLayout) grid.getChildAt(9)).getChildCount());

		// A fresh activity is launched after switching to landscape, which has 5 rows, the last
		// holding 9 cells.
		RuntimeEnvironment.setQualifiers("land");
		grid = launch().findViewById(R.id.background_carrying_view);
		assertEquals(5, grid.getChildCount());
		assertEquals(9, ((LinearLayout) grid.getChildAt(4)).getChildCount());
	}

	@Test
	public void aTapOpensTheCellsSection() throws InterruptedException {
		// orientation, row, column, the section it opens (-1 for Info, else the tipologia_lista code)
		Object[][] cells = {
			{"port", 0, 2, -1}, {"port", 0, 1, Config.PULSANTE_HOME}, {"port", 2, 2, Config.PULSANTE_WINE},
			{"port", 1, 0, Config.PULSANTE_FASHION}, {"port", 6, 0, Config.PULSANTE_JEWELS},
			{"port", 5, 2, Config.PULSANTE_HOSPITALITY}, {"port", 4, 0, Config.PULSANTE_ART},
			{"port", 8, 0, Config.PULSANTE_ROUTES},
			{"land", 0, 7, -1}, {"land", 0, 3, Config.PULSANTE_HOME}, {"land", 0, 6, Config.PULSANTE_WINE},
			{"land", 0, 1, Config.PULSANTE_FASHION}, {"land", 2, 3, Config.PULSANTE_JEWELS},
			{"land", 3, 5, Config.PULSANTE_HOSPITALITY}, {"land", 2, 1, Config.PULSANTE_ART},
			{"land", 4, 0, Config.PULSANTE_ROUTES},
		};
		// A fresh launch per cell keeps taps from sharing an activity; where names the cell in
		// failure messages.
		for (Object[] cell : cells) {
			RuntimeEnvironment.setQualifiers((String) cell[0]);
			MainActivity activity = launch();
			tap(activity, (Integer) cell[1], (Integer) cell[2]);
			Intent started = awaitStarted(activity);
			String where = cell[0] + " " + cell[1] + "," + cell[2];
			int section = (Integer) cell[3];
			// A negative section expects Info, and any other expects Web carrying that code; for
			// example, land 4,0 must start Web with PULSANTE_ROUTES.
			assertEquals(where, (section < 0 ? Info.class : Web.class).getName(), started.getComponent().getClassName());
			if (section >= 0) assertEquals(where, section, started.getIntExtra("tipologia_lista", -1));
		}
	}

	@Test
	public void withNoNetworkATapOnlyShowsAToast() {
		MainActivity activity = launch();
		// Clearing the active network makes the activity see no connection, so the tap must stop
		// at the toast, before any dialog or activity start.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(activity, 0, 2);
		assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aCellNoSectionCoversOpensNothing() {
		MainActivity activity = launch();
		// Row 9, column 3 is the last cell of the 10-row portrait grid, which no section uses, so
		// the tap must show no dialog and start nothing.
		tap(activity, 9, 3);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
