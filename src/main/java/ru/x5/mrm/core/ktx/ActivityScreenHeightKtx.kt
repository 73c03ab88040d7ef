package ru.x5.mrm.core.ktx

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Height in pixels of the window less the status bar and the navigation bar: the room a full-height
 * bottom sheet may take. Before the window is laid out the display height stands for it.
 */
fun Activity.getScreenHeightWithoutNavigationAndStatusBar(): Int {
    val decorView = window.decorView
    val height = decorView.height.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
    val bars = ViewCompat.getRootWindowInsets(decorView)?.getInsets(WindowInsetsCompat.Type.systemBars())
    return height - (bars?.top ?: 0) - (bars?.bottom ?: 0)
}
