/*
 * Single-method callback a screen implements to answer a back press with a boolean.
 */
package com.bribeza.driver.presentation.base;

public interface OnBackPressedListener {
	boolean onBackPressed();
}
