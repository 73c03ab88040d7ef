package io.github.evvenex.internal.extentions

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Switches to a top-level route keeping each flow's back stack, as a navigation bar does.
 */
fun NavController.navigateSaveState(route: String) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
