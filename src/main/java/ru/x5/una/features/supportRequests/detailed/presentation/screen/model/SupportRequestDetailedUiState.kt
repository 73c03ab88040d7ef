/*
 * Holds the detailed screen's state as one loadable request value, and a default-constructed state
 * starts as Loading.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.screen.model

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.supportRequests.detailed.presentation.model.UiSupportRequestDetailedFull

internal data class SupportRequestDetailedUiState(
    val uiSupportRequestDetailedFull: LoadableState<UiSupportRequestDetailedFull> = LoadableState.Loading,
) : BaseUiState
