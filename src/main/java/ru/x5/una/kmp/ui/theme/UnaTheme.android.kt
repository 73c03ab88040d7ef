/*
 * Matches the system status and navigation bar icons to darkMode, and puts back the bars'
 * first-seen appearance when the composable leaves composition or darkMode changes.
 */
package ru.x5.una.kmp.ui.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun StatusBarTheme(darkMode: Boolean) {
    val view = LocalView.current
    // Preview mode or a non-Activity context has no window to control, so nothing is changed.
    if (view.context !is Activity || view.isInEditMode) {
        return
    }
    val window = (view.context as Activity).window
    // Remembering keeps a single controller across recompositions, so the effect key stays stable.
    val insetsController = remember { WindowCompat.getInsetsController(window, view) }
    // Initial bar appearance, restored when the effect is disposed
    val isAppearanceLightStatusBars = remember { insetsController.isAppearanceLightStatusBars }
    val isAppearanceLightNavigationBars = remember {
        insetsController.isAppearanceLightNavigationBars
    }

    DisposableEffect(insetsController, darkMode) {
        // A light appearance means dark icons, so darkMode true yields light icons.
        insetsController.isAppearanceLightStatusBars = !darkMode
        insetsController.isAppearanceLightNavigationBars = !darkMode
        onDispose {
            insetsController.isAppearanceLightStatusBars = isAppearanceLightStatusBars
            insetsController.isAppearanceLightNavigationBars = isAppearanceLightNavigationBars
        }
    }
}
