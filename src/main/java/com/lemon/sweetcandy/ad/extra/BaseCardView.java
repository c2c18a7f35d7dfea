/*
 * An abstract FrameLayout card for one ad. The AdData constructors validate and store the context
 * and ad and fetch an image loader, leaving inflation and binding to subclasses through
 * initOptions and bindData. registerAdListener attaches a listener to the ad whose click callback
 * forwards to the CardClickListener set here, with a lock guarding that hand-off. Clicks on the
 * view itself go to the subclass's onCardClick.
 */
package com.lemon.sweetcandy.ad.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import zyc.AdData;
import zyc.AdError;
import zyc.AdListener;
import zyc.CardClickListener;
import zyc.ImageLoaderHelper;
import zyc.LogHelper;

/**
 * all the adview should extend this class
 */
public abstract class BaseCardView extends FrameLayout implements View.OnClickListener {

	private final static String TAG = BaseCardView.class.getSimpleName();
	public Context context;
	public AdData adData;
	/**
	 * Both setListener and the ad's click callback take this lock before touching listener.
	 */
	private final Object lock = new Object();
	/**
	 * Stays -1 unless a subclass sets it, and getPosition returns it.
	 */
	public int layoutType = -1;
	private CardClickListener listener;
	public boolean showFlag = false;

	public DisplayImageOptions smallImageOptions;
	public DisplayImageOptions bigImageOptions;
	public boolean inflated = false;
	public TextView titleView;
	public TextView descView;
	public RatingBar ratingBar;
	public TextView ctaView;
	public ImageView smallIconView;
	public ImageView bigImageView;
	public ImageLoader imageLoader;

	public abstract void initOptions();

	public abstract void onCardClick(View view);

	public abstract void bindData();

	public int getPosition() {
		return layoutType;
	}

	public String getAdTitle() {
		return adData.getAdTitle();
	}

	/**
	 * The plain view constructors skip initCard, leaving adData and imageLoader null, so the ad
	 * methods below need a card built through an AdData constructor.
	 */
	public BaseCardView(Context context) {
		super(context);
	}

	public BaseCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseCardView(Context context, AdData adData) {
		this(context, adData, false);
	}

	public BaseCardView(Context context, AdData adData,boolean showflag) {
		super(context, null);
		showFlag = showflag;
		initCard(context, adData);
	}

	/**
	 * A null context or ad fails fast with IllegalArgumentException before any field is set.
	 */
	private void checkArgs(Context context, AdData adData) {
		if (context == null) {
			throw new IllegalArgumentException("Context is null");
		}
		if (adData == null) {
			throw new IllegalArgumentException("DuAdData is null");
		}
	}

	public void initCard(Context context, AdData adData) {
		checkArgs(context, adData);
		this.context = context;
		this.adData = adData;
		imageLoader = ImageLoaderHelper.getImageLoader(context);
	}

	/**
	 * Each call sets a fresh listener on the ad; only onAdClick acts, by logging and forwarding to
	 * the current CardClickListener if one is set.
	 */
	public void registerAdListener() {
		adData.setAdListener(new AdListener() {

			@Override
			public void onError(AdError error) {

			}

			@Override
			public void onAdLoaded(AdData ad) {

			}

			@Override
			public void onAdClick() {
				LogHelper.log("View", "onAd click , adTitle = " + adData.getTitle());
				synchronized (lock) {
					if (listener != null) {
						listener.onCardClicked();
					}
				}
			}
		});
	}

	public void refresh() {
		registerAdListener();
	}

	public void setListener(CardClickListener listener) {
		synchronized (lock) {
			this.listener = listener;
		}
	}

	@Override
	public void onClick(View v) {
		onCardClick(v);
	}

	public void stopImageLoading() {
		imageLoader.stop();
	}

}
