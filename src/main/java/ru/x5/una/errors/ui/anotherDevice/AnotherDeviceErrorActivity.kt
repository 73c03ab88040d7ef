/*
 * Shows the another-device error screen in an edge-to-edge Compose window. It uses a base context
 * whose density and font scale are pinned, so the layout ignores user display and text size
 * settings.
 */
package ru.x5.una.errors.ui.anotherDevice

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class AnotherDeviceErrorActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        setContent {
            AnotherDeviceErrorScreen().Content()
        }
    }

    /**
     * If newBase is null the whole chain yields null, and super receives null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val context = newBase
            ?.resources
            ?.configuration
            ?.let { Configuration(it) }
            ?.let { config ->
                config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                config.fontScale = 1F
                newBase.createConfigurationContext(config)
            }
        super.attachBaseContext(context)
    }
}
