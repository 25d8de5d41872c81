/*
 * Holds the start run and the static helpers that the module tests import. start reads the
 * application info and module list that exist before any activity, launches the activity, and then
 * exercises the secure field, the profiler and the walkthrough example in turn. type attaches a
 * field's view and commits text character by character. showExample builds a laid-out example with
 * two children. decrypt reverses CryptoUtil's format.
 */
package com.mibenia.scbmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.elravan.enterprise.secureuitextfield.SecureTextFieldProxy;
import com.elravan.enterprise.secureuitextfield.SecureUiTextFieldModule;
import com.elravan.mb.threatmetrix.MbThreatMetrixAndroidModule;
import com.elravan.mb.walkthrough.ExampleProxy;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric creates the application from the manifest, MibeniaActivity is
 * launched as Android launches it, and what the start did is printed. The app's scripts are not
 * here, so the run then plays a script's part once for each module.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start() throws GeneralSecurityException
	{
		// The application already exists here, before any activity is built.
		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		System.out.println("App: " + info.getName() + " " + info.getVersion());
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			// Modules made only of script are marked "(JS)".
			System.out.println("Module " + module.getId() + ": " + module.getName() + " " + module.getVersion() + (module.isJSModule() ? " (JS)" : ""));
		}
		Activity activity = Robolectric.buildActivity(MibeniaActivity.class).setup().get();
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Read after setup, so the launch has already loaded the main script.
		System.out.println("Main script read at launch: " + runtime.getMainScript().length() + " characters");

		SecureUiTextFieldModule secureText = (SecureUiTextFieldModule) runtime.require("com.elravan.enterprise.secureuitextfield");
		SecureTextFieldProxy field = secureText.createSecureTextField();
		// With maxLength 4, the field cuts text past four characters, as the field test expects
		// for inserted text.
		field.setProperty("maxLength", 4);
		// A one-element array lets the lambda keep the latest change data, since a lambda cannot
		// assign a local variable.
		KrollDict[] lastChange = new KrollDict[1];
		field.addEventListener("change", data -> lastChange[0] = data);
		type(activity, field, "secret");
		String value = (String) lastChange[0].get("value");
		System.out.println("Secure field with maxLength 4, typed \"secret\": plain value " + field.getInsecureValue()
			+ ", last change value " + value + ", read back with cryptKey " + decrypt(value, (String) field.getProperty("cryptKey")));

		MbThreatMetrixAndroidModule profiling = (MbThreatMetrixAndroidModule) runtime.require("com.elravan.mb.threatmetrix");
		// Printed before the main looper runs, so the status is still the one from before
		// completion.
		System.out.println("Profiling: doProfile " + profiling.doProfile("org1", "sess1", null, "", "m1")
			+ ", getProfileStatus " + profiling.getProfileStatus());
		// Cancelling the pending request sets the interrupted status printed next.
		profiling.cancel();
		System.out.println("Profiling: after cancel, getProfileStatus " + profiling.getProfileStatus());

		// showExample takes any KrollModule, so the required module only needs that cast.
		TiCompositeLayout example = showExample(activity, (KrollModule) runtime.require("com.elravan.mb.walkthrough"), "horizontal");
		System.out.println("Walkthrough example: " + example.getArrangement() + ", " + example.getWidth() + "x" + example.getHeight()
			+ " in a window of " + ((View) example.getParent()).getWidth() + "x" + ((View) example.getParent()).getHeight());
		for (int i = 0; i < example.getChildCount(); i++) {
			View child = example.getChildAt(i);
			System.out.println("  child " + i + " laid out at (" + child.getLeft() + ", " + child.getTop() + ")-(" + child.getRight() + ", " + child.getBottom() + ")");
		}
	}

	/**
	 * Creates an example as a script does (a message and the layout, where not null), shows its
	 * view as the window's content and adds two children of 50x20 to it.
	 */
	public static TiCompositeLayout showExample(Activity activity, KrollModule walkthrough, String layout)
	{
		// message is always "Welcome"; layout is put only when non-null, so passing null tests a
		// missing key.
		Map<String, Object> options = new HashMap<>();
		options.put("message", "Welcome");
		if (layout != null) {
			options.put("layout", layout);
		}
		ExampleProxy proxy = new ExampleProxy();
		// The map is the single creation argument, like the dictionary a script passes to a create
		// call.
		proxy.handleCreationArgs(walkthrough, new Object[] { options });
		TiCompositeLayout example = (TiCompositeLayout) proxy.getOrCreateView().getNativeView();
		// The window uses the default arrangement, so it does not move the example itself; the
		// example is added before the window becomes the content.
		TiCompositeLayout window = new TiCompositeLayout(activity, TiCompositeLayout.LayoutArrangement.DEFAULT);
		window.addView(example);
		activity.setContentView(window);
		for (int i = 0; i < 2; i++) {
			View child = new View(activity);
			example.addView(child, new ViewGroup.LayoutParams(50, 20));
		}
		// Idling the main looper runs the layout pass, so sizes and positions are set when the
		// example is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return example;
	}

	/** Shows the field's view in the activity, lays it out and types the text into it as a soft keyboard does. */
	public static void type(Activity activity, SecureTextFieldProxy field, String text)
	{
		// Each call adds the view to the activity again, and Android refuses a view that already
		// has a parent, so tests call type once per field and use the EditText for any further
		// input.
		TiUIView view = field.getOrCreateView();
		activity.addContentView(view.getNativeView(), view.getLayoutParams());
		shadowOf(Looper.getMainLooper()).idle();
		// Typing goes through an input connection, as a soft keyboard would, not through setText.
		InputConnection input = ((TextInputLayout) view.getNativeView()).getEditText().onCreateInputConnection(new EditorInfo());
		for (int i = 0; i < text.length(); i++) {
			// One commit per character, with the cursor after it; each character is a separate
			// edit, so "pin1" yields four change events.
			input.commitText(text.substring(i, i + 1), 1);
		}
	}

	/** Reads a value back as CryptoUtil's comment says a holder of the key can. */
	public static String decrypt(String value, String key) throws GeneralSecurityException
	{
		// The first 16 bytes are the IV and the rest is cipher text: for "pin1", four bytes padded
		// to one 16-byte block, the data is 32 bytes, or 44 Base64 characters.
		byte[] data = Base64.getDecoder().decode(value);
		// Derives the AES key the same way as CryptoUtil's secretKey, from the SHA-256 of the key
		// string's UTF-8 bytes.
		byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(data, 0, 16));
		// A wrong key usually fails the padding check and throws a GeneralSecurityException.
		return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
	}
}
