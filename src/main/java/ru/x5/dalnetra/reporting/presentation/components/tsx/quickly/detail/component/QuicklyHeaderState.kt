/*
 * Models the header's three states: loaded content carrying QuicklyHeaderUi, loading, or error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyHeaderUi

sealed interface QuicklyHeaderState {
    data class Content(val data: QuicklyHeaderUi) : QuicklyHeaderState
    data object Loading : QuicklyHeaderState
    data object Error : QuicklyHeaderState
}
