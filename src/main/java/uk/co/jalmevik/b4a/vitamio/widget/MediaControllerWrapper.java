/*
 * Exposes a Vitamio MediaController to B4A code as a view called VitamioMediaController.
 * innerInitialize builds the controller from the BA context and links its hidden and shown
 * callbacks to B4A events named from the event prefix. It then stores the controller as the
 * wrapped object. Hide, Show, IsShowing and the Set methods call straight through to getObject(),
 * so Initialize has to run before any of them. Position and size accessors are overridden only to
 * carry @Hide, and their behaviour stays with ViewWrapper.
 */
package uk.co.jalmevik.b4a.vitamio.widget;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BA.ActivityObject;
import anywheresoftware.b4a.BA.Hide;
import anywheresoftware.b4a.BA.ShortName;
import anywheresoftware.b4a.objects.ViewWrapper;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.MediaController.OnHiddenListener;
import io.vov.vitamio.widget.MediaController.OnShownListener;

@ShortName("VitamioMediaController")
@ActivityObject
public class MediaControllerWrapper extends ViewWrapper<MediaController>
{
	@Override
	@Hide
	public int getHeight()
	{
		return super.getHeight();
	}

	@Override
	@Hide
	public int getLeft()
	{
		return super.getLeft();
	}

	@Override
	@Hide
	public int getTop()
	{
		return super.getTop();
	}

	@Override
	@Hide
	public int getWidth()
	{
		return super.getWidth();
	}

	public void Hide()
	{
		this.getObject().hide();
	}

	@Override
	public void Initialize(BA pBA, String EventName)
	{
		super.Initialize(pBA, EventName);
	}

	@Override
	@Hide
	public void innerInitialize(final BA pBA, final String pEventName, boolean pKeepOldObject)
	{
		// With pKeepOldObject true, the controller already held is reused and no listeners are
		// attached to it again.
		if (pKeepOldObject == false)
		{
			MediaController mController = new MediaController(pBA.context);
			// listeners are only attached when the matching event sub exists
			if (pBA.subExists(pEventName + "_hidden"))
			{
				mController.setOnHiddenListener(new OnHiddenListener()
				{

					@Override
					public void onHidden()
					{
						pBA.raiseEvent(this, pEventName + "_hidden");
					}
				});

			}
			if (pBA.subExists(pEventName + "_shown"))
			{
				mController.setOnShownListener(new OnShownListener()
				{

					@Override
					public void onShown()
					{
						pBA.raiseEvent(this, pEventName + "_shown");
					}
				});

			}
			setObject(mController);
		}
		// This passes true so the base is told to keep the controller just stored here, or the old
		// one, rather than making its own.
		super.innerInitialize(pBA, pEventName, true);
	}

	public boolean IsShowing()
	{
		return this.getObject().isShowing();
	}

	public void SetAnchorView(View View1)
	{
		this.getObject().setAnchorView(View1);
	}

	public void SetAnimationStyle(int AnimationStyle)
	{
		this.getObject().setAnimationStyle(AnimationStyle);
	}

	@Override
	public void setEnabled(boolean Enabled)
	{
		this.getObject().setEnabled(Enabled);
	}

	public void SetFileName(String FileName)
	{
		this.getObject().setFileName(FileName);
	}

	@Override
	@Hide
	public void setHeight(int Height)
	{
		super.setHeight(Height);
	}

	public void SetInstantSeeking(boolean SeekWhenDragging)
	{
		this.getObject().setInstantSeeking(SeekWhenDragging);
	}

	/**
	 * The parameter is Vitamio's own OutlineTextView, not this package's wrapper of the same name,
	 * so the caller must pass the inner view.
	 */
	public void SetInfoView(io.vov.vitamio.widget.OutlineTextView OutlineTextView1)
	{
		this.getObject().setInfoView(OutlineTextView1);
	}

	@Override
	@Hide
	public void SetLayout(int Left, int Top, int Width, int Height)
	{
		super.SetLayout(Left, Top, Width, Height);
	}

	@Override
	@Hide
	public void setLeft(int Left)
	{
		super.setLeft(Left);
	}

	@Override
	@Hide
	public void setTop(int Top)
	{
		super.setTop(Top);
	}

	@Override
	@Hide
	public void setWidth(int Width)
	{
		super.setWidth(Width);
	}

	public void Show()
	{
		this.getObject().show();
	}

	/**
	 * Timeout goes to show(int), whereas Show uses the controller's no-argument default.
	 */
	public void Show2(int Timeout)
	{
		this.getObject().show(Timeout);
	}
}
