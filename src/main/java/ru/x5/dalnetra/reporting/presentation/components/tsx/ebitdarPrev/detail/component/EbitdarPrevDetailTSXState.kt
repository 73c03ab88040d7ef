/*
 * Holds the detail screen's state as one immutable value built from separate header, table and
 * filter section states.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The defaults give Loading sections, no selected period and both flags false.
 */
data class EbitdarPrevDetailTSXState(
    val headerState: EbitdarPrevHeaderTSXState = EbitdarPrevHeaderTSXState.Loading,
    val tableState: EbitdarPrevTableTSXState = EbitdarPrevTableTSXState.Loading,
    val filterState: EbitdarPrevFilterTSXState = EbitdarPrevFilterTSXState(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
) : UiState
