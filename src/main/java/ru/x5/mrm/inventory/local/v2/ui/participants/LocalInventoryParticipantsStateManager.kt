/*
 * Keeps the participants screen's UI state and rebuilds it from domain data. update maps each
 * domain participant to a card field by field, translates its state, stores the cards as a Compose
 * snapshot list and clears the error flag. loadLocalInventoryParticipantsError drops the list and
 * raises the flag. Both assign the new state and return it, so callers get exactly what was
 * stored.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipant
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData.UiLocalInventoryParticipantState
import ru.x5.mrm.inventory.local.v2.ui.participants.model.LocalInventoryParticipantsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class LocalInventoryParticipantsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<LocalInventoryParticipantsUIState>() {
    override var state: LocalInventoryParticipantsUIState = LocalInventoryParticipantsUIState()

    /**
     * Texts read through resourceDelegate's lazyString delegates, from the count-completion and
     * confirm/cancel string resources.
     */
    val doYouConfirmCountCompletion by resourceDelegate.lazyString(R.string.do_you_confirm_count_completion)
    val localInventoryCalculationWillBeFinished by resourceDelegate.lazyString(
        R.string.local_inventory_calculation_will_be_finished
    )
    val confirm by resourceDelegate.lazyString(R.string.confirm)
    val cancel by resourceDelegate.lazyString(R.string.cancel)

    fun update(
        participants: List<LocalInventoryParticipant>
    ): LocalInventoryParticipantsUIState {
        // copy keeps every other field of the current state; an empty input gives an empty list,
        // not null, so it stays distinct from the error case.
        state = state.copy(
            participants = participants.map {
                mapUiLocalInventoryParticipantCards(it)
            }.toMutableStateList(),
            loadParticipantsError = false
        )
        return state
    }

    private fun mapUiLocalInventoryParticipantCards(
        localInventoryParticipant: LocalInventoryParticipant
    ) = UiLocalInventoryParticipantCardData(
        id = localInventoryParticipant.id,
        username = localInventoryParticipant.username,
        firstName = localInventoryParticipant.firstName,
        lastName = localInventoryParticipant.lastName,
        middleName = localInventoryParticipant.middleName,
        photo = localInventoryParticipant.photo,
        position = localInventoryParticipant.position,
        state = mapUiLocalInventoryParticipantState(
            localInventoryParticipant.localInventoryParticipantState
        )
    )

    /**
     * The when has no else, so an added participant state must be mapped here before the code
     * compiles.
     */
    private fun mapUiLocalInventoryParticipantState(
        localInventoryParticipantState: LocalInventoryParticipantState
    ): UiLocalInventoryParticipantState = when (localInventoryParticipantState) {
        LocalInventoryParticipantState.STARTED -> UiLocalInventoryParticipantState.STARTED
        LocalInventoryParticipantState.FINISHED -> UiLocalInventoryParticipantState.FINISHED
        LocalInventoryParticipantState.UNKNOWN -> UiLocalInventoryParticipantState.UNKNOWN
    }

    /**
     * Participants become null rather than empty, which sets a failed load apart from a load with
     * no participants.
     */
    fun loadLocalInventoryParticipantsError() = state.copy(
        participants = null,
        loadParticipantsError = true
    ).also {
        state = it
    }
}
