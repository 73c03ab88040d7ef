package ru.x5.mrm.innerMarking.ui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class InnerMarkingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            InnerMarkingApp()
        }
    }

    /**
     * Pins density to the device's stable DPI and font scale to 1.0, so system display-size and
     * font settings never resize the UI. A null context or null resources passes null to super.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let {
            it.resources?.configuration?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                configuration.fontScale = 1.0f
                it.createConfigurationContext(configuration)
            }
        })
    }
}
