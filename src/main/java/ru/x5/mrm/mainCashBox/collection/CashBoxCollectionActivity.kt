/*
 * Hosts the cash box collection flow in Compose, where a stack navigation host starts at the
 * collection screen with right-to-left slide transitions. attachBaseContext first supplies a
 * context with pinned density and font scale.
 */
package ru.x5.mrm.mainCashBox.collection

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.compose.runtime.Composable
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.CashBoxCollectionScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Activity, которая отрисовывает "приёмку" инкассации
 *
 */
class CashBoxCollectionActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars rather than being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            cashBoxCollectionActivityContent()
        }
    }

    // Фиксирует плотность экрана и масштаб шрифта независимо от системных настроек
    override fun attachBaseContext(newBase: Context?) {
        val newBaseContext = newBase?.let {
            // Works on a copy so the incoming context's configuration object stays unmodified.
            val newConfiguration = it.resources?.configuration?.let { Configuration(it) }?.apply {
                densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                fontScale = 1f
            }
            // With no configuration, null replaces the original context passed to the superclass.
            it.createConfigurationContext(newConfiguration ?: return@let null)
        }
        super.attachBaseContext(newBaseContext)
    }

}

@Composable
fun cashBoxCollectionActivityContent() {
    StackNavigationHost(
        CashBoxCollectionScreen(),
        NodeTransition.SlideFromRightToLeft
    )
}
