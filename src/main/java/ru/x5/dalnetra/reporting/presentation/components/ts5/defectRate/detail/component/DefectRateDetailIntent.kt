/*
 * User actions for the defect-rate detail screen: a plain refresh, pull-to-refresh, opening
 * defect-rate selection, toggling sort on a UI order field and applying filters that carry a
 * domain-level sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateSort
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi

sealed interface DefectRateDetailIntent : UiIntent {
    data object Refresh : DefectRateDetailIntent
    data object PullToRefresh : DefectRateDetailIntent
    data object ShowDefectRateSelection : DefectRateDetailIntent

    data class ToggleSort(
        val field: DefectRateOrderFieldUi,
    ) : DefectRateDetailIntent

    /**
     * The sort defaults to null, so SetFilters() sends filters with no sort at all.
     */
    data class SetFilters(
        val sort: DefectRateSort? = null,
    ) : DefectRateDetailIntent
}
