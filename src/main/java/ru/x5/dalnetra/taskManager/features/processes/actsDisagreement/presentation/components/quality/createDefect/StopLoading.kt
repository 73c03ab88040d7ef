/*
 * Counterpart of StartLoading: a stateless singleton that copies the given State with isLoading
 * cleared to false.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

internal object StopLoading : (CreateDefectComponent.State) -> CreateDefectComponent.State {

    override fun invoke(it: CreateDefectComponent.State): CreateDefectComponent.State =
        it.copy(isLoading = false)
}
