package ru.x5.mrm.basketProducts.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.basketProducts.ui.basket.BasketScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The products basket: theme, system UI and the navigation host starting at the basket screen; screens
 * without their own transition slide from right to left.
 */
class BasketProductsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so it must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = BasketScreen(),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }
}
