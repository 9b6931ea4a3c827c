/*
 * Shows a detail string in a WebView on a pager page. setDetail must be called before the view is
 * created, because onViewCreated passes the text to the shared Utilitaire's renderWebPage only
 * once. The text lives only in a field and is not placed in arguments, so a fragment rebuilt by
 * the system starts with null.
 */
package com.evvetor.rpp.seconds.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.AppController;

public class ViewPagerDynamicFragment extends Fragment {

	private WebView webView;
	private String detail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dynamic_viewpager, container, false);
		return view;
		}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		 webView = view.findViewById(R.id.web_view_detail_fragment);
		// Scrollbars are drawn over the content inside the padding and fade out when scrolling
		// stops.
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		AppController.getUtilitaire().renderWebPage(getContext(), getDetail(), webView);

	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
