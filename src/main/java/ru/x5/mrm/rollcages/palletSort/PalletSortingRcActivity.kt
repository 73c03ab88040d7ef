/*
 * Hosts the pallet sorting flow as a Compose stack navigator that starts at PalletsScreen and
 * slides new screens in from the right. attachBaseContext runs before onCreate and swaps in a
 * context with fixed density and font scale, so every screen shown here resolves resources with
 * those values.
 */
package ru.x5.mrm.rollcages.palletSort

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.rollcages.palletSort.pallet.PalletsScreen

class PalletSortingRcActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so screens must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            StackNavigationHost(
                initialNode = PalletsScreen(),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }
    // Pins density and font scale so the UI ignores the system display and font size settings.
    override fun attachBaseContext(newBase: Context?) {
        // The configuration is copied before editing so newBase's own resources stay unchanged; a
        // null newBase passes null straight to super.
        super.attachBaseContext(newBase?.resources?.configuration?.let { Configuration(it) }?.apply {
            // The stable density ignores the user's display size setting.
            densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
            fontScale = 1.0f
        }?.let { newBase.createConfigurationContext(it) })
    }
}
