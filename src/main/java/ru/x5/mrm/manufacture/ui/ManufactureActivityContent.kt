package ru.x5.mrm.manufacture.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.manufacture.ui.selection.ManufactureSelectionScreen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The manufacture flow: the manufacture chosen first (the stack's root), then products scanned and
 * their details entered, each screen sliding in from right to left.
 */
@Composable
fun ManufactureActivityContent() {
    AppTheme {
        SystemUi {
            StackNavigationHost(
                initialNode = ManufactureSelectionScreen(),
                defaultTransition = NodeTransition.SlideFromRightToLeft,
            )
        }
    }
}
