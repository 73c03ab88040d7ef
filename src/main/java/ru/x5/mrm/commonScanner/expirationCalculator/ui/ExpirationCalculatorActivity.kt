/*
 * Hosts the expiration calculator on a navigation stack whose first node is the calculator screen,
 * drawn edge to edge. Before the activity starts, it pins display density and font scale so the
 * layout does not follow the user's display and font size settings.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class ExpirationCalculatorActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting turned off, content is laid out under the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            StackNavigationHost(
                initialNode = screenExpirationCalculator(),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val context = newBase?.let {
            with(it) {
                // The configuration is copied, so the base context's own configuration is left
                // untouched.
                resources?.configuration?.let { Configuration(it) }?.let { config ->
                    config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                    config.fontScale = 1F
                    createConfigurationContext(config)
                }
            }
        }
        super.attachBaseContext(context)
    }
}
