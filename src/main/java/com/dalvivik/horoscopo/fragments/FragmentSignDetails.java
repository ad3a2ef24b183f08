/*
 * Shows the horoscope of one zodiac sign for a chosen day, stepping between yesterday and several
 * days ahead. The sign index comes from the "sign" argument, and dayOffset holds the chosen day
 * relative to today. getHoroscope turns the offset into a day_month_year key. If data is cached
 * under that key, loadHoroscopeText renders it; otherwise AsyncGetJson is started, or a
 * no-connection toast is shown. loadHoroscopeText builds two outputs side by side: an HTML page
 * for the WebView and a plain-text copy kept in horoscopeText for the send button.
 */
package com.dalvivik.horoscopo.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.activities.Main;
import com.dalvivik.horoscopo.application.Horoscopos;
import com.dalvivik.horoscopo.asynctasks.AsyncGetJson;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;
import com.dalvivik.horoscopo.utils.HandleSharePref;
import com.dalvivik.horoscopo.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FragmentSignDetails extends  Fragment implements View.OnClickListener{

	final String tag = "FragmentSignDetails";
	/**
	 * Plain-text version of the shown horoscope, rebuilt on each load; it is null until
	 * loadHoroscopeText has run.
	 */
	StringBuilder horoscopeText;
	WebView webView;
	TextView dateText;
	ImageView sendButton, backButton, menuButton, nextButton, previousButton;
	OnActionPerformed activityListener;
	/**
	 * signIndex selects the sign (0 to 11 in setUpSignImage); dayOffset counts days from today,
	 * with 0 meaning today.
	 */
	int signIndex = 0, dayOffset = 0;
	ProgressBar progressBar;
	/**
	 * Language code seen at creation or at the last refresh; onResume compares it with the stored
	 * one.
	 */
	String languageCode = "";
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityListener = (OnActionPerformed) activity;
    }
	
	@Override
    public void onResume() {
        super.onResume();
        if(!languageCode.equals(HandleSharePref.getLanguageCode(getActivity()))) setUpTexts();
        
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		languageCode = HandleSharePref.getLanguageCode(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate( R.layout.fragment_sign_details, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * The lint suppression covers the inlined layer-type constant used below.
	 */
	@SuppressLint("InlinedApi") 
	public void init(){
		progressBar = (ProgressBar)getView().findViewById(R.id.progressBar);
		// The back, send and menu buttons and the title belong to the activity's shared layout, so
		// this screen shows back and send and hides menu.
		backButton = (ImageView)getActivity().findViewById(R.id.imageViewBack);
		sendButton = (ImageView)getActivity().findViewById(R.id.imageViewSend);
		menuButton = (ImageView)getActivity().findViewById(R.id.imageViewMenu);
		
		
		backButton.setVisibility(View.VISIBLE);
		sendButton.setVisibility(View.VISIBLE);
		menuButton.setVisibility(View.GONE);
		
		
		backButton.setOnClickListener(FragmentSignDetails.this);
		sendButton.setOnClickListener(FragmentSignDetails.this);
		
		nextButton = (ImageView)getView().findViewById(R.id.imageViewNext);
		previousButton = (ImageView)getView().findViewById(R.id.imageViewPreviows);
		
		nextButton.setOnClickListener(FragmentSignDetails.this);
		previousButton.setOnClickListener(FragmentSignDetails.this);
		
		dateText = (TextView)getView().findViewById(R.id.textViewToday);
		
		ImageView ballImage= (ImageView)getView().findViewById(R.id.imageViewSign);

		// Requires an arguments bundle; a missing "sign" key reads as 0.
		signIndex = this.getArguments().getInt("sign");

		setUpSignImage(signIndex, ballImage);

		
		((TextView)(getActivity().findViewById(R.id.textView1))).setText(getActivity().getResources().getStringArray(R.array.signs)[signIndex]);

		webView = (WebView)getView().findViewById(R.id.webView1);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// The first load shows today's horoscope, since dayOffset starts at 0.
		getHoroscope();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageViewBack:{
			activityListener.onActionPerformed(0, false);
			break;
		}
		case R.id.imageViewNext:{
			
			// Code 5 is reported on every tap, even when the offset is already at its limit.
			activityListener.onActionPerformed(5, false);
			// Steps one day ahead, with the progress bar replacing the page until the new day
			// loads. Hiding this button at 6 and the previous button at -1 keeps offsets reached
			// through the buttons within -1..6. Each step away from an end shows the other button
			// again; for example, going from 0 to 1 makes previous visible.
			if(dayOffset < 7){
				progressBar.setVisibility(View.VISIBLE);
				webView.setVisibility(View.INVISIBLE);
				dayOffset++;
				
				updateInformativeDate();
				getHoroscope();

				if(dayOffset == 6){
					this.nextButton.setVisibility(View.INVISIBLE); 
				}else{
					this.previousButton.setVisibility(View.VISIBLE);
				}

			}

			break;
		}
		case R.id.imageViewPreviows:{
			activityListener.onActionPerformed(5, false);
			// Steps one day back, hiding this button once the offset reaches -1 (yesterday).
			if(dayOffset > -1){
				progressBar.setVisibility(View.VISIBLE);
				webView.setVisibility(View.INVISIBLE);
				dayOffset--;
				updateInformativeDate();
				getHoroscope();
				if(dayOffset == -1){
					this.previousButton.setVisibility(View.INVISIBLE); 
				}else{
					this.nextButton.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
		case R.id.imageViewSend:
			// If no horoscope has loaded yet, horoscopeText is null; the resulting exception is
			// caught and printed, and nothing is shared.
			try {	
			Utils.shareHoroscope(getActivity(), horoscopeText.toString());	
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps indexes 0 to 11 to the sign drawables in zodiac order; any other value leaves the image
	 * unchanged.
	 */
	public void setUpSignImage(int sign, ImageView ballImage){

		switch (sign) {
		case 0:
			ballImage.setImageResource(R.drawable.aries2);
			break;
		case 1:
			ballImage.setImageResource(R.drawable.tauro2);
			break;
		case 2:
			ballImage.setImageResource(R.drawable.geminis2);
			break;
		case 3:
			ballImage.setImageResource(R.drawable.cancer2);
			break;
		case 4:
			ballImage.setImageResource(R.drawable.leo2);
			break;
		case 5:
			ballImage.setImageResource(R.drawable.virgo2);	
			break;
		case 6:
			ballImage.setImageResource(R.drawable.libra2);
			break;
		case 7:
			ballImage.setImageResource(R.drawable.scorpion2);
			break;
		case 8:
			ballImage.setImageResource(R.drawable.sagitario2);
			break;
		case 9:
			ballImage.setImageResource(R.drawable.capricornio2);
			break;
		case 10:
			ballImage.setImageResource(R.drawable.acuario2);
			break;
		case 11:
			ballImage.setImageResource(R.drawable.piscis2);
			break;
		default:
			break;
		}

	}
	
	public void getHoroscope(){
		
		// Adding the offset as days lets month and year roll over; MONTH is zero-based, hence the
		// +1. For example, offset 1 on the last day of a 31-day month gives day 1 of the next
		// month.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, dayOffset);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int month = cal.get(Calendar.MONTH)+1;
		int year = cal.get(Calendar.YEAR);
		
		// The key joins unpadded numbers with underscores, so day 5 of month 3 gives "5_3_"
		// followed by the year; the same key is passed to AsyncGetJson.
		if(HandleSharePref.getHoroscopeDate(getActivity(), day+"_"+month+"_"+year)){
			
			loadHoroscopeText(day+"_"+month+"_"+year);
			
		}else{
			if(Horoscopos.thereIsConnection(getActivity())){
				// The request carries the currently stored language code and the computed date.
				String url = String.format("http://api.daily-signs.example/getdailynew?lang=%s&day=%s&month=%s&year=%s&android=1", HandleSharePref.getLanguageCode(getActivity()), day, month, year );
				
				new AsyncGetJson(getActivity(), url, -1, 1, day+"_"+month+"_"+year).execute();
			}else{
				// Without cached data or a connection, a long toast reports that there is no
				// connection and nothing is loaded.
				Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
			}
		}
	}
	
	public void loadHoroscopeText(String key){
		horoscopeText = new StringBuilder();
		horoscopeText.append(getActivity().getResources().getStringArray(R.array.signs)[signIndex]);
		horoscopeText.append("\n\n");
		// Stored data is split on '§' into sections, and a sign's section sits at signIndex + 1,
		// so sign 0 uses section 1.
		String[] signSections = HandleSharePref.getHoroscopeData(getActivity(), key).split("§");
		// Each sign owns three consecutive entries of date_intervals; for example, sign 2 starts
		// at 6 and uses 6, 7 and 8 for its three decans.
		int currentInterval = signIndex*3;
		String decanDate =  getActivity().getResources().getString(R.string.decanate_date);
		String[] datesintervals =  getActivity().getResources().getStringArray(R.array.date_intervals);

		// If the sign's section is missing, nothing is rendered and the loading state is left as
		// it is.
		if(signIndex + 1 < signSections.length ){
			StringBuilder briefhoroscope = new StringBuilder();
			setUpHtml(briefhoroscope);
			// Decans are separated by '^'; only the first three get a heading, and any further
			// ones are still rendered without one.
			String[] decans = signSections[signIndex + 1].split("\\^");
			for (int i = 0; i < decans.length; i++) {
				switch (i) {
				case 0:{
					briefhoroscope.append("<p><font face=\"WestonFree\" size=\"3\" color=\"#000000\"><b>"+getActivity().getResources().getString(R.string.decan_1)+"</b></font></p>");
					horoscopeText.append(getActivity().getResources().getString(R.string.decan_1));horoscopeText.append("\n\n");
					break;
				}
				case 1:{
					briefhoroscope.append("<p><font face=\"WestonFree\" size=\"3\" color=\"#000000\"><b>"+getActivity().getResources().getString(R.string.decan_2)+"</b></font></p>");
					horoscopeText.append(getActivity().getResources().getString(R.string.decan_2));horoscopeText.append("\n\n");
					break;
				}
				case 2:{
					briefhoroscope.append("<p><font face=\"WestonFree\" size=\"3\" color=\"#000000\"><b>"+getActivity().getResources().getString(R.string.decan_3)+"</b></font></p>");
					horoscopeText.append(getActivity().getResources().getString(R.string.decan_3));horoscopeText.append("\n\n");
					break;
				}

				default:
					break;
				}
				
				// Adds the decan date label, with its first "#1" removed, followed by the next
				// interval; the bound check stops at the end of the array instead of throwing.
				if(currentInterval < datesintervals.length){
					briefhoroscope.append("<p><font face=\"WestonFree\" size=\"3\" color=\"#000000\"><b>" +decanDate.replaceFirst("#1", "") +"</b><br>");
					briefhoroscope.append(datesintervals[currentInterval] + "<br></font></p>");
					horoscopeText.append(decanDate.replaceFirst("#1", "")); horoscopeText.append("\n");horoscopeText.append(datesintervals[currentInterval]);horoscopeText.append("\n\n");
					currentInterval++;
				}
				
				// Each decan is split on '|' into a title and a body; both are HTML-escaped for
				// the page but kept raw in the plain text.
				String articles [] = decans[i].split("\\|"); 
				if(articles.length > 0){
					briefhoroscope.append("<p><font face=\"WestonFree\" size=\"4\" color=\"#000000\"><b>"+TextUtils.htmlEncode(articles[0])+"</b><br></font></p>");
					horoscopeText.append(articles[0]);horoscopeText.append("\n\n");
				}
				
				if(articles.length > 1){
					briefhoroscope.append("<p><font face=\"WestonFree\" size=\"3\" color=\"#000000\">"+TextUtils.htmlEncode(articles[1])+"</font></p><br>");
					horoscopeText.append(articles[1]);horoscopeText.append("\n\n\n");
				}
				
			}

			closeHtml(briefhoroscope);
			
			// The link template from Main is filled with the app's package name and appended only
			// to the shared text.
			String url = Main.GOOGLE_PLAY_LINK;
			String packageName = getActivity().getApplicationContext().getApplicationInfo().packageName;
			url = String.format( url, packageName );
			
			horoscopeText.append("\n" + url);
			
			// The base URL points at the app's assets, where the style's font file is referenced.
			webView.loadDataWithBaseURL("file:///android_asset/", briefhoroscope.toString(), "text/html", "utf-8", null);
			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);

		}
	}
	
	public void failedToLoad(){
		// Shows the error string in place of the page and ends the loading state.
		webView.loadData(getActivity().getResources().getString(R.string.error_loading_data), "text/html", null);
		progressBar.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
	}
	
	
	public void updateInformativeDate(){
		// Offsets -1, 0 and 1 show words; any other offset shows today plus the offset as
		// dd-MM-yyyy.
		switch (dayOffset) {
		case -1:{
			dateText.setText(R.string.yesterday);
			break;
		}
		case 0:{
			dateText.setText(R.string.today);
			break;
		}
		case 1:{
			dateText.setText(R.string.tomorrow);
			break;
		}
		default:
			
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, dayOffset) ;
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String today = df.format(calendar.getTime());
			dateText.setText(today);
			break;
		}

	}
	
	/**
	 * Opens the html, head, style and body tags and a justified div; closeHtml must follow the
	 * content to close the div and the page.
	 */
	public void setUpHtml(StringBuilder string){
		string.append("<html><head><style>");
		string.append("@font-face");
		string.append("{ font-family: \"WestonFree\"; src: url('file:///android_asset/fonts/Roboto_Light.ttf'); }");
		// The transparent body lets the WebView's transparent background show through.
		string.append("</style></head><body style=\"display: flex; background-color:transparent\">");
		string.append("<div align=\"justify\">");
		
		
	}
	
	public void closeHtml(StringBuilder string){
		
		string.append("</div>");
		string.append("</body></html>");
	}
	
	
	
	public void setUpTexts(){
		// Shows the loading state and fetches again, because the request URL includes the language
		// code; storing the new code first stops onResume from repeating this.
		languageCode = HandleSharePref.getLanguageCode(getActivity());
		webView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		getHoroscope();
	}

}
