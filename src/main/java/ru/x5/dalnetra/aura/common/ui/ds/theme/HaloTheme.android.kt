/*
 * Sets the status and navigation bar icon appearance from the theme's dark-mode flag, and restores
 * the appearance the bars had before once the effect leaves composition. It acts only when the
 * view belongs to an Activity and is not in edit mode, so previews without a window are skipped.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.ui.ds.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
internal actual fun SystemAppearance(isDarkMode: Boolean) {
    val view = LocalView.current
    if (view.context is Activity && !view.isInEditMode) {
        val window = (view.context as Activity).window
        val insetsController = remember { WindowCompat.getInsetsController(window, view) }
        // Bar appearance before the first change, restored on dispose
        val isAppearanceLightStatusBar = remember { insetsController.isAppearanceLightStatusBars }
        val isAppearanceLightNavigationBars = remember { insetsController.isAppearanceLightNavigationBars }
        // Keyed on isDarkMode: a flag change disposes the old effect, restoring the first-seen
        // values, then applies the new ones.
        DisposableEffect(insetsController, isDarkMode) {
            // Light bars mean dark icons, so dark mode sets this to false.
            insetsController.isAppearanceLightStatusBars = !isDarkMode
            insetsController.isAppearanceLightNavigationBars = !isDarkMode
            onDispose {
                insetsController.isAppearanceLightStatusBars = isAppearanceLightStatusBar
                insetsController.isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
            }
        }
    }
}
