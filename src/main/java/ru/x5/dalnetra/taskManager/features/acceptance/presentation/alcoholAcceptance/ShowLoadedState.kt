/*
 * Reducer passed to updateState: it copies the state with showDetails set to true and every other
 * field unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

internal data object ShowLoadedState : (AlcoholAcceptanceComponent.State) -> AlcoholAcceptanceComponent.State {

    override fun invoke(state: AlcoholAcceptanceComponent.State): AlcoholAcceptanceComponent.State {
        return state.copy(showDetails = true)
    }
}
