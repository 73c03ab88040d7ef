/*
 * Hosts the manager task list Compose screen edge to edge. Before onCreate runs, attachBaseContext
 * swaps in a context built from a copied configuration with stable device density and font scale
 * 1. onCreate then turns off decor fitting so content can draw behind the system bars, and sets
 * ManagerTaskListGkScreen as the content.
 */
package ru.x5.mrm.managerTaskListGk.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

internal class ManagerTaskListGkActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            ManagerTaskListGkScreen()
        }
    }

    // Pins density and font scale so the layout ignores the system display settings
    override fun attachBaseContext(newBase: Context?) {
        // If newBase or its configuration is null, null is passed to super.
        val context = newBase?.run {
            // The configuration is copied so that the base context's own object stays unchanged.
            resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                with(configuration) {
                    densityDpi =
                        DisplayMetrics.DENSITY_DEVICE_STABLE
                    fontScale = 1F
                }
                createConfigurationContext(configuration)
            }
        }
        super.attachBaseContext(context)
    }


}
