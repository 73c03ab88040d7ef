/*
 * Runs root-component startup on lifecycle creation. It starts connectivity reporting, then
 * fetches client triples in a coroutine and passes either the result or null to
 * coordinator.fetchLoadingState.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

private class OnCreateCallback(
    private val lifecycle: Lifecycle,
    private val component: DefaultRootComponent
) : Lifecycle.Callbacks {
    override fun onCreate() {
        // Unsubscribing first makes this callback fire only once.
        lifecycle.unsubscribe(this)
        component.connectivityReporter.start(component.lifecycle, component)
        component.launch(block = {
            fetchClientTriples(component).onValue {
                coordinator.fetchLoadingState(it)
                onClientTriplesFetched(component, it)
            }.onError {
                onClientTriplesFetchFailed(component)
                // On fetch failure with intro enabled, null is passed only if the intro itself
                // fails. With intro disabled, null is passed directly.
                if (debugConfiguration().introEnabled) {
                    component.introOrchestrator().startIntroOfScreen(ntpTraceId, IntroScreenKey.MainScreen).onError {
                        coordinator.fetchLoadingState(ts = null)
                    }
                } else {
                    coordinator.fetchLoadingState(ts = null)
                }
            }
        })
    }
}
