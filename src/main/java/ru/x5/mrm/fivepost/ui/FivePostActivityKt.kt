/*
 * Holds a composable lambda that hosts stack navigation, starting at the menu screen and sliding
 * new screens in from right to left.
 */
package ru.x5.mrm.fivepost.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

@Suppress("HasPlatformType")
internal val menuNavigationLambda = @Composable {

    StackNavigationHost(
        initialNode = Screen.Menu,
        defaultTransition = NodeTransition.SlideFromRightToLeft
    )
}
