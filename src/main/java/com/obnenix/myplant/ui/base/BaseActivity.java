/*
 * Base activity with shared helpers for its subclasses: hiding the action bar and tinting the
 * status bar with the theme accent colour, switching locale, closing the keyboard, and showing or
 * hiding a blocking progress loader. The screenshot share captures the window's root view as a
 * bitmap and writes it as a PNG into the app files directory. It exposes that file through a
 * FileProvider and fills the mail fields from shared preferences. It then starts a Gmail activity
 * directly, or shows a toast if none is found.
 */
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
import android.view.inputmethod.InputMethodManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obnenix.myplant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.locale.LocalizedStrings;

import app.storage.SharedPrefsStorage;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.PreferenceStore;

import app.common.ColorTheme;
import app.common.DeviceInfo;

import base.ProgressLoader;

import kotlin.text.StringsKt;

public class BaseActivity extends AppCompatActivity {
	// the blocking progress dialog of showProgress/hideProgress
	private final ProgressLoader progressLoader = new ProgressLoader();

	/**
	 * The action bar, if any, is hidden. The status bar is coloured even when there is no action
	 * bar.
	 */
	public final void setupActionBar() {
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.hide();
		}
		configureStatusBar();
	}

	// Captures the current screen and sends it by mail, preferring Gmail
	public final void shareScreenshot() {
		Context context = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
		Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
		SharedPrefsStorage sharedPrefsStorage = new SharedPrefsStorage(applicationContext);
		Window window = getWindow();
		Intrinsics.checkNotNullExpressionValue(window, "window");
		View decorView = window.getDecorView();
		Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
		View root = decorView.getRootView();
		Intrinsics.checkNotNullExpressionValue(root, "rootView");
		// The cache exists only while enabled, and createBitmap copies it so the bitmap stays
		// valid after caching is switched off again.
		root.setDrawingCacheEnabled(true);
		Bitmap capturedBitmap = Bitmap.createBitmap(root.getDrawingCache());
		root.setDrawingCacheEnabled(false);
		Intrinsics.checkNotNullExpressionValue(capturedBitmap, "bitmap");
		Context filesContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(filesContext, "context.applicationContext");
		// The fixed file name means each share overwrites the previous screenshot.
		File file = new File(filesContext.getFilesDir(), "Screenshot.png");
		try {
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
			FileOutputStream fout = new FileOutputStream(file);
			// PNG is lossless, so the quality value 90 has no effect.
			capturedBitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
			fout.flush();
			fout.close();
		} catch (IOException ignored) {
		}
		// getUriForFile throws IllegalArgumentException unless a provider with the authority
		// "<package>.provider" covers the files directory.
		Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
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
		// Both values must be non-empty. For example, domain "CORP" and windows_id "ab12" give
		// "CORP\ab12"; if either is empty, the text reads "Not Available".
		if (domain.length() > 0 && windowID.length() > 0) {
			userWindowID = domain + "\\" + windowID;
		}
		intent.putExtra(Intent.EXTRA_TEXT, "User Window ID: " + userWindowID + "\nApp Info: " + DeviceInfo.getUserAgent());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PackageManager pm = getPackageManager();
		// Lists every installed activity that accepts ACTION_SEND_MULTIPLE with image data.
		List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
		Intrinsics.checkNotNullExpressionValue(matches, "packageManager.queryIntentActivities(intent, 0)");
		ResolveInfo best = null;
		// Pick a Gmail activity if one is installed
		for (ResolveInfo info : matches) {
			String packageName = info.activityInfo.packageName;
			Intrinsics.checkNotNullExpressionValue(packageName, "info.activityInfo.packageName");
			if (packageName.endsWith(".gm")) {
				best = info;
			} else {
				String name = info.activityInfo.name;
				Intrinsics.checkNotNullExpressionValue(name, "info.activityInfo.name");
				if (StringsKt.contains(name, "gmail", true)) {
					best = info;
				}
			}
		}
		// Setting the class name skips the chooser; without a match, the user gets the localized
		// no_mail_app toast.
		if (best != null) {
			intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
			startActivity(intent);
		} else {
			Toast.makeText(context, LocalizedStrings.instance.getLocalizedString(context, R.string.no_mail_app), Toast.LENGTH_SHORT).show();
		}
	}

	public final void configureStatusBar() {
		Window window = getWindow();
		// Required for setStatusBarColor to take effect.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// parseColor throws IllegalArgumentException if accentColor is not a colour string such as
		// "#RRGGBB".
		window.setStatusBarColor(Color.parseColor(ColorTheme.accentColor));

	}

	// Up navigation behaves like the back button
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		// Returns false even though onBackPressed has already handled the navigation.
		return false;
	}

	public final void setLocale(String languageCode) {
		Intrinsics.checkNotNullParameter(languageCode, "languageCode");
		// Built from the bare code, for example "fr", with no country part; it becomes both the
		// JVM default locale and this activity's resource locale.
		Locale locale = new Locale(languageCode);
		Locale.setDefault(locale);
		Resources resources = getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "resources");
		Configuration currentConfiguration = resources.getConfiguration();
		// Works on a copy so that the live configuration is replaced through updateConfiguration
		// rather than mutated in place.
		Configuration configuration = new Configuration(currentConfiguration);
		configuration.locale = locale;
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	// Closes the soft keyboard of whichever view has the focus
	public final void hideKeyboard() {
		View view = getCurrentFocus();
		if (view == null) {
			// Falls back to the decor view when nothing has focus, so a window token is still
			// available.
			view = getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public final void showProgress() {
		progressLoader.show(this);
	}

	public final void hideProgress() {
		progressLoader.hide();
	}

	// Errors are shown as toasts (AppHelper), which go by themselves: no dialog is left to dismiss
	public final void dismissErrorDialog() {
	}
}
