/*
 * Two navigation graphs for the exceptions flow share the same routes. The desktop graph leaves
 * the list destination empty and only renders details. The mobile graph shows the list first and
 * pushes the detail route on a click, using the slide animations from Animations. Both read the
 * exception id from the route path and hand it to ExceptionDetailsScreen.
 */
package io.github.evvenex.internal.presentation.navigation.exceptions

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.savedstate.read
import io.github.evvenex.internal.presentation.navigation.Animations
import io.github.evvenex.internal.presentation.navigation.Routes
import io.github.evvenex.internal.presentation.screens.exceptions.details.ExceptionDetailsScreen
import io.github.evvenex.internal.presentation.screens.exceptions.list.ExceptionsList

/**
 * Wide layout: the list stands beside, so the host shows only the selected exception.
 */
class ExceptionsDesktopNavigation {
    @Composable
    fun Host(navController: NavHostController) {
        NavHost(navController = navController, startDestination = Routes.EXCEPTIONS_LIST.route) {
            // Renders nothing, so the host stays empty until a detail route is pushed.
            composable(Routes.EXCEPTIONS_LIST.route) {}
            composable("${Routes.EXCEPTION_DETAIL.route}/{exceptionsID}") { entry ->
                val id = entry.arguments?.read { getStringOrNull("exceptionsID") }?.toLongOrNull()
                ExceptionDetailsScreen().Screen(navController = navController, exceptionId = id)
            }
        }
    }
}

class ExceptionsMobileNavigation {
    @Composable
    fun Host(navController: NavHostController) {
        NavHost(
            navController = navController,
            startDestination = Routes.EXCEPTIONS_LIST.route,
            enterTransition = { Animations.enterTransition },
            exitTransition = { Animations.exitTransition },
            popEnterTransition = { Animations.popEnterTransition },
            popExitTransition = { Animations.popExitTransition },
        ) {
            composable(Routes.EXCEPTIONS_LIST.route) {
                ExceptionsList().Screen(
                    currentSelectedId = null,
                    onExceptionClick = { navController.navigate("${Routes.EXCEPTION_DETAIL.route}/${it.id}") },
                    onBack = {},
                )
            }
            composable("${Routes.EXCEPTION_DETAIL.route}/{exceptionsID}") { entry ->
                val id = entry.arguments?.read { getStringOrNull("exceptionsID") }?.toLongOrNull()
                ExceptionDetailsScreen().Screen(navController = navController, exceptionId = id)
            }
        }
    }
}
