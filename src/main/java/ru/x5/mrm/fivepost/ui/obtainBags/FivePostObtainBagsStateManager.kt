/*
 * Holds the obtain-bags screen state and, on each update, replaces it with a changed copy that it
 * returns to the caller. Each method sets one field and keeps the rest, so calls may come in any
 * order. The mode is either Obtain or ChooseSelf, which carries the shelves and barcode.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import androidx.compose.ui.graphics.Color
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.domain.mapper.BagToObtainMapper
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIState
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIState.Mode.ChooseSelf
import ru.x5.mrm.fivepost.ui.obtainBags.model.FivePostObtainBagsUIState.Mode.Obtain
import ru.x5.una.features.scan.common.ui.model.UiBarcode

class FivePostObtainBagsStateManager : BaseStateManager<FivePostObtainBagsUIState>() {
    /**
     * Starts from the default UI state, and every update method assigns a new copy here.
     */
    override var state: FivePostObtainBagsUIState = FivePostObtainBagsUIState()

    fun updateBags(list: List<FivePostBagToObtainWrapper>): FivePostObtainBagsUIState {
        // Replaces the whole bag list and drops wrappers the mapper turns into null, so three
        // wrappers with one unmappable give two bags.
        state = state.copy(bags = list.mapNotNull(BagToObtainMapper))
        return state
    }

    fun updateStoreSummary(storeSummary: FivePostStoreSummaryEntity): FivePostObtainBagsUIState {
        state = state.copy(storeSummary = storeSummary)
        return state
    }

    fun updateIndicationColor(color: Color?): FivePostObtainBagsUIState {
        state = state.copy(indicationColor = color)
        return state
    }

    fun setModeObtain(): FivePostObtainBagsUIState {
        state = state.copy(mode = Obtain)
        return state
    }

    /**
     * A later setModeObtain discards these shelves and this barcode, since Obtain carries neither.
     */
    fun setModeChooseShelf(
        shelves: List<Shelf>,
        barcode: UiBarcode,
    ): FivePostObtainBagsUIState {
        state = state.copy(mode = ChooseSelf(shelves, barcode))
        return state
    }
}
