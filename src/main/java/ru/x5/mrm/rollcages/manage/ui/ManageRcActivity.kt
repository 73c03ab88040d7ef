/*
 * Hosts the screens in a stack navigation host that starts at SectionsScreen with right-to-left
 * slides. Before that, attachBaseContext pins screen density and font scale so layouts ignore the
 * device's display-size and font-size settings.
 */
package ru.x5.mrm.rollcages.manage.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Activity для запуска.
 */
public class ManageRcActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so composables must handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            StackNavigationHost(
                initialNode = SectionsScreen(),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Фиксируем плотность экрана и масштаб шрифта независимо от настроек устройства
        val context = newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
            densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            fontScale = 1.0f
        }?.let {
            // The configuration is copied first, so the base context's own configuration stays
            // unchanged; if newBase is null, the chain yields null and that null goes to super.
            newBase.createConfigurationContext(it)
        }
        super.attachBaseContext(context)
    }
}
