/*
 * Holds the bag-details screen state and changes it through small setters, each copying the
 * current state with one field replaced, storing the copy and returning it for the caller to post.
 * The mode moves between bag details, seal-number entry and act printing, while other setters
 * toggle the car-number error and replace the bag.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.domain.mapper.ReturnToDistributionBagMapper
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState

class FivePostReturnToDistributionCenterBagDetailsStateManager :
    BaseStateManager<FivePostReturnToDistributionCenterBagDetailsUIState>() {

    /**
     * Starts from the default UI state; every setter copies from this value, so changes stack, for
     * example setting a mode keeps a bag stored earlier.
     */
    override var state: FivePostReturnToDistributionCenterBagDetailsUIState =
        FivePostReturnToDistributionCenterBagDetailsUIState()

    fun setModeBagDetails(): FivePostReturnToDistributionCenterBagDetailsUIState {
        val newState = state.copy(mode = FivePostReturnToDistributionCenterBagDetailsUIState.Mode.BagDetails)
        state = newState
        return state
    }

    /**
     * The printer list lives inside the PrintAct mode, so switching to any other mode drops it.
     */
    fun setModePrintAct(printers: List<FivePostPrinter>): FivePostReturnToDistributionCenterBagDetailsUIState {
        val newState = state.copy(mode = FivePostReturnToDistributionCenterBagDetailsUIState.Mode.PrintAct(printers))
        state = newState
        return state
    }

    /**
     * Changes only the error flag; the mode and bag stay as they were.
     */
    fun setNeedToShowNotEnteredCarNumberError(needToShow: Boolean): FivePostReturnToDistributionCenterBagDetailsUIState {
        val newState = state.copy(showUserNotEnteredCarNumberError = needToShow)
        state = newState
        return state
    }

    fun setModeEnterSealNumber(): FivePostReturnToDistributionCenterBagDetailsUIState {
        val newState =
            state.copy(mode = FivePostReturnToDistributionCenterBagDetailsUIState.Mode.EnterSealNumber)
        state = newState
        return state
    }

    /**
     * The database wrapper is converted by ReturnToDistributionBagMapper before it is stored, and
     * the mode and error flag are kept.
     */
    fun updateBag(bagWrapper: FivePostReturnToDistributionBagWrapper): FivePostReturnToDistributionCenterBagDetailsUIState {
        val newState = state.copy(bag = ReturnToDistributionBagMapper(bagWrapper))
        state = newState
        return state
    }
}
