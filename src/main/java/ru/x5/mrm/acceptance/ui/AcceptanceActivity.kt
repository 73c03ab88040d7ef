/*
 * Hosts the acceptance flow in one Compose activity. It draws edge to edge, wraps the content in
 * the app theme and system UI, and starts stack navigation at the sections screen with
 * right-to-left slides. Analytics calls go to a delegate bound to the pallet acceptance category.
 */
package ru.x5.mrm.acceptance.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.acceptance.ui.sections.SectionsScreen
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

class AcceptanceActivity : ComponentActivity(), AnalyticsDelegate by AnalyticsDelegateImpl(
    category = AnalyticsCategory.PALLET_ACCEPTANCE
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = SectionsScreen(),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val res = newBase?.resources
        // Copies the configuration so the base context's own object is not mutated, then pins the
        // density to the device's stable value and the font scale to 1. This keeps the system
        // display-size and font-size settings from changing the layout.
        val config = res?.configuration?.let { Configuration(it) }
        config?.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
        config?.fontScale = 1f
        // When newBase is null, config is also null and null is passed on to the superclass.
        super.attachBaseContext(config?.let { newBase?.createConfigurationContext(it) })
    }
}
