/*
 * Builds the root screen of the Axer UI. It reads the enabled features from the data provider and
 * turns them into an ordered list of destinations. It then shows an adaptive navigation suite that
 * wraps a navigation host. Snackbar events from the shared channel are collected once and shown
 * through one remembered SnackbarHostState, which the inner Scaffold hosts. The back stack's
 * current route drives both which item is selected and the routeEffect call. When no feature is
 * enabled, only a centered message is shown.
 */
package io.github.evvenex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import io.github.evvenex.axer.generated.resources.Res
import io.github.evvenex.axer.generated.resources.no_available_options
import io.github.evvenex.internal.domain.other.EnabledFeathers
import io.github.evvenex.internal.extentions.navigateSaveState
import io.github.evvenex.internal.extentions.successData
import io.github.evvenex.internal.presentation.navigation.FlowDestinations
import io.github.evvenex.internal.presentation.navigation.MainNavigation
import io.github.evvenex.internal.snackbarProcessor.snackbarEvents
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

@Suppress("SpellCheckingInspection")
internal object AxerUIEntryPointComposableSingletons {
    /**
     * The composable content is stored as a lambda value on the object, so every caller shares one
     * lambda instance.
     */
    internal val lambda115473311: @Composable () -> Unit = {
        val navController = rememberNavController()
        val currentBackStack by navController.currentBackStackEntryAsState()

        val currentRoute = currentBackStack?.destination?.route
        val dataProvider = LocalAxerDataProvider.current

        val feathers by dataProvider.enabledFeatures.successData()
            .filterNotNull()
            .collectAsStateWithLifecycle(EnabledFeathers.Default)
        val availableDestinations = remember(feathers) {
            // The order of the add calls sets the order of the navigation items and the start
            // destination. For example, with only logs and database enabled, the list is
            // [LOG_VIEW, DATABASE_FLOW] and the host starts at LOG_VIEW. The list is rebuilt only
            // when feathers changes, and EnabledFeathers.Default is used until the first
            // successful value arrives.
            buildList {
                if (feathers.isRequestsEnabled) add(FlowDestinations.REQUESTS_FLOW)
                if (feathers.isExceptionEnabled) add(FlowDestinations.EXCEPTIONS_FLOW)
                if (feathers.isLogsEnabled) add(FlowDestinations.LOG_VIEW)
                if (feathers.isDatabaseEnabled) add(FlowDestinations.DATABASE_FLOW)
            }
        }

        val snackbarHostState = remember { SnackbarHostState() }

        LaunchedEffect(Unit) {
            // Each event is shown in its own coroutine so the channel keeps being drained
            for (event in snackbarEvents) {
                // The launched coroutines are children of the LaunchedEffect scope, so any pending
                // snackbars are cancelled when this content leaves composition.
                launch {
                    showSnackbarEvent(event, snackbarHostState)
                }
            }
        }
        Surface {
            if (availableDestinations.isNotEmpty()) {
                // The effect restarts, cancelling the previous run, whenever the destination list
                // or the current route changes.
                LaunchedEffect(availableDestinations, currentRoute) {
                    routeEffect(
                        currentRoute = currentRoute,
                        selectedDestinations = availableDestinations,
                        navController = navController
                    )
                }

                // The items lambda is remembered against its inputs so it is recreated only when
                // the list, the route or the controller changes. While currentRoute is still null,
                // no item is marked selected.
                val navigationItems = remember<NavigationSuiteScope.() -> Unit>(availableDestinations, currentRoute, navController) {
                    {
                        availableDestinations.forEach { destination ->
                            item(
                                selected = destination.route == currentRoute,
                                onClick = { navController.navigateSaveState(destination.route) },
                                icon = {
                                    Icon(destination.icon, contentDescription = null)
                                },
                                label = {
                                    Text(
                                        stringResource(
                                            destination.label,
                                        ),
                                    )
                                },
                            )
                        }
                    }
                }

                // NavigationSuiteScaffold chooses the navigation layout from the window size, so
                // the same items serve every screen size.
                NavigationSuiteScaffold(
                    navigationSuiteItems = navigationItems
                ) {
                    // Zero content insets stop the inner Scaffold from adding system-bar padding.
                    // Because it also has no top or bottom bar, paddingValues stay zero.
                    val contentWindowInsets = WindowInsets(0, 0, 0, 0)

                    Scaffold(
                        snackbarHost = { SnackbarHost(snackbarHostState) },
                        contentWindowInsets = contentWindowInsets,
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Calling first() cannot throw here, because this branch runs only
                            // when availableDestinations is not empty. A new MainNavigation is
                            // created on each recomposition of this block.
                            MainNavigation().Host(
                                startDestination = availableDestinations.first(),
                                navController = navController
                            )
                        }
                    }
                }
            } else {
                // This fallback is reached when all four feature flags are false, so neither the
                // navigation suite nor the snackbar host is composed.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(Res.string.no_available_options)
                    )
                }
            }
        }
    }
}
