/*
 * Serves as the collector collectVisibility uses; for each Boolean it first moves the lifecycle,
 * then updates component state, then completes the shared firstEmission deferred, which anyone
 * awaiting it resumes on after the first value.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

// Возобновляет или ставит на паузу lifecycle по видимости, обновляет состояние и отмечает первое значение
internal class VisibilityCollector(
    private val initializeComponent: () -> Unit,
    private val lifecycle: LifecycleRegistry,
    private val component: DefaultReMainScreenComponent,
    private val firstEmission: CompletableDeferred<Unit>,
    private val onUpdate: (ReMainScreenComponent.State, Boolean) -> ReMainScreenComponent.State,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // Runs on every true value, not only the first, and always before the lifecycle
            // resumes.
            initializeComponent()
            lifecycle.resume()
        } else {
            lifecycle.pause()
        }
        with(component) {
            updateStateBy {
                onUpdate(this, value)
            }
        }
        // Completed last, once the lifecycle and state calls have returned; later values leave it
        // as is.
        firstEmission.complete(Unit)
    }
}
