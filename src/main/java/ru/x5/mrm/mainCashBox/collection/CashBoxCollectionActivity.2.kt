package ru.x5.mrm.mainCashBox.collection

import androidx.compose.runtime.Composable
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.CashBoxCollectionScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

@Composable
fun cashBoxCollectionActivityContent() {
    // The stack starts at CashBoxCollectionScreen, with slide-from-right-to-left as its node
    // transition.
    StackNavigationHost(
        CashBoxCollectionScreen(),
        NodeTransition.SlideFromRightToLeft
    )
}
