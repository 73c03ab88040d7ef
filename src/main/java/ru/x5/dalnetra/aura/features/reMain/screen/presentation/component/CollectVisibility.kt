/*
 * Feeds every Boolean from the observer's flow into a VisibilityCollector, which moves the
 * lifecycle, updates component state and signals firstEmission; the call suspends as long as the
 * flow keeps emitting.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import com.arkivanov.essenty.lifecycle.LifecycleRegistry

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

internal suspend fun collectVisibility(
    observer: suspend () -> Flow<Boolean>,
    onUpdate: (ReMainScreenComponent.State, Boolean) -> ReMainScreenComponent.State,
    initializeComponent: () -> Unit,
    lifecycle: LifecycleRegistry,
    component: DefaultReMainScreenComponent,
    firstEmission: CompletableDeferred<Unit>,
) {
    // observer is invoked once per call, so each call collects its own flow.
    observer().collect(
        VisibilityCollector(
            component = component,
            lifecycle = lifecycle,
            onUpdate = onUpdate,
            initializeComponent = initializeComponent,
            firstEmission = firstEmission,
        )
    )
}
