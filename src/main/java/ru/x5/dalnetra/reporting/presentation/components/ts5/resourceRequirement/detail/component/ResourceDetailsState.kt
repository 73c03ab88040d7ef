/*
 * Holds the screen state: the detail load state, which starts as Loading, and a pull-to-refresh
 * flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ResourceDetailsState(
    val allState: AllDetailState = AllDetailState.Loading,
    val pullRefreshing: Boolean = false
) : UiState
