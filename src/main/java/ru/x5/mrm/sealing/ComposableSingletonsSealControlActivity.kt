/*
 * Keeps the seal control Compose content as a single shared lambda. It is a stack navigation host
 * that starts at SealActionsScreen and uses the SlideFromRightToLeft transition by default.
 */
package ru.x5.mrm.sealing

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.sealing.actions.SealActionsScreen

internal object ComposableSingletonsSealControlActivity{

    val sealActionsContent: @Composable () -> Unit = {
        StackNavigationHost(
            initialNode = SealActionsScreen(),
            defaultTransition = NodeTransition.SlideFromRightToLeft,
        )
    }
}
