/*
 * User intents for the detail screen: retry, pull-to-refresh, back and opening the month sheet.
 * Each is a singleton object carrying no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface ApelsinReferralDetailIntent : UiIntent {
    data object RetryClicked : ApelsinReferralDetailIntent
    data object PullToRefresh : ApelsinReferralDetailIntent
    data object BackClicked : ApelsinReferralDetailIntent
    data object OpenMonthSheet : ApelsinReferralDetailIntent
}
