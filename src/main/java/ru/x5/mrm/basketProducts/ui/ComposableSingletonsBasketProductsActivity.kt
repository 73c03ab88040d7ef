package ru.x5.mrm.basketProducts.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.basketProducts.ui.basket.BasketScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Composable content of the basket activity: theme, system UI and the navigation host
 * starting at the basket screen.
 */
internal object ComposableSingletonsBasketProductsActivity {

    //region system
    val appThemeContent: @Composable () -> Unit = {
        AppTheme {
            // These lambdas read later properties only when invoked, after the object has
            // initialised, so declaration order doesn't matter.
            systemUiContent()
        }
    }

    val systemUiContent: @Composable () -> Unit = {
        SystemUi {
            basketScreenContent()
        }
    }

    /**
     * Navigation starts at the basket screen; screens without their own transition slide from
     * right to left.
     */
    val basketScreenContent: @Composable () -> Unit = {
        StackNavigationHost(
            startScreen = BasketScreen(),
            defaultNodeTransition = NodeTransition.SlideFromRightToLeft
        )
    }
    //endregion
}
