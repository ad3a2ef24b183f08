/*
 * Host callback; FragmentSigns reports each tapped sign through onSignSelected.
 */
package com.dalvivik.horoscopo.interfaces;

public interface OnActionPerformed {
    public void onActionPerformed(int action, boolean complete);
    public void onSignSelected(int sign);
}
