/*
 * A composable lambda that hosts a navigation stack rooted at RootLockScreen, with no transition
 * animation.
 */
package ru.x5.una.features.rootLockScreen

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

val rootLockScreenContent: @Composable () -> Unit = {
    StackNavigationHost(RootLockScreen(), NodeTransition.None)
}
