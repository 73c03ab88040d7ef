/*
 * Holds one composable content lambda for requests that creates a navigation controller, derives
 * the selected request id from the current back stack entry, and switches layout at 800 dp of
 * width. Wide layouts pair the request list with a desktop host; narrow ones use a mobile host
 * alone. The shared controller carries all state: list clicks push detail routes onto it, and the
 * resulting entry's argument decides which list row is highlighted.
 */
package io.github.evvenex.internal.presentation.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.read

import io.github.evvenex.internal.presentation.components.SplitScreen
import io.github.evvenex.internal.presentation.navigation.Routes
import io.github.evvenex.internal.presentation.navigation.requests.RequestsDesktopNavigation
import io.github.evvenex.internal.presentation.navigation.requests.RequestsMobileNavigation
import io.github.evvenex.internal.presentation.screens.requests.list.RequestListScreen

internal object ComposableSingletonsRequestsEntryPoint {

    @Suppress("UNCHECKED_CAST")
    val `lambda$-615549490`: @Composable () -> Unit =
        composableLambdaInstance(
            -615549490,
            false,
            @Composable {
                val navController = rememberNavController()
                val currentBackEntry by navController.currentBackStackEntryAsState()

                // The id comes from the "requestId" argument, parsed from text; "7" yields 7L, and
                // a missing or non-numeric value yields null, leaving nothing selected.
                val currentSelectedID = currentBackEntry?.arguments?.read { getStringOrNull("requestId") }?.toLongOrNull()

                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // Wide screens show the list and the detail side by side
                    val isLarge = maxWidth > 800.dp

                    if (isLarge) {
                        SplitScreen(
                            first = {
                                RequestListScreen().Screen(
                                    currentSelectedId = currentSelectedID,
                                    onRequestClick = { request ->
                                        navController.navigate("${Routes.REQUEST_DETAIL.route}/${request.id}") {
                                            // Selecting the request already shown does not push a
                                            // second copy of its detail.
                                            launchSingleTop = true
                                            // Clears everything above the list route but keeps the
                                            // list, so each selection swaps the detail in place.
                                            popUpTo(Routes.REQUESTS_LIST.route)
                                        }
                                    },
                                    onBack = {
                                        val currentRouteName = navController.currentBackStackEntry?.destination?.route
                                        if (currentRouteName != Routes.REQUESTS_LIST.route) {
                                            // Closes the open detail from the list pane; a null
                                            // route also differs from the list route, so it pops
                                            // too.
                                            navController.popBackStack()
                                        }
                                    }
                                )
                            },
                            second = {
                                RequestsDesktopNavigation().Host(navController)
                            },
                        )
                    } else {
                        // Below the width threshold the mobile host alone owns the screen, using
                        // the same controller.
                        RequestsMobileNavigation().Host(navController)
                    }
                }
            }
        ) as @Composable () -> Unit
}
