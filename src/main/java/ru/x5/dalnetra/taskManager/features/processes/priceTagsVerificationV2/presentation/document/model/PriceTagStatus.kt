/*
 * Lists the statuses a price-tag filter option can carry, including ALL.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model

enum class PriceTagStatus(
) {
    ALL,
    CORRECT,
    INCORRECT,
    NO_PRODUCT
}
