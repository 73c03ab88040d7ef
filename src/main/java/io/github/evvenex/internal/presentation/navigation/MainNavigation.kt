/*
 * Builds the inspector's navigation graphs. Host maps each FlowDestinations route to that flow's
 * root content, and the database flow's root is a second, nested NavHost. The nested host makes
 * its own controller with rememberNavController, so database screens push and pop there while the
 * outer controller only switches flows. Database routes carry their arguments as path segments,
 * built with Routes.withArgs and read back here from the entry's saved state.
 */
package io.github.evvenex.internal.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.read
import io.github.evvenex.internal.presentation.screens.ComposableSingletonsExceptionEntryPoint
import io.github.evvenex.internal.presentation.screens.ComposableSingletonsRequestsEntryPoint
import io.github.evvenex.internal.presentation.screens.database.TableDetails
import io.github.evvenex.internal.presentation.screens.database.allQueries.AllQueriesScreen
import io.github.evvenex.internal.presentation.screens.database.rawQuery.RawQueryScreen
import io.github.evvenex.internal.presentation.screens.database.tableList.ListTables
import io.github.evvenex.internal.presentation.screens.logView.LogViewScreen

/**
 * Hosts the top-level flows; each flow keeps its own back stack.
 */
internal class MainNavigation {
    @Composable
    fun Host(startDestination: FlowDestinations, navController: NavHostController) {
        // Every FlowDestinations constant is registered below, so any startDestination value
        // resolves to a destination.
        NavHost(navController = navController, startDestination = startDestination.route) {
            composable(FlowDestinations.REQUESTS_FLOW.route) { ComposableSingletonsRequestsEntryPoint.`lambda$-615549490`() }
            composable(FlowDestinations.EXCEPTIONS_FLOW.route) { ComposableSingletonsExceptionEntryPoint.`lambda$1374158821`() }
            composable(FlowDestinations.LOG_VIEW.route) { LogViewScreen().Screen() }
            composable(FlowDestinations.DATABASE_FLOW.route) { DatabaseHost() }
        }
    }

    @Composable
    private fun DatabaseHost() {
        // This controller is separate from the outer one and is passed to the screens below, so
        // their navigate and popBackStack calls act only on the database stack.
        val navController = rememberNavController()
        NavHost(
            navController = navController,
            startDestination = Routes.DATABASE_LIST.route,
            enterTransition = { Animations.enterTransition },
            exitTransition = { Animations.exitTransition },
            popEnterTransition = { Animations.popEnterTransition },
            popExitTransition = { Animations.popExitTransition },
        ) {
            composable(Routes.DATABASE_LIST.route) { ListTables().Screen(navController) }
            // Matches paths like TABLE_DETAILS.withArgs("app.db", "users"), which is
            // "table_details/app.db/users", giving file "app.db" and table "users".
            composable("${Routes.TABLE_DETAILS.route}/{file}/{table}") { entry ->
                val file = entry.arguments?.read { getStringOrNull("file") } ?: return@composable
                val table = entry.arguments?.read { getStringOrNull("table") } ?: return@composable
                TableDetails().Screen(name = file, tableName = table, navController = navController)
            }
            composable("${Routes.RAW_QUERY.route}/{file}") { entry ->
                val file = entry.arguments?.read { getStringOrNull("file") } ?: return@composable
                RawQueryScreen().Screen(file = file, navController = navController)
            }
            composable("${Routes.LIST_QUERIES.route}/{file}") { entry ->
                val file = entry.arguments?.read { getStringOrNull("file") } ?: return@composable
                RawQueryScreen().Screen(file = file, navController = navController)
            }
            composable(Routes.ALL_QUERIES.route) { AllQueriesScreen(navController) }
        }
    }
}
