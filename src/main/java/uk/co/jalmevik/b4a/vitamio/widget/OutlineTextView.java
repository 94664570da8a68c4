/*
 * Wraps Vitamio's OutlineTextView as a B4A view, creating it from the BA context in
 * innerInitialize. Text, colour, size, typeface and shadow calls are forwarded straight to it.
 * Initialize takes no event name and passes an empty one to the base.
 */
package uk.co.jalmevik.b4a.vitamio.widget;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BA.Hide;
import anywheresoftware.b4a.BA.ShortName;
import anywheresoftware.b4a.objects.ViewWrapper;

@ShortName("OutlineTextView")
public class OutlineTextView extends ViewWrapper<io.vov.vitamio.widget.OutlineTextView>
{
	public void Initialize(BA pBA)
	{
		super.Initialize(pBA, "");
	}

	@Override
	@Hide
	public void innerInitialize(BA pBA, String pEventName, boolean pKeepOldObject)
	{
		if (pKeepOldObject == false)
		{
			// The view is created only when no existing object is kept, and the base is then
			// always called with true.
			setObject(new io.vov.vitamio.widget.OutlineTextView(pBA.context));
		}
		super.innerInitialize(pBA, pEventName, true);
	}

	public void SetShadowLayer(float Radius, float DX, float DY, int Color)
	{
		getObject().setShadowLayer(Radius, DX, DY, Color);
	}

	public void SetText(String Text)
	{
		getObject().setText(Text);
	}

	public void SetTextColor(int Color)
	{
		getObject().setTextColor(Color);
	}

	public void SetTextSize(float Size)
	{
		getObject().setTextSize(Size);
	}

	public void SetTypeface(Typeface Typeface1)
	{
		getObject().setTypeface(Typeface1);
	}

	/**
	 * Style is passed to the two-argument setTypeface, while SetTypeface passes the face alone.
	 */
	public void SetTypeface2(Typeface Typeface1, int Style)
	{
		getObject().setTypeface(Typeface1, Style);
	}
}
