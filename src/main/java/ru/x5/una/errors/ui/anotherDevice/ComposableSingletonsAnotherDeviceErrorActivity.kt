package ru.x5.una.errors.ui.anotherDevice

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

// Root content of the activity: a navigation stack starting at the error screen.
internal val anotherDeviceErrorActivityContent: @Composable () -> Unit = {
    StackNavigationHost(
        initialNode = AnotherDeviceErrorScreen(),
        defaultTransition = NodeTransition.None,
    )
}
