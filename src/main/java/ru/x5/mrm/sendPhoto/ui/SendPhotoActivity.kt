/*
 * Hosts the send-photo flow in a secure, edge-to-edge window whose density and font scale are
 * fixed before the themed composable content is set.
 */
package ru.x5.mrm.sendPhoto.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class SendPhotoActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window is secure from the start, blocking screenshots
        // and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent(content = ComposableSingletonsSendPhotoActivity.lambda1418969864)
    }

    // Pins density and font scale so system display settings don't change the layout.
    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied, not mutated in place; if newBase or its configuration is
        // null, null is passed on.
        super.attachBaseContext(newBase?.let { context ->
            context.resources?.configuration?.let { Configuration(it) }?.apply {
                // The stable device density ignores the user's display-size setting.
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1.0f
            }?.let { context.createConfigurationContext(it) }
        })
    }
}
