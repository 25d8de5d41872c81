/*
 * Extends the Titanium text widget so that the value reported to scripts is encrypted rather than
 * plain text. Every change, focus and editor action runs the current text through encryptValue,
 * which also records success or failure in the isSecure property. afterTextChanged enforces
 * maxLength by truncating the text, and isTruncatingText tells onTextChanged whether the change
 * caused by that truncation should fire. getInsecureValue alone returns the plain text. The
 * addCharacter, removeCharacter and inject methods re-post themselves to the main handler when
 * called off the UI thread.
 */
package com.elravan.enterprise.secureuitextfield;

import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elravan.enterprise.util.CryptoUtil;

import java.nio.charset.Charset;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiC;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;

import ti.modules.titanium.ui.widget.TiUIText;

public class SecureUIText extends TiUIText {
	
	private static final String TAG = "SecureUIText";
	private static final String IS_SECURE_PROPERTY = "isSecure";

	
	/**
	 * Read from the proxy once, when the view is built; a zero or negative value becomes -1, which
	 * turns off truncation here and the length check in onTextChanged.
	 */
	private int maxLength = (TiConvert.toInt(proxy.getProperty(TiC.PROPERTY_MAX_LENGTH)) > 0) ? TiConvert.toInt(proxy.getProperty(TiC.PROPERTY_MAX_LENGTH)) : -1;
	/**
	 * Written only in afterTextChanged and read by onTextChanged during the setText call that
	 * truncation triggers.
	 */
	private boolean isTruncatingText = false;
        private static final String ENCRYPT_KEY_PROP = "cryptKey";

	private static final int KEYBOARD_ASCII = 0;
    private static final int KEYBOARD_NUMBERS_PUNCTUATION = 1;
    private static final int KEYBOARD_URL = 2;
    private static final int KEYBOARD_NUMBER_PAD = 3;
    private static final int KEYBOARD_PHONE_PAD = 4;
    private static final int KEYBOARD_EMAIL_ADDRESS = 5;
    private static final int KEYBOARD_NAMEPHONE_PAD = 6;
    private static final int KEYBOARD_DEFAULT = 7;
    private static final int KEYBOARD_DECIMAL_PAD = 8;
    
    private static final int TEXT_AUTOCAPITALIZATION_NONE = 0;
    private static final int TEXT_AUTOCAPITALIZATION_SENTENCES = 1;
    private static final int TEXT_AUTOCAPITALIZATION_WORDS = 2;
    private static final int TEXT_AUTOCAPITALIZATION_ALL = 3;
    
    public SecureUIText(final TiViewProxy proxy, boolean field) {
        super(proxy, field);
        Log.d(TAG, "Current CharSet being used: " + Charset.defaultCharset().toString());
    }
    
    public void afterTextChanged(Editable s) {
    	// Example with maxLength 5: a paste that leaves 8 characters with the cursor at 8 cuts the
    	// text to 5 characters and moves the cursor to 5.
    	if(maxLength >= 0 && s.length() > maxLength)
        {
            // need to check for charSequence length here rather than match it to the max length
            // this is because the user may be pasting content
    		isTruncatingText = true;
            int cursor = tv.getSelectionStart();
            if(cursor > maxLength) {
            	cursor = maxLength;
            }
            // setText re-enters onTextChanged with 5 characters; the earlier 8-character pass was
            // already skipped there because it exceeded the limit.
            tv.setText(s.subSequence(0, maxLength));
            tv.setSelection(cursor);
        }
        else
        {
            isTruncatingText = false;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
    }

    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Over-limit text is skipped because afterTextChanged is about to truncate it, which calls
        // this method again.
        if (maxLength < 0 || s.length() <= maxLength) {
            String newText = encryptValue(tv.getText());
            // if we are truncating the text and we don't want to fire change
            // don't do anything
            if (!isTruncatingText ||
                (isTruncatingText && proxy.shouldFireChange(proxy.getProperty("value"), newText))) {

                KrollDict data = new KrollDict();
                data.put(TiC.PROPERTY_VALUE, newText);
                // Stores the ciphertext, or null if encryption failed, as the proxy's value before
                // notifying scripts.
                proxy.setProperty(TiC.PROPERTY_VALUE, newText);
                fireEvent(TiC.EVENT_CHANGE, data);
            }
        }
    }
    
    @Override
    protected KrollDict getFocusEventObject(boolean hasFocus)
    {
        // We want to return encrypted value
            KrollDict event = new KrollDict();
            // Focus and blur event objects contain only the encrypted text, under value.
            String encryptedVal = encryptValue(tv.getText());
            event.put(TiC.PROPERTY_VALUE, encryptedVal);
            return event;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent)
    {
        String value = encryptValue(tv.getText());
        KrollDict data = new KrollDict();
        data.put(TiC.PROPERTY_VALUE, value);
        proxy.setProperty(TiC.PROPERTY_VALUE, value);

        Log.d(TAG, "ActionID: " + actionId + " KeyEvent: " + (keyEvent != null ? keyEvent.getKeyCode() : null), Log.DEBUG_MODE);
        // A return event fires for Enter sent as a key event (IME_NULL with a KeyEvent) and for
        // the Next and Done actions; the encrypted value is stored in every case.
        if (actionId == EditorInfo.IME_NULL && keyEvent != null || 
        	actionId == EditorInfo.IME_ACTION_NEXT ||
        	actionId == EditorInfo.IME_ACTION_DONE) {
            fireEvent(TiC.EVENT_RETURN, data);
        }

        Boolean val = (Boolean) proxy.getProperty(TiC.PROPERTY_ENABLE_RETURN_KEY);
        // Consumes the action only when enableReturnKey is true and the field is empty; a missing
        // property counts as false.
        return val != null && val.booleanValue() && v.getText().length() == 0;
    }
    
    /**
     * Uses the proxy's cryptKey when it is non-empty. Otherwise the one-argument encrypt runs and
     * getKey() is saved as cryptKey, so later calls take the first branch with that key. On any
     * exception, isSecure becomes false and null is returned.
     */
    private String encryptValue(final CharSequence s) {
        CryptoUtil cryptoUtil = CryptoUtil.getInstance();
        String encrypted = null;
        String cryptKey = null;
        if(proxy.hasProperty(ENCRYPT_KEY_PROP)) {
            cryptKey = TiConvert.toString(proxy.getProperty(ENCRYPT_KEY_PROP));
        }
        try {
            if(cryptKey != null && cryptKey.length() != 0 ) {
                encrypted = cryptoUtil.encrypt(s,cryptKey);
            }
            else {
                encrypted = cryptoUtil.encrypt(s);
                proxy.setProperty(ENCRYPT_KEY_PROP, cryptoUtil.getKey());
            }
            proxy.setProperty(IS_SECURE_PROPERTY, true);
        }
        catch(Exception e) {
            Log.e(TAG, "There was an issue encrypting the FieldValue.");
            e.printStackTrace();
            proxy.setProperty(IS_SECURE_PROPERTY, false);
        }
        
        return encrypted;
    }
    
    public String encryptValue(final Object val) {
        // Converts the script value with TiConvert.toString, then encrypts it in the same way as
        // field text.
        return encryptValue(TiConvert.toString(val));
    }
    
    public String getInsecureValue(){
        String currFieldValue = "";
        try{
            // Builds a new String from the whole editable text; any exception leaves the empty
            // string as the result.
            currFieldValue = tv.getText().subSequence(0,tv.getText().length()).toString();
        }
        catch(Exception e){
            
        }
        return currFieldValue;    
    }
    
    public int getTextFieldValueLength(){
        //Total length of TextView
        return this.tv.length();    
    }
    
    
    public void addCharacter(String input){
        if (!TiApplication.isUIThread()) {
            // Script methods may run off the UI thread, and the view may only be changed on it.
            proxy.getMainHandler().post(() -> addCharacter(input));
            return;
        }
        TextInputLayout nv = (TextInputLayout)getNativeView();
        // This KeyEvent constructor builds an ACTION_MULTIPLE event that carries the whole string,
        // so several characters can arrive as a single event.
        KeyEvent keyEvent =
        new KeyEvent(SystemClock.uptimeMillis(), input, KeyCharacterMap.VIRTUAL_KEYBOARD, 0);
        nv.dispatchKeyEvent(keyEvent);
    }
    
    
    
    public void removeCharacter(){
        if (!TiApplication.isUIThread()) {
            proxy.getMainHandler().post(() -> removeCharacter());
            return;
        }
        TextInputLayout nv = (TextInputLayout)getNativeView();
        // Only a key-down for the delete key is sent, with no matching key-up.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        nv.dispatchKeyEvent(downEvent);
    }
    
    public void inject(String input){
        if (!TiApplication.isUIThread()) {
            proxy.getMainHandler().post(() -> inject(input));
            return;
        }
        // Setting the text also runs onTextChanged, which encrypts the text and fires change; the
        // next line stores the value again and fires through setPropertyAndFire.
        tv.setText(TiConvert.toString(input));
        proxy.setPropertyAndFire("value",encryptValue(input));
    }
}
