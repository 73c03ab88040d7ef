/*
 * Inputs the participants screen reacts to: Init with its screen data, retry after failure,
 * GkAuthSuccess, back, and a completion click for one participant.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants.model

import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsScreenData

sealed class LocalInventoryParticipantsUIEvent {

    class Init(val screenData: LocalInventoryParticipantsScreenData) : LocalInventoryParticipantsUIEvent()
    data object Retry: LocalInventoryParticipantsUIEvent()
    data object GkAuthSuccess : LocalInventoryParticipantsUIEvent()
    data object BackClick : LocalInventoryParticipantsUIEvent()
    /**
     * Identifies the participant whose completion was clicked.
     */
    class CompleteClick(val participantId: Int) : LocalInventoryParticipantsUIEvent()
}
