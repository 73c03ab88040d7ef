/*
 * Holds one composable lambda that shows PriceTagStatusFilter with CORRECT selected, a map of
 * counts per status and an empty callback; it can only run with a FlowColumnScope receiver.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.copmponents

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.PriceTagStatus

/**
 * The counts need not add up: CORRECT, INCORRECT and NO_PRODUCT sum to 50 against 54 for ALL, and
 * NO_PRODUCT is present with a count of zero.
 */
internal val priceTagStatusFilterPreview: @Composable FlowColumnScope.() -> Unit = {
    PriceTagStatusFilter(
        PriceTagStatus.CORRECT,
        mapOf(
            PriceTagStatus.ALL to 54,
            PriceTagStatus.CORRECT to 48,
            PriceTagStatus.INCORRECT to 2,
            PriceTagStatus.NO_PRODUCT to 0,
        ),
        {},
    )
}
