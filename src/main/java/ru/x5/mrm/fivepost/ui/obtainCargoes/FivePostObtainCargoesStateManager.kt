/*
 * Keeps the obtain-cargoes UI state as one immutable value and replaces it with a copy on each
 * change. Each setter changes one field, keeps the others and returns the new state for the caller
 * to publish.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.fivepost.domain.mapper.CargoToObtainMapper
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIState

/**
 * Every method reads and writes the single state property, so the calls apply in the order they
 * are made.
 */
class FivePostObtainCargoesStateManager : BaseStateManager<FivePostObtainCargoesUIState>() {

    override var state: FivePostObtainCargoesUIState = FivePostObtainCargoesUIState()

    fun updateCargoes(cargoes: List<FivePostCargoToObtainEntity>): FivePostObtainCargoesUIState {
        // Each entity is converted through CargoToObtainMapper, and the whole list is replaced.
        val newCargoList = cargoes.map(CargoToObtainMapper)
        state = state.copy(
            cargoes = newCargoList
        )
        return state
    }

    fun updateStoreSummary(storeSummary: FivePostStoreSummaryEntity): FivePostObtainCargoesUIState {
        state = state.copy(
            storeSummary = storeSummary,
        )
        return state
    }

    /**
     * The mode decides which overlay or scanner the screen shows.
     */
    fun setMode(mode: FivePostObtainCargoesUIState.Mode): FivePostObtainCargoesUIState {
        state = state.copy(
            mode = mode
        )
        return state
    }

    fun setCanCreateIncident(canCreateIncident: Boolean): FivePostObtainCargoesUIState {
        state = state.copy(
            canCreateIncident = canCreateIncident,
        )
        return state
    }
}
