/*
 * Builds the Android UnaRouter from the current context, Koin-injected dependencies and the
 * activity result registry owner.
 */
package ru.x5.dalnetra.mrm_una.bridge.router

import android.app.Activity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.koinInject
import ru.x5.mrm.core.AppRouter
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeUnavailableFunctionality

@Composable
fun rememberUnaRouter(): UnaRouter {
    val context = LocalContext.current
    val appRouter: AppRouter = koinInject()
    val activityResultRegistryOwner = LocalActivityResultRegistryOwner.current
    val unavailableFunctionality: BridgeUnavailableFunctionality = koinInject()
    // remember has no keys, so the router is built once and keeps its first context and owner
    // across recompositions. A context that is not an Activity throws ClassCastException.
    return remember { AndroidUnaRouterImpl(context as Activity, appRouter, activityResultRegistryOwner, unavailableFunctionality) }
}
