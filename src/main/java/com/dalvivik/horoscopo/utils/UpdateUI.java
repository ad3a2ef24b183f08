/*
 * Swaps the activity's main content area between the sign list and one sign's detail screen, and
 * records each fragment shown on a stack the caller owns. setUpFragment builds a fresh fragment
 * for the given id, and updateMainActivity pushes it and replaces whatever fills content_frame.
 */
package com.dalvivik.horoscopo.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dalvivik.horoscopo.R;
import com.dalvivik.horoscopo.fragments.FragmentSignDetails;
import com.dalvivik.horoscopo.fragments.FragmentSigns;

import java.util.Stack;

public class UpdateUI {

    static String tag = "UpdateUI";

    /**
     * sign is read only for fragmentId 1; any id other than 0 or 1 does nothing.
     */
    public static void setUpFragment(FragmentActivity activity, int fragmentId, Stack<Fragment> mFragmentStack, int sign) {
        // 0: sign list, 1: details of the given sign
        switch (fragmentId) {
            case 0:
                updateMainActivity(activity, new FragmentSigns(), mFragmentStack);
                break;
            case 1:
                Fragment fragment = new FragmentSignDetails();
                Bundle bundle = new Bundle();
                bundle.putInt("sign", sign);
                // The index travels as the sign argument, so it survives fragment recreation.
                fragment.setArguments(bundle);
                updateMainActivity(activity, fragment, mFragmentStack);
                break;
        }
    }

    public static void updateMainActivity(FragmentActivity activity, Fragment fragment,
                                          Stack<Fragment> mFragmentStack) {
        // Stack.push returns its argument, so the pushed fragment is the one shown. No back-stack
        // entry is added to the fragment manager. commitAllowingStateLoss lets this run after the
        // activity's state is saved, but the change may then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, mFragmentStack.push(fragment)).commitAllowingStateLoss();
    }

}
