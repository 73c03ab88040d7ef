/*
 * Selection list state: items stay null until set, and a null index means nothing is selected.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class SelectionListState(
    val items: SelectionList? = null,
    val selectedItemIndex: Int? = null
) : UiState
