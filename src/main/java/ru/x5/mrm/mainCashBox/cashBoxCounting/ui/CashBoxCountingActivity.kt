/*
 * Hosts Compose stack navigation under the app theme, starting on the recount reason screen with a
 * right-to-left slide. Its base context is swapped for a copy with stable device density and font
 * scale 1, so the layout ignores the user's display size and font size settings.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.PersonalDeviceTheme
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.RecountReasonScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Экран Личный зачет и устройство
 */
public class CashBoxCountingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Content draws behind the system bars, so screens must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        setContent {
            PersonalDeviceTheme {
                StackNavigationHost(RecountReasonScreen(), NodeTransition.SlideFromRightToLeft)
            }
        }
    }
    
    // Фиксируем плотность экрана и масштаб шрифта
    override fun attachBaseContext(newBase: Context?) {
        // If the base context, its resources or its configuration is null, context stays null and
        // that null is passed on as is.
        val context = newBase?.resources?.let { resources ->
            resources.configuration?.let { Configuration(it) }?.let {
                it.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                it.fontScale = 1f
                newBase.createConfigurationContext(it)
            }
        }
        
        super.attachBaseContext(context)
    }
}
