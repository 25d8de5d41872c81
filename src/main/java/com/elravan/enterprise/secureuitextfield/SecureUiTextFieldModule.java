/*
 * Registers the module and its factory for secure text fields, and keeps the most recently created
 * proxy so that module-level queries can delegate to it. Those queries depend on
 * createSecureTextField having been called first, and they always act on the latest field.
 */
package com.elravan.enterprise.secureuitextfield;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;

@Kroll.module(name="SecureUiTextField", id="com.elravan.enterprise.secureuitextfield")
public class SecureUiTextFieldModule extends KrollModule
{

	// Standard Debugging variables
	private static final String TAG = "SecureUiTextFieldModule";
	
    /**
     * Replaced on each createSecureTextField call, so earlier proxies can no longer be reached
     * through the module.
     */
    private SecureTextFieldProxy proxy;

    public static final String KEY_PROPERTY = "cryptKey";
    public static final String IS_SECURE_PROPERTY = "isSecure";

    public SecureUiTextFieldModule()
    {
        super();
    }

	@Kroll.method
	public SecureTextFieldProxy createSecureTextField() {
	    proxy = new SecureTextFieldProxy();
	    return proxy;
	}
	
	@Kroll.method
	public String getInsecureValue(){
	    return proxy.getInsecureValue();
	}
	
	@Kroll.method
	public String getAnEncodedValueFromString(Object obj){
	    return proxy.getAnEncodedValueFromString(obj);
    }
    
	
	@Kroll.method
	public boolean hasText(){
	    return proxy.hasText();
	}
	
	@Kroll.method
	public int length(){
	    return proxy.length();
	}
	
	@Kroll.method
	public int getLength(){
	    // Calls length() directly, which gives the same result as the proxy's own getLength.
	    return proxy.length();
	}
}
