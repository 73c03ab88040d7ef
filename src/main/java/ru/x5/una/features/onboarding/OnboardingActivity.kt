/*
 * Hosts the onboarding flow in a Compose activity that draws edge to edge under transparent system
 * bars, fades in and out as a window transition, and shows a stack navigation host rooted at the
 * onboarding bar screen. Before onCreate, attachBaseContext swaps in a context with a fixed
 * density and font scale, so all content is laid out against that configuration.
 */
package ru.x5.una.features.onboarding

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.util.DisplayMetrics
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.features.onboarding.presentation.screen.bar.onboardingBarScreen

class OnboardingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent scrims on both bars; the navigation bar is styled light regardless of the
        // system theme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        with(window) {
            // Must be requested before setContent adds content to the window, or the window
            // throws.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Fade(Fade.IN)
            exitTransition = Fade(Fade.OUT)
        }
        setContent {
            StackNavigationHost(
                onboardingBarScreen(),
                NodeTransition.SlideFromRightToLeft
            )
        }
    }

    // Pins density and font scale so the layout ignores the user's display and font size settings
    override fun attachBaseContext(newBase: Context?) {
        // A null base context, or one without a configuration, is passed to super as null. The
        // configuration is copied so the base context's own resources stay unchanged.
        super.attachBaseContext(newBase?.let { context ->
            context.resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1f
            }?.let(context::createConfigurationContext)
        })
    }
}
