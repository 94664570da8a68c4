// Stand-in for the B4A runtime's ListViewWrapper (not served by any registry): a list of two-line
// rows with a bitmap, raising <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private final TwoLinesAndBitmapLayout twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return twoLinesAndBitmap.row(parent.getContext(), items.get(position));
		}
	};

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ListView lv = new ListView(ba.context);
			lv.setAdapter(adapter);
			setObject(lv);
		}
		if (ba.subExists(eventName + "_itemclick")) {
			getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position)[0]);
				}
			});
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void AddTwoLinesAndBitmap(String text1, String text2, Bitmap bitmap) {
		items.add(new Object[] { text1, text2, bitmap });
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	/** The value of a row: its first line. */
	public Object GetItem(int index) {
		return items.get(index)[0];
	}

	public void SetSelection(int position) {
		getObject().setSelection(position);
	}

	/** The row's look: every row copies its labels' colours and widths. */
	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	/**
	 * Only Label and SecondLabel are offered here, and rows and images have fixed sizes of 60 and
	 * 50 dip. B4A's TwoLinesAndBitmap layout also exposes the ImageView and an ItemHeight that
	 * callers can change.
	 */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label = new LabelWrapper(Color.WHITE, 18);
		public final LabelWrapper SecondLabel = new LabelWrapper(Color.LTGRAY, 14);

		View row(Context context, Object[] item) {
			float density = context.getResources().getDisplayMetrics().density;
			LinearLayout row = new LinearLayout(context);
			row.setMinimumHeight((int) (60 * density));
			ImageView image = new ImageView(context);
			image.setImageBitmap((Bitmap) item[2]);
			row.addView(image, new LinearLayout.LayoutParams((int) (50 * density), (int) (50 * density)));
			LinearLayout lines = new LinearLayout(context);
			lines.setOrientation(LinearLayout.VERTICAL);
			lines.addView(Label.copy(context, (String) item[0]));
			lines.addView(SecondLabel.copy(context, (String) item[1]));
			row.addView(lines);
			return row;
		}
	}

	/**
	 * Only text colour and width can be set here, and text size stays fixed after construction.
	 * B4A's label is a full label wrapper, so other settings such as TextSize also carry over to
	 * every row.
	 */
	public static class LabelWrapper {
		private int textColor;
		private final float textSize;
		private int width = LinearLayout.LayoutParams.WRAP_CONTENT;

		LabelWrapper(int textColor, float textSize) {
			this.textColor = textColor;
			this.textSize = textSize;
		}

		public void setTextColor(int color) {
			textColor = color;
		}

		public void setWidth(int width) {
			this.width = width;
		}

		TextView copy(Context context, String text) {
			TextView tv = new TextView(context);
			tv.setText(text);
			tv.setTextColor(textColor);
			tv.setTextSize(textSize);
			tv.setSingleLine(true);
			tv.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
			return tv;
		}
	}
}
