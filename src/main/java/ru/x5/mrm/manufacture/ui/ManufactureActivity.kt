/*
 * Hosts the manufacture feature's Compose UI edge to edge, and wraps its base context so the
 * layout ignores the user's display size and font size settings.
 */
package ru.x5.mrm.manufacture.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class ManufactureActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent(content = { ManufactureActivityContent() })
    }

    override fun attachBaseContext(newBase: Context?) {
        // Pin density and font scale so system display settings don't affect the layout
        val configuration = newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
            densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            fontScale = 1.0f
        }

        // If newBase or its configuration is null, this chain yields null and that null is passed
        // on to the superclass.
        val context = configuration?.let { newBase?.createConfigurationContext(it) }

        super.attachBaseContext(context)
    }
}
