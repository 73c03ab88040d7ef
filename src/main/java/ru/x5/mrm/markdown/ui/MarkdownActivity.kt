/*
 * Hosts the markdown screens as a Compose activity drawn edge to edge. Before any resources load,
 * it replaces the base context with one using the device's stable density and a font scale of 1.
 */
package ru.x5.mrm.markdown.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

internal class MarkdownActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the system insets content away from the status and navigation bars instead
        // of letting Compose handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent { MarkdownNavigator() }
    }

    // Pins density and font scale so the layout ignores user display settings
    @Suppress("DEPRECATION")
    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied, so the original context's configuration stays unchanged. If
        // newBase is null, null is passed through.
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1f
                newBase.createConfigurationContext(it)
            }
        )
    }
}
