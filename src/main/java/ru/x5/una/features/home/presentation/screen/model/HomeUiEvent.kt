/*
 * Lists home screen inputs: lifecycle, a detected barcode and notification permission actions.
 */
package ru.x5.una.features.home.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

sealed class HomeUiEvent : BaseUiEvent {
    data object Resume : HomeUiEvent()
    /**
     * Plain object, so unlike its siblings its toString is not just the name.
     */
    object Init : HomeUiEvent()

    class DetectedBarcode(val detectedBarcode: UiDetectedBarcode) : HomeUiEvent()

    data object NotGrantedNotificationPermission : HomeUiEvent()
    data object OpenSystemSettings : HomeUiEvent()
}
