/*
 * Holds one composable content lambda that creates a navigation controller, reads the selected
 * exception id from its current back stack entry, and chooses a layout from the available width.
 * Above 800 dp the exceptions list sits beside a desktop navigation host; otherwise only a mobile
 * host is shown. Both hosts and the list share the one controller: list clicks navigate it, and
 * its back stack entry feeds the highlighted id back into the list on recomposition.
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
import io.github.evvenex.internal.presentation.navigation.exceptions.ExceptionsDesktopNavigation
import io.github.evvenex.internal.presentation.navigation.exceptions.ExceptionsMobileNavigation
import io.github.evvenex.internal.presentation.screens.exceptions.list.ExceptionsList

internal object ComposableSingletonsExceptionEntryPoint {

    @Suppress("UNCHECKED_CAST")
    val `lambda$1374158821`: @Composable () -> Unit =
        composableLambdaInstance(
            1374158821,
            false,
            @Composable {
                val navController = rememberNavController()
                // Delegated state, so every navigation change recomposes this block and recomputes
                // the selected id below.
                val currentBackEntry by navController.currentBackStackEntryAsState()

                // The "exceptionsID" argument is read as a string and parsed: "42" gives 42L,
                // while a missing entry, missing argument or text such as "abc" gives null, so no
                // row is marked selected.
                val currentSelectedID = currentBackEntry?.arguments?.read { getStringOrNull("exceptionsID") }?.toLongOrNull()
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    // Wide screens show the list and the detail side by side
                    val isLarge = maxWidth > 800.dp

                    if (isLarge) {
                        SplitScreen(
                            first = {
                                ExceptionsList().Screen(
                                    currentSelectedId = currentSelectedID,
                                    onExceptionClick = { exception ->
                                        navController.navigate("${Routes.EXCEPTION_DETAIL.route}/${exception.id}") {
                                            // Tapping the exception already on top reuses that
                                            // entry instead of stacking a duplicate.
                                            launchSingleTop = true
                                            // Entries above the list route are removed while the
                                            // list itself stays, so moving between exceptions
                                            // replaces the detail rather than growing the back
                                            // stack.
                                            popUpTo(Routes.EXCEPTIONS_LIST.route)
                                        }
                                    },
                                    onBack = {
                                        val currentRouteName = navController.currentBackStackEntry?.destination?.route
                                        if (currentRouteName != Routes.EXCEPTIONS_LIST.route) {
                                            // Pops only when the top route differs from
                                            // EXCEPTIONS_LIST.route.
                                            navController.popBackStack()
                                        }
                                    }
                                )
                            },
                            second = {
                                ExceptionsDesktopNavigation().Host(navController)
                            },
                        )
                    } else {
                        // Narrow screens render only the mobile host, with no separate list pane,
                        // driven by the same controller.
                        ExceptionsMobileNavigation().Host(navController)
                    }
                }
            }
        ) as @Composable () -> Unit
}
