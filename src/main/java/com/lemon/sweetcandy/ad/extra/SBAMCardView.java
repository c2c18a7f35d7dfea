/*
 * An ad card that inflates the view_screenlock_big layout into itself, then shows the ad's title,
 * call-to-action text and small icon. The constructor runs bindData, which first calls
 * initOptions. The inflated flag lets that setup run only once, so later bindData calls only
 * refill the text and icon. refresh also requests touch focus on the content before re-registering
 * the ad listener.
 */
package com.lemon.sweetcandy.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.lemon.sweetcandy.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import zyc.AdData;
import zyc.LogHelper;

public class SBAMCardView extends BaseCardView {

	private int imageWidthRaw;
	private int bigImageHeight;


	private View contentView;
	private View bigImageLayout;

	private ImageView applockAdView;

	public SBAMCardView(Context context, AdData adData) {
		this(context, adData, false);
	}

	public SBAMCardView(Context context, AdData adData,boolean showflag) {
		super(context, adData, showflag);
		bindData();
	}

	private void setViewEnabled(View v, boolean enabled) {
		if (v != null) {
			v.setEnabled(enabled);
		}
	}

	@Override
	public void initOptions() {
		if (inflated) {
			return;
		}
		// Placeholders cover loading, empty URLs and failures; images are cached on disk but not
		// in memory, and decoded as RGB_565.
		smallImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.screenlock_samll_icon_default)
				.showImageForEmptyUri(R.drawable.screenlock_samll_icon_default)
				.showImageOnFail(R.drawable.screenlock_samll_icon_default)
				.bitmapConfig(Bitmap.Config.RGB_565).decodingOptions(new BitmapFactory.Options())
				.cacheInMemory(false).cacheOnDisk(true).build();
		bigImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.screenlock_big_img_bg)
				.showImageForEmptyUri(R.drawable.screenlock_big_img_bg)
				.showImageOnFail(R.drawable.screenlock_big_img_bg)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.decodingOptions(new BitmapFactory.Options()).cacheInMemory(false).cacheOnDisk(true)
				.build();

		// Screen width minus both side margins, with height at a 1.9:1 ratio: 1080 px with 32 px
		// margins gives 1016 wide and 534 tall.
		imageWidthRaw = context.getResources().getDisplayMetrics().widthPixels
				- 2 * context.getResources().
				getDimensionPixelSize(R.dimen.sl_big_ad_margin);
		bigImageHeight = (int) (imageWidthRaw / 1.9);

		// Attaches the layout to this card; layoutType is left at -1 here.
		contentView = inflate(context, R.layout.view_screenlock_big, this);
		titleView = contentView.findViewById(R.id.tv_ad_title);
		smallIconView = contentView.findViewById(R.id.ic_small);
		applockAdView = contentView.findViewById(R.id.ic_applock_big_ad);
		ctaView = contentView.findViewById(R.id.btn_click);
		bigImageLayout = contentView.findViewById(R.id.big_image_layout);
		inflated = true;
	}

	@Override
	public void bindData() {
		initOptions();
		titleView.setText(adData.getTitle());
		ctaView.setText(adData.getCallToAction());
		bigImageLayout.setVisibility(View.VISIBLE);
		imageLoader.displayImage(adData.getIconUrl(), smallIconView, smallImageOptions);
	}

	@Override
	public void onCardClick(View v) {
	}

	@Override
	public void refresh() {
		if (contentView != null) {
			LogHelper.log("toolbox", "sbam touch1 =" + contentView.isFocused());
			// Requests focus in touch mode on the content before the listener is re-registered;
			// the log records the focus state beforehand.
			contentView.requestFocusFromTouch();
		}
		registerAdListener();
	}

}
