/*
 * Lists the user actions sent to the detail screen: back, retry and refresh, sorting, reaching the
 * end of the list, scrolling down and opening a selection list.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI

interface PriceVerificationDetailIntent : UiIntent {
    data object BackClicked : PriceVerificationDetailIntent
    data object RetryClicked : PriceVerificationDetailIntent
    data object PullToRefresh : PriceVerificationDetailIntent
    /**
     * Carries the table column whose sorting should be toggled.
     */
    data class ToggleSort(val field: PriceVerificationDetailOrderFieldUI) : PriceVerificationDetailIntent
    data object ReachedEndList: PriceVerificationDetailIntent
    data object DownScroll: PriceVerificationDetailIntent
    data class OnOpenSelectionList(val selectionItem: Int): PriceVerificationDetailIntent
}
