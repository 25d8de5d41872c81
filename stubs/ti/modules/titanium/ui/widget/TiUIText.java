/*
 * Stand-in for the app framework's text field view: an EditText, tv, inside a TextInputLayout,
 * which is the native view. The view watches tv's text and editor actions (a subclass says what
 * they do), and tv's focus changes fire focus and blur events.
 */
package ti.modules.titanium.ui.widget;

import android.support.design.widget.TextInputLayout;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiC;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public abstract class TiUIText extends TiUIView implements TextWatcher, TextView.OnEditorActionListener
{
	protected EditText tv;

	public TiUIText(final TiViewProxy proxy, boolean field)
	{
		super(proxy);
		TextInputLayout layout = new TextInputLayout(proxy.getActivity());
		tv = new EditText(proxy.getActivity());
		tv.setSingleLine(field);
		layout.addView(tv);
		setNativeView(layout);
		tv.addTextChangedListener(this);
		tv.setOnEditorActionListener(this);
		tv.setOnFocusChangeListener((v, hasFocus) -> fireEvent(hasFocus ? TiC.EVENT_FOCUS : TiC.EVENT_BLUR, getFocusEventObject(hasFocus)));
	}

	protected KrollDict getFocusEventObject(boolean hasFocus)
	{
		return new KrollDict();
	}

	public void setSelection(int start, int stop)
	{
		tv.setSelection(start, stop);
	}
}
