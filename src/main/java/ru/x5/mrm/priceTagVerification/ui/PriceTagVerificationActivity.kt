/*
 * Hosts the price tag verification flow in an Android activity. onCreate turns on edge-to-edge
 * drawing with transparent bars before calling the superclass, then shows the themed stack
 * navigator. attachBaseContext swaps in a context built from an edited copy of the configuration.
 */
package ru.x5.mrm.priceTagVerification.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class PriceTagVerificationActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style follows the system light or dark mode, while the navigation bar
        // always uses the light style; both have transparent scrims.
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            // A stack host whose root is the price tag verification screen; new screens slide in
            // from right to left.
            AppTheme {
                StackNavigationHost(
                    initialNode = screenPriceTagVerification(),
                    defaultTransition = NodeTransition.SlideFromRightToLeft,
                )
            }
        }
    }

    // Pins density and font scale to the device defaults, ignoring user display settings
    override fun attachBaseContext(newBase: Context?) {
        val res =
            newBase?.run {
                // The configuration is copied, so the resources of the incoming context keep their
                // own settings.
                resources?.configuration?.let { Configuration(it) }?.run {
                    densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                    fontScale = 1f
                    val displayContext = createConfigurationContext(this)
                    displayContext
                }
            }
        // If newBase or its configuration is null, null is passed to the superclass.
        super.attachBaseContext(res)
    }
}
