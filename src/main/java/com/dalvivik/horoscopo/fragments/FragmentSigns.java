/*
 * Shows a grid of twelve zodiac sign images, passes a tap to the host activity as a sign index,
 * and sets up the host's shared header. The lifecycle order matters. onAttach captures the host as
 * the OnActionPerformed listener, and onCreate records the saved language code. onActivityCreated
 * wires the click handlers and header views, once both this fragment's view and the activity's
 * layout exist. onResume reloads the sign labels only when the stored language code differs from
 * the recorded one.
 */
package com.dalvivik.horoscopo.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.databinding.FragmentSigns2Binding;
import com.dalvivik.horoscopo.interfaces.OnActionPerformed;
import com.dalvivik.horoscopo.utils.HandleSharePref;

public class FragmentSigns extends Fragment implements View.OnClickListener {

    final String tag = "FragmentSigns";
    OnActionPerformed listener;
    /**
     * Header icons that live in the activity's layout, not in this fragment's view; init looks
     * them up and sets them.
     */
    ImageView backImageView;
    ImageView sendImageView;
    ImageView menuImageView;
    /**
     * Language code in effect when the labels were last set; onResume compares it with the stored
     * code to see whether the language was changed elsewhere.
     */
    String languageCode = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host implements OnActionPerformed; every
        // tap handled in onClick goes through this reference.
        listener = (OnActionPerformed) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        languageCode = HandleSharePref.getLanguageCode(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding object is dropped after inflating, and later code finds views by id through
        // getView(). attachToRoot is false because the fragment manager adds the returned view to
        // the container itself.
        return FragmentSigns2Binding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because init also looks up views in the activity's
        // layout, which is only certain to exist once the activity has been created.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the language was changed and saved elsewhere, the labels are rebuilt from
        // resources; otherwise nothing is reloaded.
        if (!languageCode.equals(HandleSharePref.getLanguageCode(getActivity()))) {
            setUpTexts();
        }
    }

    /**
     * Every sign image shares this fragment as its click listener, and onClick tells them apart by
     * view id. The header views belong to the activity, so this screen sets their state itself:
     * the title becomes the app name, back and send are hidden, and the menu icon is shown.
     */
    public void init() {
        getView().findViewById(R.id.imageViewAries).setOnClickListener(this);
        getView().findViewById(R.id.imageViewTauro).setOnClickListener(this);
        getView().findViewById(R.id.imageViewGeminis).setOnClickListener(this);
        getView().findViewById(R.id.imageViewCancer).setOnClickListener(this);
        getView().findViewById(R.id.imageViewLeo).setOnClickListener(this);
        getView().findViewById(R.id.imageViewVirgo).setOnClickListener(this);
        getView().findViewById(R.id.imageViewLibra).setOnClickListener(this);
        getView().findViewById(R.id.imageViewEscorpion).setOnClickListener(this);
        getView().findViewById(R.id.imageViewSagitario).setOnClickListener(this);
        getView().findViewById(R.id.imageViewCapricornio).setOnClickListener(this);
        getView().findViewById(R.id.imageViewAcuario).setOnClickListener(this);
        getView().findViewById(R.id.imageViewPiscis).setOnClickListener(this);

        ((TextView) getActivity().findViewById(R.id.textView1)).setText(getString(R.string.app_name));

        backImageView = (ImageView) getActivity().findViewById(R.id.imageViewBack);
        sendImageView = (ImageView) getActivity().findViewById(R.id.imageViewSend);
        menuImageView = (ImageView) getActivity().findViewById(R.id.imageViewMenu);
        backImageView.setVisibility(View.GONE);
        sendImageView.setVisibility(View.GONE);
        menuImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each sign image id to its index and hands it to the host; an id outside the list falls
     * to the empty default and is ignored.
     */
    @Override
    public void onClick(View v) {
        // Sign indices run from 0 (Aries) to 11 (Piscis)
        switch (v.getId()) {
            case R.id.imageViewAries:
                listener.onSignSelected(0);
                break;
            case R.id.imageViewTauro:
                listener.onSignSelected(1);
                break;
            case R.id.imageViewGeminis:
                listener.onSignSelected(2);
                break;
            case R.id.imageViewCancer:
                listener.onSignSelected(3);
                break;
            case R.id.imageViewLeo:
                listener.onSignSelected(4);
                break;
            case R.id.imageViewVirgo:
                listener.onSignSelected(5);
                break;
            case R.id.imageViewLibra:
                listener.onSignSelected(6);
                break;
            case R.id.imageViewEscorpion:
                listener.onSignSelected(7);
                break;
            case R.id.imageViewSagitario:
                listener.onSignSelected(8);
                break;
            case R.id.imageViewCapricornio:
                listener.onSignSelected(9);
                break;
            case R.id.imageViewAcuario:
                listener.onSignSelected(10);
                break;
            case R.id.imageViewPiscis:
                listener.onSignSelected(11);
                break;
            default:
        }
    }

    /**
     * Re-reads the language code first so the next onResume compares against the new value. It
     * then resets the title and all twelve labels from string resources, which resolve against the
     * current resource configuration.
     */
    public void setUpTexts() {
        languageCode = HandleSharePref.getLanguageCode(getActivity());
        ((TextView) getActivity().findViewById(R.id.textView1)).setText(R.string.app_name);
        ((TextView) getView().findViewById(R.id.textViewSign0)).setText(R.string.sign0);
        ((TextView) getView().findViewById(R.id.textViewSign1)).setText(R.string.sign1);
        ((TextView) getView().findViewById(R.id.textViewSign2)).setText(R.string.sign2);
        ((TextView) getView().findViewById(R.id.textViewSign3)).setText(R.string.sign3);
        ((TextView) getView().findViewById(R.id.textViewSign4)).setText(R.string.sign4);
        ((TextView) getView().findViewById(R.id.textViewSign5)).setText(R.string.sign5);
        ((TextView) getView().findViewById(R.id.textViewSign6)).setText(R.string.sign6);
        ((TextView) getView().findViewById(R.id.textViewSign7)).setText(R.string.sign7);
        ((TextView) getView().findViewById(R.id.textViewSign8)).setText(R.string.sign8);
        ((TextView) getView().findViewById(R.id.textViewSign9)).setText(R.string.sign9);
        ((TextView) getView().findViewById(R.id.textViewSign10)).setText(R.string.sign10);
        ((TextView) getView().findViewById(R.id.textViewSign11)).setText(R.string.sign11);
    }
}
