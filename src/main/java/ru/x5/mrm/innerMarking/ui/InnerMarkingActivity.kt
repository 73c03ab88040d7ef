/*
 * Hosts the inner marking screens in one Compose activity. onCreate sets InnerMarkingApp as
 * content, which places a stack navigation host starting at the receipt list inside the app theme
 * and system UI wrapper. attachBaseContext first swaps in a context with fixed density and font
 * scale, so layouts ignore the user's display and font size settings.
 */
package ru.x5.mrm.innerMarking.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.innerMarking.ui.receiptList.innerMarkingReceiptListScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class InnerMarkingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            InnerMarkingApp()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let {
            // The configuration is copied before editing, so the original context's configuration
            // stays untouched; a null context or resources passes null to super.
            it.resources?.configuration?.let { Configuration(it) }?.let { configuration ->
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                configuration.fontScale = 1.0f
                it.createConfigurationContext(configuration)
            }
        })
    }
}

/** The inner marking's screens, from the receipt list, in the app's theme. */
@Composable
internal fun InnerMarkingApp() = AppTheme {
    SystemUi {
        StackNavigationHost(
            initialNode = innerMarkingReceiptListScreen(),
            defaultTransition = NodeTransition.SlideFromRightToLeft
        )
    }
}
