/*
 * Shows the settings screen: a daily reminder time with an on/off checkbox, a language entry, rate
 * and share buttons, and a back button in the host activity's bar. The reminder state lives in
 * HandleSharePref. The time dialog callback and the checkbox listener both write that state and
 * then cancel or start the alarm through Utils, so the stored settings and the alarm change
 * together. init reads the stored state into the views once. onResume sets the labels again only
 * when the stored language code differs from the one last seen.
 */
package com.dalvivik.horoscopo.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.Utils;
import com.plusedroid.generics.apprater.AppRater;

import java.util.Calendar;

public class FragmentPreferences extends Fragment implements View.OnClickListener{

	
	/**
	 * Runs when the user confirms a time. It saves the hour and minute, cancels the alarm and
	 * starts it again after the new time is stored, then turns daily updates on and ticks the
	 * checkbox, because picking a time also enables the reminder.
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener =  new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
           
        	FragmentPreferences.this.hour = hourOfDay;
        	FragmentPreferences.this.minute = minute;
        	
        	HandleSharePref.saveHour(getActivity(), hourOfDay);
        	HandleSharePref.saveMinute(getActivity(), minute);
        	Utils.cancelAlarm(getActivity());
			Utils.startAlarm(getActivity());
			HandleSharePref.saveAlarmRegistered(getActivity(), true);
			HandleSharePref.saveGetDailyUpdates(getActivity(), true);
			dailyUpdatesCheckBox.setChecked(true);
        	timeText.setText(formatTwoDigits(FragmentPreferences.this.hour) +":"+ formatTwoDigits(FragmentPreferences.this.minute));
        	

        }
    };

	/**
	 * Pads single digits with a leading zero, so the time reads as HH:MM; for example 7 gives "07"
	 * and 12 gives "12".
	 */
	private static String formatTwoDigits(int value) {
	    return (value >= 10) ? String.valueOf(value) : "0" + String.valueOf(value);
	}

	/**
	 * Last values chosen in or pre-filled into the time dialog; the saved reminder time is read
	 * from HandleSharePref, not from these fields.
	 */
	int hour, minute;
	
	final int defaultValue = 0;
	OnActionPerformed actionListener;
	CheckBox dailyUpdatesCheckBox;
	ImageView  menuButton, backButton;
	TextView timeText;
	String languageCode = "";
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnActionPerformed, or this cast throws.
        actionListener = (OnActionPerformed) activity;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		languageCode = HandleSharePref.getLanguageCode(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate( R.layout.activity_preferences, container, false);

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(!languageCode.equals(HandleSharePref.getLanguageCode(getActivity()))) setUpTexts();
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.imageViewBack:{
			// Back passes code 0 with false; the language row below passes code 3 with true.
			actionListener.onActionPerformed(0, false);
			break;

		}

		case R.id.imageViewRate:{
			AppRater.rateNow(getActivity());
			break;

		}
		
		case R.id.imageViewShare:{
			Main.shareTextUrl(getActivity());
			break;

		}
		
		case R.id.layoutLanguage:{
			actionListener.onActionPerformed(3, true);
			break;

		}
		
		case R.id.layoutRememberMe:{

			// The dialog opens at the current clock time rather than the stored reminder time, and
			// in 12-hour mode because is24HourView is false; the fields are overwritten even if
			// the dialog is then cancelled.
			final Calendar c = Calendar.getInstance();
			hour = c.get(Calendar.HOUR_OF_DAY);
			minute = c.get(Calendar.MINUTE);
			TimePickerDialog timePicker = new TimePickerDialog(getActivity(), timeSetListener, hour, minute, false);

			timePicker.show();
			break;
		}

		default:
			break;

		}

	}

	public void init(){

		getView().findViewById(R.id.layoutRememberMe).setOnClickListener(FragmentPreferences.this);
		getView().findViewById(R.id.layoutLanguage).setOnClickListener(FragmentPreferences.this);
		getView().findViewById(R.id.imageViewRate).setOnClickListener(FragmentPreferences.this);
		getView().findViewById(R.id.imageViewShare).setOnClickListener(FragmentPreferences.this);
		
		((TextView)getView().findViewById(R.id.textViewlanguageEnglish)).setText(HandleSharePref.getLanguageName(getActivity()));

		timeText =  (TextView)getView().findViewById(R.id.textViewTime);
		dailyUpdatesCheckBox = (CheckBox)getView().findViewById(R.id.checkBox1);

		// The time label shows the stored time as HH:MM only while daily updates are on; otherwise
		// it shows the off text.
		boolean isGetDailyUpdates = HandleSharePref.getDailyUpdates(getActivity());
		dailyUpdatesCheckBox.setChecked(isGetDailyUpdates);
		if(isGetDailyUpdates){
			timeText.setText(formatTwoDigits(HandleSharePref.getHour(getActivity())) +":"+ formatTwoDigits(HandleSharePref.getMinute(getActivity())));

		}else{
			timeText.setText(R.string.off);
		}

		((TextView)(getActivity().findViewById(R.id.textView1))).setText(getActivity().getResources().getString(R.string.settings));
		// The back and menu buttons and the title come from the activity's layout, not this
		// fragment's, so this screen swaps them: back is shown and menu is hidden.
		backButton = (ImageView)getActivity().findViewById(R.id.imageViewBack);
		menuButton = (ImageView)getActivity().findViewById(R.id.imageViewMenu);

		backButton.setVisibility(View.VISIBLE);
		menuButton.setVisibility(View.GONE);
		backButton.setOnClickListener(FragmentPreferences.this);
		
		// The click fires after the box has toggled, so isChecked() gives the new state. Off saves
		// false, shows the off text and cancels the alarm. On saves true, shows the stored time,
		// starts the alarm and marks it registered.
		dailyUpdatesCheckBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!((CheckBox)v).isChecked()){
					HandleSharePref.saveGetDailyUpdates(getActivity(), false);
					timeText.setText(R.string.off);
					Utils.cancelAlarm(getActivity());

				}else{
					HandleSharePref.saveGetDailyUpdates(getActivity(), true);
					timeText.setText(formatTwoDigits(HandleSharePref.getHour(getActivity())) +":"+ formatTwoDigits(HandleSharePref.getMinute(getActivity())));
					Utils.startAlarm(getActivity());
					HandleSharePref.saveAlarmRegistered(getActivity(), true);
				}
				
			}
		});

	}

	public void setUpTexts(){
		// Updating the code first keeps onResume from running this again until the language
		// changes once more.
		languageCode = HandleSharePref.getLanguageCode(getActivity());
		((TextView)getView().findViewById(R.id.textViewRememberMe)).setText(R.string.remind_me);
		((TextView)getView().findViewById(R.id.textViewlanguage)).setText(R.string.select_language);
		((TextView)getView().findViewById(R.id.textViewlanguageEnglish)).setText(HandleSharePref.getLanguageName(getActivity()));
		
	}

}
