/*
 * Hosts a Compose screen flow in the app theme and system UI wrapper, starting a navigation stack
 * at the disagreement-acts sections screen. Before any resources load, it replaces the base
 * context with one whose density and font scale are fixed.
 */
package ru.x5.mrm.actsDisagreement

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.actsDisagreement.sections.ui.ActsDisagreementSectionsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class ActsDisagreementActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw edge to edge beneath the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    // The sections screen is the stack root, and new screens slide in from right
                    // to left.
                    StackNavigationHost(ActsDisagreementSectionsScreen(), NodeTransition.SlideFromRightToLeft)
                }
            }
        }
    }

    /**
     * ПРИНУДИТЕЛЬНО ЗАДАЕТ РАЗМЕРЫ ШРИФТОВ
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val resources = newBase.resources
            val newBase = if (resources != null) {
                // Works on a copy so the incoming context's configuration stays untouched.
                val configuration = resources.configuration?.let { Configuration(it) }
                if (configuration != null) {
                    // Uses the device's default density, so a changed display-size setting does
                    // not rescale layouts.
                    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                    // Ignores the system font-size setting.
                    configuration.fontScale = 1.0f
                    newBase.createConfigurationContext(configuration)
                } else {
                    null
                }
            } else {
                null
            }
            // Passes the reconfigured context, or null when resources or configuration are absent.
            super.attachBaseContext(newBase)
        } else {
            super.attachBaseContext(null)
        }
    }
}
