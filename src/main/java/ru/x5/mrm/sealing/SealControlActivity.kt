/*
 * Hosts the seal control Compose UI in an activity that draws edge to edge. Its base context is
 * rebuilt with a fixed density and font scale before any resources are used.
 */
package ru.x5.mrm.sealing

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class SealControlActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting turned off, content is laid out behind the system bars, so the
        // composable content has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { SealControl() }
    }

    /**
     * Edits a copy of the incoming configuration so the base context's own configuration is left
     * unchanged. A null base context reaches super as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Pins density and font scale so system display settings don't change the layout
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1.0f
                newBase.createConfigurationContext(it)
            }
        )
    }
}
