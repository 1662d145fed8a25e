/*
 * Stand-in for Android-PickerView's OnOptionsSelectChangeListener (com.contrarywind:Android-PickerView),
 * which Maven Central does not serve: told the positions each time the user changes a level.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
