/*
 * Exposes a secure text field to scripts as a proxy whose native view is a SecureUIText built in
 * createView. The query methods read from that view and return false, 0 or an empty string while
 * no view exists yet. The editing methods call getOrCreateView, so the view is built on demand.
 * Selection changes must reach the view on the UI thread, so calls from other threads are packed
 * into a message that handleMessage later applies on the main thread.
 */
package com.elravan.enterprise.secureuitextfield;

import android.app.Activity;
import android.os.Message;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=SecureUiTextFieldModule.class)
public class SecureTextFieldProxy extends TiViewProxy {

    /**
     * Set by createView and again by the editing methods; it is null until a view exists, which
     * the query methods check for.
     */
    private SecureUIText view;
    
    private static final int MSG_FIRST_ID = 1212;
    /**
     * Evaluates to 1413; handleMessage uses it to tell selection requests apart from the messages
     * it passes to the superclass.
     */
    private static final int MSG_SET_SELECTION = MSG_FIRST_ID + 201;

    /**
     * The empty cryptKey makes the view generate a key on first encryption and store it here;
     * isSecure stays true until an encryption fails.
     */
    public SecureTextFieldProxy() {
        super();
        defaultValues.put("value", "");
        defaultValues.put("maxLength", -1);
        defaultValues.put("cryptKey", "");
        defaultValues.put("isSecure", true);
    }

    @Override
    public void handleCreationArgs(KrollModule createdInModule, Object[] args)
    {
            super.handleCreationArgs(createdInModule, args);
    }

    @Override
    public TiUIView createView(Activity activity)
    {
        // The second argument, true, is passed to TiUIText as its field flag.
        this.view = new SecureUIText(this, true);
        return this.view;
    }
    
    @Kroll.method
    public Boolean hasText(){
        // Counts characters in the native text view, so the result is the plaintext length, not
        // the length of the encrypted value.
        return (this.view == null) ? false : (this.view.getTextFieldValueLength() > 0);
    }
    
    @Kroll.method
    public int length(){
        return (this.view == null) ? 0 : this.view.getTextFieldValueLength();
    }
    
    @Kroll.method
    public int getLength(){
        return this.length();
    }
    
    @Kroll.method
    public String getInsecureValue(){
        return (this.view == null) ? "" : this.view.getInsecureValue();
    }
    
    @Kroll.method
    public String getAnEncodedValueFromString(Object obj){
        // Encrypts any script value with the field's key; if no key is set yet, encryptValue
        // generates one and stores it on this proxy.
        return (this.view == null) ? "" : this.view.encryptValue(obj);
    }
    
    /**
     * Sets the selection directly on the UI thread, otherwise posts it to the main handler.
     */
    @Kroll.method
    @SuppressWarnings("static-access")
    public void setSelection(int start, int stop) {
        TiUIView v = getOrCreateView();
        if (v != null) {
            if (TiApplication.isUIThread()) {
                ((SecureUIText) v).setSelection(start, stop);
            }
            else {
                // The arguments travel in a KrollDict under "start" and "stop", the same keys
                // handleMessage reads back.
                KrollDict data = new KrollDict();
                data.put("start", start);
                data.put("stop", stop);
                getMainHandler().obtainMessage(MSG_SET_SELECTION, data).sendToTarget();
            }
        }
    }
    
    @Override
    public boolean handleMessage(Message msg)
    {
        boolean ret = true;
        switch (msg.what) {
            case MSG_SET_SELECTION:
                {
                    // This runs on the main thread, so creating the view here is allowed; a
                    // message whose obj is not a KrollDict is consumed without effect.
                    TiUIView v = getOrCreateView();
                    if (v != null){
                        Object argsObj = msg.obj;
                        if (argsObj instanceof KrollDict) {
                            KrollDict args = (KrollDict)argsObj;
                            ((SecureUIText)v).setSelection(args.getInt("start"),args.getInt("stop"));
                        }
                    }
                    break;
                }
            default:
                // Any other message id is left to TiViewProxy, and its result becomes the return
                // value.
                ret = super.handleMessage(msg);
        }
        return ret;
    }
    
    @Kroll.method
    public void addCharacter(String input){
        // Storing the cast result keeps the field pointing at the view actually in use, even when
        // this call is what created it.
        this.view = (SecureUIText)this.getOrCreateView();
        if(this.view != null)
           this.view.addCharacter(input);
    }
    
    @Kroll.method
    public void removeCharacter(){
        this.view = (SecureUIText)this.getOrCreateView();
        if(this.view != null)
           this.view.removeCharacter();
    }
    
    @Kroll.method
    public void inject(String input){
        this.view = (SecureUIText)this.getOrCreateView();
        if(this.view != null)
           this.view.inject(input);   
    }
}
