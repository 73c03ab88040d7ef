/*
 * Immutable UI state for the detail screen. By default the header and table start in Loading,
 * filters take their own defaults, the widget type is the TS5 referral widget and no month is
 * selected. Changes go through copy, so each update yields a new state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

data class ApelsinReferralDetailState(
    val headerState: ApelsinReferralHeaderState = ApelsinReferralHeaderState.Loading,
    val tableState: ApelsinReferralTableState = ApelsinReferralTableState.Loading,
    val filterState: ApelsinReferralFilterState = ApelsinReferralFilterState(),
    val widgetType: WidgetType = WidgetType.APELSIN_REFERRAL_TS5,
    val selectedMonth: String? = null,
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false,
    val isBannerVisible: Boolean = false,
) : UiState
