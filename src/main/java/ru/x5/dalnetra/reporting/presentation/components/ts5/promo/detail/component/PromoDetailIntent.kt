/*
 * User actions the promo detail screen accepts: reload, pull-to-refresh, toggle sorting on one
 * PromoOrderFieldUi field, toggle a row picked by employee id string, and set a nullable domain
 * sort together with a page size.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoSort
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi

sealed interface PromoDetailIntent : UiIntent {
    data object Refresh : PromoDetailIntent

    data object PullToRefresh : PromoDetailIntent

    data class ToggleSort(val field: PromoOrderFieldUi) : PromoDetailIntent

    data class ToggleRow(val employeeId: String) : PromoDetailIntent

    data class SetFilters(val sort: PromoSort?, val pageSize: Int) : PromoDetailIntent
}
