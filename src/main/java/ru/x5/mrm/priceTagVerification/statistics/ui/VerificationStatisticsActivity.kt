package ru.x5.mrm.priceTagVerification.statistics.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The statistics screen is the stack root; pushed screens slide in from right to left.
 */
internal val verificationStatisticsActivityContent: @Composable () -> Unit = {
    StackNavigationHost(
        mainScreen = VerificationStatisticScreen(),
        defaultTransition = NodeTransition.SlideFromRightToLeft,
    )
}
