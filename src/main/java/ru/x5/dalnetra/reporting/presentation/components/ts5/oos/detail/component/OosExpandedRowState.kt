/*
 * Four states of one expanded row's category list.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosCategoryUi

/**
 * Only Content carries data; Loading, Empty and Error are singletons.
 */
sealed interface OosExpandedRowState {
    data object Loading : OosExpandedRowState
    data class Content(val data: List<OosCategoryUi>) : OosExpandedRowState
    data object Empty : OosExpandedRowState
    data object Error : OosExpandedRowState
}
