package ru.x5.mrm.returnAndRelocation

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The theme that ReturnAndRelocationActivity draws in: the app's theme (its screens set their own
 * system bars).
 */
@Composable
fun MrmRs2Theme(content: @Composable () -> Unit) {
    AppTheme(content = content)
}

/**
 * Return and relocation embedded in its activity: a stack of screens that starts at the section
 * screen (requests and shipments).
 */
@Composable
fun EmbeddedRR() {
    StackNavigationHost(ReturnAndRelocationScreen(), NodeTransition.SlideFromRightToLeft)
}
