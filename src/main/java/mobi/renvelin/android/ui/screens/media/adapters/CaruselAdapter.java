/*
 * Turns a list of image address strings into ViewPagerAdapter pages, one page per string, and
 * reports taps on a page to an optional listener. ViewPagerAdapter calls onCreateViewHolder to
 * inflate a page. ViewHolder.bind then loads the image at that index and records the index for a
 * later click. setCollection swaps in a new list and asks the pager to refresh. getCount treats a
 * null list as zero pages.
 */
package mobi.renvelin.android.ui.screens.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import beta.framework.android.ui.adapters.ViewPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters;

public class CaruselAdapter extends ViewPagerAdapter {

	public class ViewHolder extends ViewPagerAdapter.ViewHolder {

		@BindView(R.id.presentation_slide)
		ImageView slide;

		/**
		 * Records the index from the last bind so that a click reports the page the holder
		 * currently shows.
		 */
		int xPosition;

		public ViewHolder(View view) {
			super(view);

			ButterKnife.bind(this, view);
		}

		@Override
		public void bind(int position) {
			xPosition = position;
			// A null entry skips loading, so slide keeps whatever image it already had.
			final String item = collection.get(position);
			if (item != null)
				DataBindingAdapters.loadImage(slide, item);
		}

		@OnClick(R.id.presentation_slide)
		void onItemClicked() {
			// With no listener set, taps are ignored.
			if (listener == null)
				return;

			listener.onClickPagerItem(xPosition);
		}

	}

	public interface OnClickPagerItem {
		void onClickPagerItem(int xPosition);
	}

	private OnClickPagerItem listener;
	private ArrayList<String> collection;

	@Override
	public ViewHolder onCreateViewHolder(LayoutInflater inflater, int type) {
		// Passes no parent to inflate, so layout params declared on the XML root are not applied.
		return new ViewHolder(inflater.inflate(R.layout.item_image_carusel, null, false));
	}

	public CaruselAdapter(Context context, ArrayList<String> collection) {
		super(context);
		this.collection = collection;
	}

	public void setCollection(ArrayList<String> collection) {
		this.collection = collection;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return collection == null ? 0 : collection.size();
	}

	public void setClickListener(OnClickPagerItem listener) {
		this.listener = listener;
	}

}
