/*
 * Shows a short Android toast with the given message, using the composition's context, each time
 * this function is composed.
 */
package ru.x5.mrm.composeUiComponents.toast

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun AppToast(message: String) {
    val ctx = LocalContext.current
    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
}
