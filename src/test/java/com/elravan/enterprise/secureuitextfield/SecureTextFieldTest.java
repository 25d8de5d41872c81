/*
 * Tests the secure text field end to end. Before each test a new field is created through the
 * module, which is required from the runtime the way a script would require it. The set-up records
 * every change, focus, blur and return event in two lists: one holds the event name and the other
 * its "value". Each test then drives the field through AppStart.type or direct editor calls, and
 * reads encrypted values back with AppStart.decrypt.
 */
package com.elravan.enterprise.secureuitextfield;

import static com.mibenia.scbmobile.AppStart.decrypt;
import static com.mibenia.scbmobile.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elravan.enterprise.util.CryptoUtil;
import com.mibenia.scbmobile.MibeniaActivity;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureTextFieldTest {

    private Activity activity;
    private SecureUiTextFieldModule module;
    private SecureTextFieldProxy field;
    /**
     * events and values grow together, so values.get(i) is the value of events.get(i); that is how
     * values.get(events.indexOf("blur")) picks the blur's value.
     */
    private final List<String> events = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    @Before
    public void createField() {
        activity = Robolectric.buildActivity(MibeniaActivity.class).setup().get();
        module = (SecureUiTextFieldModule) ((V8Runtime) KrollRuntime.getInstance()).require("com.elravan.enterprise.secureuitextfield");
        field = module.createSecureTextField();
        // One listener per event name; the lambda captures the loop variable, so each listener
        // records its own name.
        for (String event : new String[] { "change", "focus", "blur", "return" }) {
            field.addEventListener(event, data -> {
                events.add(event);
                values.add((String) data.get("value"));
            });
        }
    }

    /**
     * view() and text() fetch the field's view on each call; the casts assume the native view is a
     * TextInputLayout wrapping the EditText.
     */
    private SecureUIText view() {
        return (SecureUIText) field.getOrCreateView();
    }

    private EditText text() {
        return ((TextInputLayout) view().getNativeView()).getEditText();
    }

    private String cryptKey() {
        return (String) field.getProperty("cryptKey");
    }

    @Test
    public void typedTextLeavesTheFieldOnlyEncryptedWithCryptoUtilsKey() throws Exception {
        // type commits "pin1" one character at a time, so four change events arrive and the last
        // one carries the whole text; no focus event comes yet, which is why exactly 4 values are
        // expected.
        type(activity, field, "pin1");
        assertEquals(CryptoUtil.getInstance().getKey(), cryptKey());
        assertEquals(4, values.size());
        // The default cryptKey property equals CryptoUtil's per-process key, so that key reads
        // back each value.
        assertEquals("pin1", decrypt(values.get(3), cryptKey()));
        assertEquals(values.get(3), field.getProperty("value"));
        // The value property holds the cipher text of the typed text, never the plain text.
        assertNotEquals("pin1", field.getProperty("value"));
        assertEquals(true, field.getProperty("isSecure"));

        text().requestFocus();
        text().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("return", events.get(events.size() - 1));
        // Every recorded value decrypts to a prefix of "pin1": "p", "pi", "pin" and "pin1" from
        // the changes, then "pin1" again for focus and return.
        for (String value : values) {
            assertTrue("pin1".startsWith(decrypt(value, cryptKey())));
        }
        assertTrue(events.contains("focus"));
    }

    @Test
    public void givenCryptKeyIsUsedAndBlurCarriesEncryptedText() throws Exception {
        // cryptKey is set before typing; any string works, since CryptoUtil hashes the key string
        // into an AES key.
        field.setProperty("cryptKey", "own key");
        type(activity, field, "ab");
        text().requestFocus();
        // Focusing and then clearing focus produces the blur event.
        text().clearFocus();
        assertEquals("own key", cryptKey());
        assertTrue(events.contains("blur"));
        assertEquals("ab", decrypt(values.get(events.indexOf("blur")), "own key"));
    }

    @Test
    public void failingEncryptionGivesNullAndNotSecure() {
        type(activity, field, "a");
        // A null text makes encryption fail; the test expects null in return and isSecure turned
        // false afterwards.
        assertNull(field.getAnEncodedValueFromString(null));
        assertEquals(false, field.getProperty("isSecure"));
    }

    @Test
    public void maxLengthCutsPastedTextAndClampsTheCursor() {
        field.setProperty("maxLength", 4);
        // Typing "" only attaches and lays out the view, so the insert below is the only edit.
        type(activity, field, "");
        // Six characters inserted at once with maxLength 4 are cut to the first four, and the
        // cursor is clamped to 4 rather than left at 6.
        text().getText().insert(0, "123456");
        assertEquals("1234", text().getText().toString());
        assertEquals(4, text().getSelectionStart());
    }

    @Test
    public void returnFiresForNextDoneAndKeyedImeNullOnly() {
        type(activity, field, "");
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        view().onEditorAction(text(), EditorInfo.IME_ACTION_NEXT, null);
        view().onEditorAction(text(), EditorInfo.IME_ACTION_DONE, null);
        // Return fires for NEXT, for DONE, and for IME_NULL only when a key event comes with it.
        view().onEditorAction(text(), EditorInfo.IME_NULL, enter);
        assertEquals(3, events.size());
        view().onEditorAction(text(), EditorInfo.IME_NULL, null);
        // Neither IME_NULL without a key event nor GO with one fires return, so the count stays at
        // 3.
        view().onEditorAction(text(), EditorInfo.IME_ACTION_GO, enter);
        assertEquals(3, events.size());
    }

    @Test
    public void enableReturnKeyConsumesTheActionOnlyOnAnEmptyField() {
        type(activity, field, "");
        // By default the editor action is not consumed; with enableReturnKey it is consumed only
        // while the field is empty, so after "x" is set it passes through again.
        assertFalse(view().onEditorAction(text(), EditorInfo.IME_ACTION_DONE, null));
        field.setProperty("enableReturnKey", true);
        assertTrue(view().onEditorAction(text(), EditorInfo.IME_ACTION_DONE, null));
        text().setText("x");
        assertFalse(view().onEditorAction(text(), EditorInfo.IME_ACTION_DONE, null));
    }

    @Test
    public void plainReadsAndLengthsFollowTheTextOnProxyAndModule() {
        // Before anything is typed, the plain value is empty and the encoded read of "x" gives an
        // empty string.
        assertEquals("", field.getInsecureValue());
        assertEquals("", field.getAnEncodedValueFromString("x"));
        // The module-level reads report the text of the field the module created.
        assertFalse(module.hasText());
        assertEquals(0, module.length());

        type(activity, field, "abc");
        assertEquals("abc", field.getInsecureValue());
        assertEquals("abc", module.getInsecureValue());
        assertTrue(field.hasText() && module.hasText());
        // length() and getLength() give the same count.
        assertEquals(3, field.length());
        assertEquals(3, field.getLength());
        assertEquals(3, module.getLength());
    }

    @Test
    public void programmaticEntryChangesTheText() throws Exception {
        type(activity, field, "");
        text().requestFocus();
        // addCharacter appends its whole argument, removeCharacter drops one character, and inject
        // replaces the text, with the value property updated to the new cipher text.
        field.addCharacter("xy");
        assertEquals("xy", field.getInsecureValue());
        field.removeCharacter();
        assertEquals("x", field.getInsecureValue());
        field.inject("1234");
        assertEquals("1234", field.getInsecureValue());
        assertEquals("1234", decrypt((String) field.getProperty("value"), cryptKey()));
    }

    @Test
    public void programmaticEntryFromAnotherThreadChangesTheViewOnTheMainThread() throws Exception {
        type(activity, field, "");
        text().requestFocus();
        List<Thread> changedOn = new ArrayList<>();
        // This listener records the thread each change event arrives on.
        field.addEventListener("change", data -> changedOn.add(Thread.currentThread()));
        Thread script = new Thread(() -> {
            field.inject("12");
            field.addCharacter("3");
            field.removeCharacter();
        });
        script.start();
        script.join();
        // Calls made from the script thread are only posted; idling the main looper runs them, and
        // gives one change per call (3) instead of one per injected character.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, changedOn.size());
        for (Thread thread : changedOn) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void setSelectionFromAnotherThreadIsAppliedThroughTheMainHandler() throws Exception {
        type(activity, field, "abcd");
        // On the main thread the selection is applied at once.
        field.setSelection(0, 2);
        assertEquals(2, text().getSelectionEnd());

        Thread script = new Thread(() -> field.setSelection(1, 3));
        script.start();
        script.join();
        // From another thread nothing changes until the main looper runs the posted work.
        assertEquals(0, text().getSelectionStart());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, text().getSelectionStart());
        assertEquals(3, text().getSelectionEnd());
    }
}
