/*
 * Sets up process-wide state once when the application starts. It keeps the application context in
 * a static field for getAppContext, preloads fonts, initialises config and household data, obtains
 * the tracker and installs a crash handler for uncaught exceptions.
 */
package com.lanritro.loyalty.base;

import app.diag.TraceSection;

import android.app.Application;
import android.content.Context;

import com.lanritro.loyalty.models.config.ConfigManager;
import com.lanritro.loyalty.models.household.Household;

import app.util.FontLoader;

import app.tracking2.CrashHandler;
import app.tracking2.Tracker;

public class LPApplication extends Application {

	private static Context appContext;
	private static Tracker tracker;

	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void onCreate() {
		// Runs before super.onCreate, so start-up tracing begins ahead of every step below.
		TraceSection.onApplicationCreate(this);
		super.onCreate();

		appContext = getApplicationContext();

		FontLoader.preloadFonts(getAssets());

		ConfigManager.getInstance().init(getApplicationContext());
		Household.load(getApplicationContext());
		tracker = Tracker.getInstance(getApplicationContext());

		// Handles uncaught exceptions on any thread that has no handler of its own, and replaces
		// any default handler set earlier.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));
	}
}
