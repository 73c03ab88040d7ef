/*
 * Models the table as loading, empty, failed or loaded with SrtoTableUI rows, and
 * srtoDetailTableBlock's when handles all four cases.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.model.SrtoTableUI

sealed interface SrtoTableState {

    data object Loading : SrtoTableState

    data object Empty : SrtoTableState

    data object Error : SrtoTableState

    data class Content(
        val data: List<SrtoTableUI>,
    ) : SrtoTableState
}
