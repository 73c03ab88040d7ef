/*
 * Holds the composable content that makes CashBoxChooserScreen the root of a stack navigation
 * host, using the slide-from-right-to-left node transition.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

val cashBoxChooserActivityLambda: @Composable () -> Unit = {
        StackNavigationHost(
            screen = CashBoxChooserScreen(),
            transition = NodeTransition.SlideFromRightToLeft,
        )
}
