/*
 * Holds one composable lambda that hosts stack navigation rooted at RecountReasonScreen, with
 * slide-from-right-to-left transitions. As an object property, it is created once and reused.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.RecountReasonScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

object ComposableSingletonsCashBoxCountingActivityKt {

    // Stack navigation that starts on the recount reason screen
    val lambda: @Composable () -> Unit = {
        StackNavigationHost(
            RecountReasonScreen(),
            NodeTransition.SlideFromRightToLeft,
        )
    }
}
