/*
 * Navigation outcomes the participants screen can emit: its own screen result, a login request, a
 * finished result typed for the document detail screen, or a plain back step.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants.model

import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailScreenResult
import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsScreenResult

sealed class LocalInventoryParticipantsRouteEvent {

    class Result(val screenResult: LocalInventoryParticipantsScreenResult) : LocalInventoryParticipantsRouteEvent()
    data object Login: LocalInventoryParticipantsRouteEvent()
    class Finished(val screenResult: LocalInventoryDocumentDetailScreenResult) : LocalInventoryParticipantsRouteEvent()
    data object Back : LocalInventoryParticipantsRouteEvent()
}
