/*
 * Hosts the write-off Compose UI in an activity that draws edge to edge. Its context is built from
 * a copy of the base configuration with stable device density and a font scale of one.
 */
package ru.x5.mrm.writeOffGk.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class WriteOffGkActivity() : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so composables must apply insets themselves, as
        // the expiration date sheet does with navigation bar and IME padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { WriteOffGkRootView() }
    }

    // Pins density and font scale so the UI ignores the user's display size and font settings
    override fun attachBaseContext(newBase: Context?) {
        // A null newBase makes the whole chain null, and that null is passed to the superclass
        // unchanged.
        super.attachBaseContext(
            newBase
                ?.resources
                ?.configuration
                ?.let { Configuration(it) }
                ?.apply {
                    densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                    fontScale = 1f
                }
                ?.let { newBase.createConfigurationContext(it) }
        )
    }
}
