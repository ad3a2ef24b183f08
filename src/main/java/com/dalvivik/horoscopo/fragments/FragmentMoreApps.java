/*
 * Lists the apps described in a raw text resource and opens a store page for the one tapped.
 * listAll reads the resource into maps keyed package, name and description. The adapter shows name
 * and description, and onItemClick reads package from the same list by row position. The
 * activity's top bar becomes a back bar whose arrow reports action 0 through OnActionPerformed.
 */
package com.dalvivik.horoscopo.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the apps of res/raw/more_apps (package;name;description lines); a tap opens the store page
 * of the app.
 */
public class FragmentMoreApps extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	OnActionPerformed actionListener;
	List<Map<String, String>> apps;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException when the activity does not implement OnActionPerformed.
		actionListener = (OnActionPerformed) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_list, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	public void init(){
		// Kept in a field because onItemClick looks up the package by position in this same list,
		// in the order the rows show.
		apps = listAll();
		ListView listView = (ListView)getView().findViewById(R.id.listView);
		// simple_list_item_2 puts name into text1 and description into text2.
		listView.setAdapter(new SimpleAdapter(getActivity(), apps, android.R.layout.simple_list_item_2,
				new String[]{"name", "description"}, new int[]{android.R.id.text1, android.R.id.text2}));
		listView.setOnItemClickListener(FragmentMoreApps.this);

		((TextView)(getActivity().findViewById(R.id.textView1))).setText(R.string.more_apps);
		ImageView backButton = (ImageView)getActivity().findViewById(R.id.imageViewBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(FragmentMoreApps.this);
		getActivity().findViewById(R.id.imageViewMenu).setVisibility(View.GONE);
	}

	/**
	 * Reads the resource line by line as UTF-8 and splits each line on ';'. Only lines with
	 * exactly three fields become entries. A description containing ';' gives four fields and is
	 * dropped, "a;b;" loses its trailing empty field and gives two, and an empty line gives one. A
	 * read error is printed, and the entries read so far are returned.
	 */
	public List<Map<String, String>> listAll(){
		List<Map<String, String>> list = new ArrayList<>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.more_apps), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] fields = line.split(";");
				if (fields.length == 3) {
					Map<String, String> app = new HashMap<>();
					app.put("package", fields[0]);
					app.put("name", fields[1]);
					app.put("description", fields[2]);
					list.add(app);
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		// The back arrow reports the same action that the hosting activity uses to leave this
		// screen.
		actionListener.onActionPerformed(0, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The package of the tapped row fills the link format defined in Main.
		String link = String.format(Main.GOOGLE_PLAY_LINK, apps.get(position).get("package"));
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
