/*
 * Hosts the root lock screen: it shows a stack navigation host that starts at RootLockScreen with
 * no transition, inside UnaTheme. Before any resources are read, it swaps in a base context whose
 * density and font scale are fixed.
 */
package ru.x5.una.features.rootLockScreen

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.ui.theme.UnaTheme

class RootLockScreenActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            UnaTheme {
                StackNavigationHost(initialNode = RootLockScreen(), defaultTransition = NodeTransition.None)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // If newBase is null or has no configuration, the chain yields null, and that null goes to
        // super.attachBaseContext as it is.
        val disablePlatformFontScaleBaseContext = newBase
            ?.let { baseContext ->
                baseContext.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                    // Зафиксировано 100%.
                    configuration.fontScale = 1.0F
                    // The configuration is a copy, so the original context stays unchanged. The
                    // new context uses the device's stable density and a font scale of 1, whatever
                    // the user set.
                    baseContext.createConfigurationContext(configuration)
                }
            }

        super.attachBaseContext(disablePlatformFontScaleBaseContext)
    }
}
