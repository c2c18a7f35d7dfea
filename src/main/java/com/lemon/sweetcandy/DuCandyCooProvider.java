/*
 * Serves two stored timestamps to other components through ContentProvider.call(). The method name
 * picks which CandyPrefs value is read, and the long comes back in a new Bundle under the matching
 * key constant. The query, insert, update, delete and getType hooks do nothing and return null or
 * zero, so callers must go through call() with the method constants.
 */
package com.lemon.sweetcandy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import zyc.CandyPrefs;

public class DuCandyCooProvider extends ContentProvider {

	public static final String KEY_TIME_STAMP = "du_candy_time_stamp_key";
	public static final String METHOD_GET_TIME_STAMP = "get_du_candy_time_stamp";
	public static final String KEY_LAST_TIME_STAMP = "du_candy_last_time_stamp_key";
	public static final String METHOD_GET_LAST_TIME_STAMP = "get_du_candy_last_time_stamp";

	public DuCandyCooProvider() {
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		// Switching on a null method throws NullPointerException, and any unrecognised name
		// reaches default and yields null rather than an empty Bundle.
		switch (method) {
		case METHOD_GET_TIME_STAMP: {
			Bundle bundle = new Bundle();
			bundle.putLong(KEY_TIME_STAMP,
					CandyPrefs.getInstance(getContext()).getTimeStamp());
			return bundle;
		}
		case METHOD_GET_LAST_TIME_STAMP: {
			Bundle bundle = new Bundle();
			bundle.putLong(KEY_LAST_TIME_STAMP,
					CandyPrefs.getInstance(getContext()).getLastTimeStamp());
			return bundle;
		}
		default:
			return null;
		}
	}
}
