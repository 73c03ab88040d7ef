/*
 * Sealed set of events that the request-type chooser accepts; Init is its only event.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface RequestsTypeChooserUiEvent : BaseUiEvent {
    data object Init : RequestsTypeChooserUiEvent
}
