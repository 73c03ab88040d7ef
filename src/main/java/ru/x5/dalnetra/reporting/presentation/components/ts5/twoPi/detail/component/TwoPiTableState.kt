/*
 * Table status in four cases: loading, content holding a list of TwoPiTableUI, empty, or error;
 * only Content carries data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.model.TwoPiTableUI

sealed interface TwoPiTableState {
    data object Loading : TwoPiTableState
    data class Content(val data: List<TwoPiTableUI>) : TwoPiTableState
    data object Empty : TwoPiTableState
    data object Error : TwoPiTableState
}
