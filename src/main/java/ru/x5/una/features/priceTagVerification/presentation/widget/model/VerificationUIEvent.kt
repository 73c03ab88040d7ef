/*
 * Defines the verification widget's two UI events, Refresh and Init, as singleton objects.
 */
package ru.x5.una.features.pricetagverification.presentation.widget.model

import ru.x5.una.base.ui.BaseUiEvent

sealed class VerificationUIEvent : BaseUiEvent {

    object Refresh : VerificationUIEvent()

    object Init : VerificationUIEvent()
}
