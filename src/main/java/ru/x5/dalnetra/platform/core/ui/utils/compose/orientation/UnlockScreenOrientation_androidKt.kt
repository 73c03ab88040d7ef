/*
 * Lets the host activity rotate with the user while this composable is shown. It puts back the
 * previous orientation request when the composable leaves composition.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.orientation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun UnlockScreenOrientation() {
    val context = LocalContext.current

    DisposableEffect(Unit) {
        // With no Activity in the context chain, nothing changes and disposal does nothing.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        // This is saved so that onDispose can restore it, even if it was a locked orientation.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}

private fun Context.findActivity(): Activity? {
    var ctx = this
    // Unwraps baseContext layers until an Activity is found; a base that is not a wrapper ends the
    // search.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
