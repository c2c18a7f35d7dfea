/*
 * A large-image ad card built on the same view_screenlock_big layout. Construction calls bindData,
 * which first runs the one-time initOptions setup that inflates the layout, sizes the big image
 * area and marks the card as layoutType 1. bindData then hides the logo, fills the title and
 * call-to-action, and loads the small icon and the big image. Once the big image arrives, the
 * background placeholder is hidden and a blurred rendering is set on the rounded image view.
 */
package com.lemon.sweetcandy.ad.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.sweetcandy.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import zyc.AdData;
import zyc.DensityUtils;

public class SBCardView extends BaseCardView {
	public static final String ONLINE_SOURCE = "online_taboola";
	private int imageWidthRaw;
	private int bigImageHeight;
	private TextView logoView;
	private RoundedImageView bigImage;

	private View contentView;
	private View bigImageLayout;

	private ImageView bgImageView;
	private ImageView applockAdView;

	public SBCardView(Context context, AdData adData) {
		this(context, adData, false);
	}

	public SBCardView(Context context, AdData adData, boolean showflag) {
		super(context, adData, showflag);
		bindData();
	}

	@Override
	public void initOptions() {
		if (inflated) {
			return;
		}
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

		// Width is the screen less both side margins, and height keeps a 1.9:1 ratio: 720 px with
		// 16 px margins gives 688 by 362.
		imageWidthRaw = context.getResources().getDisplayMetrics().widthPixels
				- 2 * context.getResources().
				getDimensionPixelSize(R.dimen.sl_big_ad_margin);
		bigImageHeight = (int) (imageWidthRaw / 1.9);

		contentView = inflate(context, R.layout.view_screenlock_big, this);

		logoView = contentView.findViewById(R.id.ic_screenlock_logo);
		titleView = contentView.findViewById(R.id.tv_ad_title);
		smallIconView = contentView.findViewById(R.id.ic_small);
		applockAdView = contentView.findViewById(R.id.ic_applock_big_ad);
		bgImageView = contentView.findViewById(R.id.ic_big_image_bg);
		ctaView = contentView.findViewById(R.id.btn_click);
		bigImage = contentView.findViewById(R.id.ic_big_image);

		bigImageLayout = contentView.findViewById(R.id.big_image_layout);
		// The computed height is written into the layout params so the area matches the ratio; the
		// area starts hidden and bindData shows it.
		ViewGroup.LayoutParams layoutParams = bigImageLayout.getLayoutParams();
		layoutParams.height = bigImageHeight;
		bigImageLayout.setLayoutParams(layoutParams);
		bigImageLayout.setVisibility(View.GONE);


		inflated = true;
		// Set only during the first setup, so getPosition reports 1 for this card.
		layoutType = 1;

	}

	@Override
	public void bindData() {
		initOptions();
		logoView.setVisibility(View.GONE);
		titleView.setText(adData.getTitle());
		ctaView.setText(adData.getCallToAction());
		bigImageLayout.setVisibility(View.VISIBLE);
		imageLoader.displayImage(adData.getIconUrl(), smallIconView, smallImageOptions);
		// The listener decides what the background placeholder does: it is hidden once a bitmap
		// arrives, shown again on cancel, and left as it was on start or failure.
		imageLoader.displayImage(adData.getImageUrl(), bigImage, bigImageOptions,
				new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							bgImageView.setVisibility(View.GONE);
							// The blur call gets 3 dp converted to pixels and the value 12, passed
							// as given.
							bigImage.setBlurredBitmap(loadedImage,
									DensityUtils.dip2px(context, 3), 12);
						}
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						bgImageView.setVisibility(View.VISIBLE);
					}
				});
	}

	@Override
	public void onCardClick(View v) {
	}
}
