/*
 * Runs the whole app once under Robolectric and records the screen it ends on. start() starts a
 * StubServer and puts its base address in the shops.server system property. It then fixes the
 * device location, resolves and sets up the launcher activity, and idles the main looper so the
 * splash can start its next activity. collectTexts walks the final screen's view tree for visible
 * texts, and writePng draws the decor view into a PNG under the directory buildDir finds. The
 * finally block stops the server and clears the property even if a step inside the try throws.
 */
package com.brabelix.shops.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command: starts the backend stand-in, gives the device a location, opens the
 * app from the manifest's launcher activity, lets the splash redirect run, then prints the screen
 * reached (activity and visible texts) and writes a PNG of it to the build directory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(0);
		// Set before any activity is built; the finally block clears it so later tests in the same
		// JVM do not inherit this server's address.
		System.setProperty("shops.server", server.base());
		try {
			Application application = RuntimeEnvironment.getApplication();
			AppTestCase.locate(AppTestCase.LATITUDE, AppTestCase.LONGITUDE, "上海市");

			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(application.getPackageName());
			// get(0) takes the first match; if no launcher activity resolves, the list is empty
			// and this throws IndexOutOfBoundsException before any screen is built.
			ResolveInfo info = application.getPackageManager().queryIntentActivities(launch, 0).get(0);
			launch.setClassName(application, info.activityInfo.name);
			@SuppressWarnings("unchecked")
			Class<? extends Activity> startClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
			ActivityController<? extends Activity> splash = Robolectric.buildActivity(startClass, launch).setup();
			System.out.println("started: " + splash.get().getClass().getName());

			Activity shown = splash.get();
			// Advances the paused main looper by 2100 ms so messages the splash posted with delays
			// up to that run; if it starts nothing in that time, next is null and the splash
			// itself is the screen that gets printed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
			Intent next = shadowOf(application).getNextStartedActivity();
			if (next != null) {
				@SuppressWarnings("unchecked")
				Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				// Robolectric only records startActivity, so the next screen is built here from
				// the recorded intent.
				shown = Robolectric.buildActivity(nextClass, next).setup().get();
			}
			// Let the screen's background loads answer.
			long end = System.currentTimeMillis() + 3000;
			while (System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(50);
			}
			// One last idle runs anything posted during the final sleep.
			shadowOf(Looper.getMainLooper()).idle();

			View decor = shown.getWindow().getDecorView();
			System.out.println("screen: " + shown.getClass().getName());
			List<String> texts = new ArrayList<String>();
			collectTexts(decor, texts);
			for (String text : texts) {
				System.out.println("  " + text);
			}
			File png = new File(buildDir(), "screen.png");
			writePng(decor, png);
			System.out.println("picture: " + png.getAbsolutePath());
		} finally {
			server.stop();
			System.clearProperty("shops.server");
		}
	}

	/**
	 * Depth-first in child order, so texts come out in view-tree order; a view that is not shown,
	 * by its own or an ancestor's visibility, is skipped with all its children, empty trimmed
	 * texts are dropped and line breaks become spaces so each text prints on one line.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				texts.add(text.replace('\n', ' '));
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}

	private static void writePng(View decor, File file) throws Exception {
		// Uses the laid-out size, falling back to 480 by 800 for a side that is 0; only a zero
		// width triggers measure and layout, so a decor with a width but zero height is drawn into
		// an 800-high bitmap without a new layout.
		int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
		int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
		if (decor.getWidth() == 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, width, height);
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality value 100 has no effect; the stream is closed even
			// if compress throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	/** The build directory: where the build put the resources that test_config.properties names. */
	private static File buildDir() throws Exception {
		Properties config = new Properties();
		// The build's unit-test config names the resource APK, whose parent directory is returned;
		// without that resource or key the result is target relative to the working directory.
		InputStream in = Launcher.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties");
		if (in != null) {
			try {
				config.load(in);
			} finally {
				in.close();
			}
			String apk = config.getProperty("android_resource_apk");
			if (apk != null) {
				return new File(apk).getParentFile();
			}
		}
		return new File("target");
	}
}
