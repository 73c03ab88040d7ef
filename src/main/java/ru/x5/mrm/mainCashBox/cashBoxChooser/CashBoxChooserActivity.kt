/*
 * Shows a Compose stack navigation that starts at the cash box chooser screen and slides new
 * screens in from right to left. The content is drawn edge to edge. Display density and font scale
 * are pinned, so layouts ignore the user's display-size and text-size settings.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

internal class CashBoxChooserActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            StackNavigationHost(
                initialNode = CashBoxChooserScreen(),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.run {
            // Works on a copy of the configuration so the incoming context's configuration stays
            // unchanged. If newBase or its resources are null, null is passed to super.
            resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1F
            }?.let {
                createConfigurationContext(it)
            }
        })
    }
}
