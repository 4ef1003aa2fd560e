/*
 * Callback interface that takes one boolean telling whether something is open.
 */
package com.ralvolor.mvp.ui.customView;

public interface EyeOpen {
     void open(boolean isOpen);
}
