/*
 * Sealed set of screen inputs: loading a task by its id, printing, completing, going back, and
 * reports of a successful print or GK login.
 */
package ru.x5.mrm.activatedPriceTag.ui.model

sealed class PrintActivatedPriceTagTaskUiEvent {
    class Init(val id: Long) : PrintActivatedPriceTagTaskUiEvent()

    data object Print : PrintActivatedPriceTagTaskUiEvent()

    data object Complete : PrintActivatedPriceTagTaskUiEvent()

    data object BackClick : PrintActivatedPriceTagTaskUiEvent()

    data object SuccessPrintEvent : PrintActivatedPriceTagTaskUiEvent()

    data object GkAuthSuccess : PrintActivatedPriceTagTaskUiEvent()
}
