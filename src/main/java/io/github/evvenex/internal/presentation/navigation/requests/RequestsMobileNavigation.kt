/*
 * Builds the mobile navigation graph for requests, starting at the request list and moving to a
 * details screen when a request is tapped. Transitions come from the shared Animations object, and
 * both screens work through the caller's controller.
 */
package io.github.evvenex.internal.presentation.navigation.requests

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.savedstate.read
import io.github.evvenex.internal.presentation.navigation.Animations
import io.github.evvenex.internal.presentation.navigation.Routes
import io.github.evvenex.internal.presentation.screens.requests.details.RequestDetailsScreen
import io.github.evvenex.internal.presentation.screens.requests.list.RequestListScreen

class RequestsMobileNavigation {
    @Composable
    fun Host(
        navController: NavHostController,
    ) {
        val startDestination = Routes.REQUESTS_LIST.route

        NavHost(
            navController = navController,
            startDestination = startDestination,
            enterTransition = { Animations.enterTransition },
            exitTransition = { Animations.exitTransition },
            popEnterTransition = { Animations.popEnterTransition },
            popExitTransition = { Animations.popExitTransition }
        ) {
            // A new RequestListScreen instance is constructed each time this destination's content
            // composes.
            composable(route = Routes.REQUESTS_LIST.route) { backStackEntry ->
                val screen = RequestListScreen()

                // Tapping a request pushes "request_detail/" plus its id, so id 7 navigates to
                // "request_detail/7".
                screen.Screen(
                    onRequestClick = { transaction ->
                        navController.navigate("request_detail/${transaction.id}")
                    },
                    onClearRequestsClick = {}
                )
            }

            composable(
                route = "${Routes.REQUEST_DETAIL.route}/{requestId}",
            ) { backStackEntry ->
                val requestId = backStackEntry.arguments?.read { getString("requestId") }?.toLongOrNull()
                // With a null id the destination stays blank instead of opening the details
                // screen.
                if (requestId != null) {
                    RequestDetailsScreen().Screen(navController = navController, requestId = requestId)
                }
            }
        }
    }
}
