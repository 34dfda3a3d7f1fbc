/*
 * Stand-in for the outside ActionBar widget library (com.markupartist.android.widget), which no
 * registry reachable here serves. It holds only what this app calls: a plain bar, built in code,
 * with a home button and a title.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBar extends LinearLayout {

	private final ImageButton homeButton;
	private final TextView titleView;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.DKGRAY);

		homeButton = new ImageButton(context);
		homeButton.setVisibility(View.GONE);
		addView(homeButton);

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(20);
		addView(titleView);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setHomeAction(final IntentAction action) {
		homeButton.setImageResource(action.getDrawable());
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				action.performAction(view);
			}
		});
		homeButton.setVisibility(View.VISIBLE);
	}

	public static class IntentAction {

		private final Context context;
		private final Intent intent;
		private final int drawable;

		public IntentAction(Context context, Intent intent, int drawable) {
			this.context = context;
			this.intent = intent;
			this.drawable = drawable;
		}

		public int getDrawable() {
			return drawable;
		}

		public void performAction(View view) {
			context.startActivity(intent);
		}
	}
}
