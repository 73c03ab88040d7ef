/*
 * Hosts the roll cage layout flow. It draws edge to edge and starts a Compose stack navigation at
 * the department list, with slide-from-right transitions. It pins screen density and font scale so
 * layouts ignore the user's display and text size settings.
 */
package ru.x5.mrm.rollcages.layout.ui

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.rollcages.layout.ui.departmentList.DepartmentListScreen

class LayoutRcActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            StackNavigationHost(DepartmentListScreen(), NodeTransition.SlideFromRightToLeft)
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied before it is changed, which leaves the incoming context's
        // own configuration untouched. A null context passes null on. DENSITY_DEVICE_STABLE is the
        // device's default density, whatever the display-size setting.
        super.attachBaseContext(
            newBase?.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                configuration.fontScale = 1.0f
                newBase.createConfigurationContext(configuration)
            }
        )
    }
}
