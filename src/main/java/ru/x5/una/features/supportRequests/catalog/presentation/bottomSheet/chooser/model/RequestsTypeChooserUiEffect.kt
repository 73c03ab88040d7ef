/*
 * Sealed marker for one-off effects of the request-type chooser; it declares no subtypes.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.bottomSheet.chooser.model

import ru.x5.una.base.ui.BaseUiEffect

sealed interface RequestsTypeChooserUiEffect : BaseUiEffect {
}
