/*
 * Shows the languages from LanguageAdapter in the shared fragment_list layout and turns the
 * activity's top bar into a back bar with a title. A row tap first saves the chosen language's
 * code and name. Both a row tap and the back arrow then report action 0 to the hosting activity
 * through OnActionPerformed.
 */
package com.dalvivik.horoscopo.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.adapters.LanguageAdapter;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;
import com.dalvivik.horoscopo.model.Language;
import com.dalvivik.horoscopo.utils.HandleSharePref;

/**
 * Lists the languages of the horoscope texts; a tap saves the language and goes back.
 */
public class FragmentLanguage extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	OnActionPerformed actionListener;
	LanguageAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement OnActionPerformed.
		actionListener = (OnActionPerformed) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_list, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// init needs both getView() and the activity's own views, and both exist by this point.
		init();
	}

	/**
	 * Reaches into the activity's top bar: textView1, imageViewBack and imageViewMenu must be in
	 * the activity's layout, or findViewById gives null and a line below throws.
	 */
	public void init(){
		adapter = new LanguageAdapter(getActivity());
		ListView listView = (ListView)getView().findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(FragmentLanguage.this);

		((TextView)(getActivity().findViewById(R.id.textView1))).setText(R.string.select_language);
		ImageView backButton = (ImageView)getActivity().findViewById(R.id.imageViewBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(FragmentLanguage.this);
		// The menu icon is hidden here, and nothing in this fragment shows it again.
		getActivity().findViewById(R.id.imageViewMenu).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		actionListener.onActionPerformed(0, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the adapter's languages list directly, so that list must be the one the
		// rows were built from.
		Language language = adapter.languages.get(position);
		HandleSharePref.saveLanguageCode(getActivity(), language.code);
		HandleSharePref.saveLanguageName(getActivity(), language.name);
		// Reported only after both values are saved, so the next screen already reads the new
		// language.
		actionListener.onActionPerformed(0, false);
	}
}
