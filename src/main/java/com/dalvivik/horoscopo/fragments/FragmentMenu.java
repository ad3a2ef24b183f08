/*
 * Shows the menu screen with preferences, more apps, share and rate entries, and routes each tap
 * either to the host activity or to a helper. The host is cast to OnActionPerformed on attach.
 * Each click first reports code 1 to the host, then runs the action for that entry. The language
 * code read at creation is compared on each resume, so the labels are set again only after the
 * stored language changes.
 */
package com.dalvivik.horoscopo.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.plusedroid.generics.apprater.AppRater;

public class FragmentMenu extends Fragment implements View.OnClickListener{

	final String tag = "FragmentMenu";
	OnActionPerformed activityListener;
	/**
	 * Language code seen when the labels were last set; onResume compares it with the stored one
	 * to detect a change.
	 */
	String languageCode = "";
	
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnActionPerformed, or this cast throws ClassCastException during
        // attach.
        activityListener = (OnActionPerformed) activity;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		languageCode = HandleSharePref.getLanguageCode(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate( R.layout.fragment_menu, container, false);

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are wired here, after onCreateView, because getView() is non-null by this
		// point.
		init();
		
	}
	@Override
	public void onResume() {
		super.onResume();
		if(!languageCode.equals(HandleSharePref.getLanguageCode(getActivity()))) setUpTexts();
	}
	public void init(){
		
		getView().findViewById(R.id.preferences).setOnClickListener(FragmentMenu.this);
		getView().findViewById(R.id.more_apps).setOnClickListener(FragmentMenu.this);
		getView().findViewById(R.id.share).setOnClickListener(FragmentMenu.this);
		getView().findViewById(R.id.rate).setOnClickListener(FragmentMenu.this);
		
		
	}
	
	public void setUpTexts(){
		// Storing the new code first keeps the next onResume from applying the same labels again.
		languageCode = HandleSharePref.getLanguageCode(getActivity());
		((TextView)getView().findViewById(R.id.textViewPref)).setText(R.string.preferences);
		((TextView)getView().findViewById(R.id.textViewMoreApps)).setText(R.string.more_apps);
		((TextView)getView().findViewById(R.id.textViewShare)).setText(R.string.share);
		((TextView)getView().findViewById(R.id.textViewRate)).setText(R.string.rate);
	}

	@Override
	public void onClick(View v) {
		
		// Code 1 is sent for every tap, including ids that the switch ignores.
		activityListener.onActionPerformed(1, true);
		
		switch (v.getId()) {
		case R.id.preferences:{
			activityListener.onActionPerformed(2, true);
			break;
		}

		case R.id.share:{
			Main.shareTextUrl(getActivity());
			break;
		}  
		case R.id.more_apps:{
			activityListener.onActionPerformed(4, true);
			break;
		}
		case R.id.rate:{
			AppRater.rateNow(getActivity());
			break;
		}  
		default:
			break;
		}
		
	}
	




}
