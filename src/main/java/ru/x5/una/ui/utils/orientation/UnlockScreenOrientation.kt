/*
 * Lets the screen rotate freely with the sensor while this composable is shown, then puts back the
 * activity's earlier orientation when it leaves composition.
 */
package ru.x5.una.ui.utils.orientation

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import ru.x5.una.ui.utils.context.findActivity

@Composable
internal fun UnlockScreenOrientation() {
    val context = LocalContext.current
    DisposableEffect(key1 = Unit) {
        // Without a hosting activity the effect does nothing.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose { }
        // Saved first, so onDispose restores the activity's own setting.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}
