/*
 * Holds the immutable verification screen state; its defaults give an empty product and filter
 * list with both button flags off.
 */
package ru.x5.mrm.priceTagVerification.ui.model

import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagFilter
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagVerification

data class PriceTagVerificationUIState(
    val productList: List<UiPriceTagVerification> = emptyList(),
    val isPrintButtonVisible: Boolean = false,
    val filterList: List<UiPriceTagFilter> = emptyList(),
    val isCompleteButtonActive: Boolean = false,
)
