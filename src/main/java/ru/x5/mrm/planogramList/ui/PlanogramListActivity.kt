/*
 * Hosts the planogram list as the root of a stack navigation that slides in from the right and
 * draws edge to edge, and attaches the activity to a context whose density is the device's stable
 * value and whose font scale is 1.
 */
package ru.x5.mrm.planogramList.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class PlanogramListActivity : ComponentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars, so the Compose screens must handle insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            StackNavigationHost(
                initialNode = PlanogramListScreen(),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    // Pins density and font scale so the UI ignores the user's display and font size settings
    override fun attachBaseContext(newBase: Context?) {
        var overrideBase: Context? = null

        if (newBase != null) {
            val resources = newBase.resources
            // Works on a copy so the configuration of newBase itself is left unchanged.
            resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                configuration.fontScale = 1f
                overrideBase = newBase.createConfigurationContext(configuration)
            }
        }
        // Receives the overridden context, or null when newBase or its configuration could not be
        // read.
        super.attachBaseContext(overrideBase)
    }
}
