/*
 * Builds the desktop navigation graph for requests. A NavHost driven by the caller's controller
 * starts at the requests-list route and can show a request-details screen picked by a numeric id
 * in the route. Every transition is a plain 300 ms fade. The details screen receives the same
 * controller so it can navigate further.
 */
package io.github.evvenex.internal.presentation.navigation.requests

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.savedstate.read
import io.github.evvenex.internal.presentation.navigation.Routes
import io.github.evvenex.internal.presentation.screens.requests.details.RequestDetailsScreen

class RequestsDesktopNavigation {
    @Composable
    fun Host(
        navController: NavHostController,
    ) {
        // The list route is the first destination, so the host shows it until something navigates
        // to a detail route.
        val startDestination = Routes.REQUESTS_LIST.route

        // Enter and pop-enter are the same fade-in, and exit and pop-exit are the same fade-out,
        // so going forward and going back look alike.
        val enterTransition:
            AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            fadeIn(animationSpec = tween(300))
        }

        val exitTransition:
            AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            fadeOut(animationSpec = tween(300))
        }

        val popEnterTransition:
            AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            fadeIn(animationSpec = tween(300))
        }

        val popExitTransition:
            AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            fadeOut(animationSpec = tween(300))
        }

        NavHost(
            navController = navController,
            startDestination = startDestination,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = popEnterTransition,
            popExitTransition = popExitTransition
        ) {
            composable(route = Routes.REQUESTS_LIST.route) {
            }

            // The {requestId} placeholder matches one path segment: a route ending in /42 yields
            // the argument string "42".
            composable(
                route = "${Routes.REQUEST_DETAIL.route}/{requestId}",
            ) { backStackEntry ->
                val requestId = backStackEntry.arguments?.read { getString("requestId") }?.toLongOrNull()
                // When the id is null, nothing is drawn for this destination.
                if (requestId != null) {
                    RequestDetailsScreen().Screen(navController = navController, requestId = requestId)
                }
            }
        }
    }
}
