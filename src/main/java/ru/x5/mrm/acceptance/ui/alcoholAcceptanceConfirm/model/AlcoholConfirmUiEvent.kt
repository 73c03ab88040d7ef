/*
 * Models the inputs as a sealed hierarchy; Init and OnDateEditedEvent carry values, while the
 * other four events are payload-free singletons.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.model

import java.time.LocalDate

sealed class AlcoholConfirmUiEvent {
    class Init(val arrivalId: Long, val itemId: String, val boxId: Long) : AlcoholConfirmUiEvent()
    /**
     * Holds a LocalDate, so no time of day is passed.
     */
    class OnDateEditedEvent(val date: LocalDate) : AlcoholConfirmUiEvent()

    object BackClick : AlcoholConfirmUiEvent()
    object GkLoginSuccess : AlcoholConfirmUiEvent()
    object Shortage : AlcoholConfirmUiEvent()
    object Confirm : AlcoholConfirmUiEvent()

}
