/*
 * Shared state and glue for the inspector's activity. Axer writes the server status flow and the
 * UI reads it, a composition local carries the data provider into the screens, and small helpers
 * show snackbars, cancel the notification and move navigation away from disabled flows.
 */
package io.github.evvenex

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavHostController
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.other.AxerServerStatus
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.presentation.navigation.FlowDestinations
import io.github.evvenex.internal.snackbarProcessor.SnackbarEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.KoinIsolatedContext
import org.koin.core.annotation.KoinInternalApi

/**
 * Reading it outside AxerContent fails at once with this error.
 */
internal val LocalAxerDataProvider = staticCompositionLocalOf<AxerDataProvider> {
    error("No AxerDataProvider provided")
}

/**
 * Written by Axer.runServerIfNotRunning and exposed read-only through isAxerServerRunning.
 */
internal val axerServerStatus = MutableStateFlow<AxerServerStatus>(AxerServerStatus.Stopped)

internal fun isAxerServerRunning(): StateFlow<AxerServerStatus> = axerServerStatus

/**
 * Id under which the inspector's notification is cancelled.
 */
internal const val AXER_NOTIFICATION_ID = 0xA7E5

internal fun cancelNotification(context: Context) {
    NotificationManagerCompat.from(context).cancel(AXER_NOTIFICATION_ID)
}

internal suspend fun showSnackbarEvent(event: SnackbarEvent, snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(event.message, duration = event.duration)
}

/**
 * Sends the user to the first enabled flow when the current route belongs to a disabled one.
 */
internal fun routeEffect(
    currentRoute: String?,
    selectedDestinations: List<FlowDestinations>,
    navController: NavHostController,
) {
    if (currentRoute == null) return
    // A null route, or one that belongs to no flow, leaves navigation alone.
    val flow = FlowDestinations.entries.firstOrNull { it.route == currentRoute } ?: return
    if (flow !in selectedDestinations) {
        // Goes to the first selected flow and pops the whole back stack with popUpTo(0) inclusive,
        // so back does not return to the disabled flow.
        navController.navigate(selectedDestinations.first().route) {
            popUpTo(0) { inclusive = true }
        }
    }
}

/**
 * Gives the inspector's screens Axer's own Koin container and data provider.
 */
@Composable
internal fun AxerContent(provider: AxerDataProvider, content: @Composable () -> Unit) {
    // Screens resolve Koin dependencies from Axer's isolated application instead of the host app's
    // global Koin.
    KoinIsolatedContext(IsolatedContext.app) {
        MaterialTheme {
            CompositionLocalProvider(LocalAxerDataProvider provides provider, content = content)
        }
    }
}

/**
 * The inspector's screen, opened by Axer.openAxerUI().
 */
class AxerActivity : ComponentActivity() {
    @OptIn(KoinInternalApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before composing, so the activity needs an initialized container; openAxerUI
        // calls openAxer only once the container is initialized.
        val provider = IsolatedContext.koin.scopeRegistry.rootScope.get<AxerDataProvider>()
        setContent {
            AxerContent(provider) { AxerUIEntryPointComposableSingletons.lambda115473311() }
        }
    }
}
