package com.obnenix.myplant.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.f_2;
import c.s_2;

import com.obnenix.myplant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.locale.LocalizedStrings;

import app.storage.SharedPrefsStorage;

import r.g_2;

import storage.PreferenceStore;

import app.common.ColorTheme;
import app.common.DeviceInfo;

import wd.i_2;
import wd.m_2;

public class BaseActivity extends f_2 {
	/**
	 * q and g(false) are touched only once per action bar. The status bar is coloured even when
	 * there is no action bar.
	 */
	public final void setupActionBar() {
		c.a_2 supportActionBar = q();
		if (supportActionBar != null) {
			s_2 actionBar = (s_2) supportActionBar;
			if (!actionBar.q) {
				actionBar.q = true;
				actionBar.g(false);
			}
		}
		configureStatusBar();
	}

	// Captures the current screen and sends it by mail, preferring Gmail
	public final void shareScreenshot() {
		Context context = getApplicationContext();
		g_2.c(context, "this.applicationContext");
		Context applicationContext = getApplicationContext();
		g_2.c(applicationContext, "this.applicationContext");
		SharedPrefsStorage sharedPrefsStorage = new SharedPrefsStorage(applicationContext);
		Window window = getWindow();
		g_2.c(window, "window");
		View decorView = window.getDecorView();
		g_2.c(decorView, "window.decorView");
		View root = decorView.getRootView();
		g_2.c(root, "rootView");
		// The cache is enabled only for the copy. createBitmap copies it, so the cache can be
		// switched off right after.
		root.setDrawingCacheEnabled(true);
		Bitmap capturedBitmap = Bitmap.createBitmap(root.getDrawingCache());
		root.setDrawingCacheEnabled(false);
		g_2.c(capturedBitmap, "bitmap");
		Context filesContext = context.getApplicationContext();
		g_2.c(filesContext, "context.applicationContext");
		// The fixed name means each capture replaces the previous one.
		File file = new File(filesContext.getFilesDir(), "Screenshot.png");
		try {
			// Write errors are ignored, and the intent is still built for whatever this path then
			// holds.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
			FileOutputStream fout = new FileOutputStream(file);
			// PNG is lossless, so the quality value 90 does not change the output.
			capturedBitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
			fout.close();
		} catch (IOException ignored) {
		}
		// The authority is the package name plus ".provider" and must match the provider declared
		// for the app, or no URI is produced.
		Uri contentUri = FileProvider.a(this, getPackageName() + ".provider").b(file);
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setType("image/*");
		ArrayList<Uri> files = new ArrayList<>();
		files.add(contentUri);
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{PreferenceStore.PreferenceUtils.getString(sharedPrefsStorage, "mail_to", null, 2, null)});
		intent.putExtra(Intent.EXTRA_CC, new String[]{PreferenceStore.PreferenceUtils.getString(sharedPrefsStorage, "mail_cc", null, 2, null)});
		intent.putExtra(Intent.EXTRA_SUBJECT, PreferenceStore.PreferenceUtils.getString(sharedPrefsStorage, "mail_subject", null, 2, null));
		String domain = PreferenceStore.PreferenceUtils.getString(sharedPrefsStorage, "domain", null, 2, null);
		String windowID = PreferenceStore.PreferenceUtils.getString(sharedPrefsStorage, "windows_id", null, 2, null);
		String userWindowID = "Not Available";
		// Both values must be non-empty; otherwise the text says "Not Available".
		if (domain.length() > 0 && windowID.length() > 0) {
			userWindowID = r.f_2.a(domain, "\\", windowID);
		}
		intent.putExtra(Intent.EXTRA_TEXT, "User Window ID: " + userWindowID + "\nApp Info: " + DeviceInfo.getUserAgent());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PackageManager pm = getPackageManager();
		List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
		g_2.c(matches, "packageManager.queryIntentActivities(intent, 0)");
		ResolveInfo best = null;
		// Pick a Gmail activity if one is installed
		for (ResolveInfo info : matches) {
			String packageName = info.activityInfo.packageName;
			g_2.c(packageName, "info.activityInfo.packageName");
			if (i_2.r(packageName, ".gm", false, 2)) {
				best = info;
			} else {
				String name = info.activityInfo.name;
				g_2.c(name, "info.activityInfo.name");
				if (m_2.z(name, "gmail", true)) {
					best = info;
				}
			}
		}
		// If no Gmail match is found, nothing is launched even when other mail apps resolved; only
		// a toast is shown.
		if (best != null) {
			intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
			startActivity(intent);
		} else {
			Toast.makeText(context, LocalizedStrings.INSTANCE.getLocalizedString(context, R.string.no_mail_app), Toast.LENGTH_SHORT).show();
		}
	}

	public final void configureStatusBar() {
		Window window = getWindow();
		// setStatusBarColor has no effect unless this flag is set. parseColor throws if
		// accentColor is not a valid colour string.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		Window window1 = getWindow();
		g_2.c(window1, "window");
		window1.setStatusBarColor(Color.parseColor(ColorTheme.accentColor));

	}

	// Up navigation behaves like the back button
	@Override
	public boolean s() {
		onBackPressed();
		return false;
	}

	public final void setLocale(String languageCode) {
		g_2.g(languageCode, "languageCode");
		// Changes the process-wide default locale as well as these resources. The copied
		// configuration keeps every other current setting.
		Locale locale = new Locale(languageCode);
		Locale.setDefault(locale);
		Resources resources = getResources();
		g_2.c(resources, "resources");
		Configuration currentConfiguration = resources.getConfiguration();
		Configuration configuration = new Configuration(currentConfiguration);
		configuration.locale = locale;
		Resources resources2 = getResources();
		Resources resources3 = getResources();
		g_2.c(resources3, "resources");
		resources2.updateConfiguration(configuration, resources3.getDisplayMetrics());
	}
}
