package ru.x5.mrm.sealing

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.sealing.actions.SealActionsScreen

/**
 * The seal control flow: a navigation stack that starts on the list of seal actions.
 */
@Composable
fun SealControl() {
    StackNavigationHost(
        initialNode = SealActionsScreen(),
        defaultTransition = NodeTransition.SlideFromRightToLeft,
    )
}
