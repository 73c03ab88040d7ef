/*
 * Lists the user actions of the acceptance screen as one sealed hierarchy, so a `when` over it can
 * be exhaustive. Events that carry input hold it as raw strings or as a nullable date.
 */
package ru.x5.mrm.acceptance.ui.acceptance.model

import java.time.LocalDateTime

sealed class AcceptanceUIEvent {
    class Init(val itemId: String) : AcceptanceUIEvent()
    class ReturnQuantity(val value: String) : AcceptanceUIEvent()
    object Back : AcceptanceUIEvent()
    object GkAuthSuccess : AcceptanceUIEvent()
    object OnSumClick : AcceptanceUIEvent()
    class OnChangeCount(val value: String) : AcceptanceUIEvent()
    class OnDateEditedEvent(val date: LocalDateTime?) : AcceptanceUIEvent()
    object OnAdoptClick : AcceptanceUIEvent()
    object OnSaveClick : AcceptanceUIEvent()
    object OnCorrectionClick : AcceptanceUIEvent()
}
