/*
 * Hosts the verification statistics UI in one activity. attachBaseContext first swaps in a context
 * whose configuration has a fixed density and font scale, so resources resolved by this activity
 * use those values. onCreate then turns off decor fitting and sets Compose content: a stack
 * navigation host that starts at the statistics screen and uses slide-from-right transitions by
 * default.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

internal val verificationStatisticsActivityContent: @Composable () -> Unit = {
    StackNavigationHost(
        initialNode = VerificationStatisticScreen(),
        defaultTransition = NodeTransition.SlideFromRightToLeft,
    )
}

class VerificationStatisticsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws edge to edge from here on, so the statistics screen adds status-bar
        // padding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            verificationStatisticsActivityContent()
        }
    }

    // Pins density and font scale so the UI ignores the system display and font size settings.
    override fun attachBaseContext(newBase: Context?) {
        // If newBase, its resources or its configuration is null, the chain yields null and null
        // is passed to super. Otherwise a copy of the configuration is changed, so the incoming
        // context's configuration is left as it was.
        val updatedContext = newBase?.let {
            it.resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1.0f
            }?.let { c ->
                it.createConfigurationContext(c)
            }
        }
        super.attachBaseContext(updatedContext)
    }
}
