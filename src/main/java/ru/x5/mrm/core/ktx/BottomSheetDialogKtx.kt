/*
 * Turns off fitsSystemWindows on three views inside a bottom sheet dialog's window, skipping any
 * view that is not found or a missing window.
 */
package ru.x5.mrm.core.ktx

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.x5.mrm.core.R

fun BottomSheetDialog.tweakFitSystemWindows() {
    window?.findViewById<View?>(R.id.container)?.fitsSystemWindows = false
    window?.findViewById<View?>(com.google.android.material.R.id.coordinator)?.fitsSystemWindows = false
    window?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.fitsSystemWindows = false
}
