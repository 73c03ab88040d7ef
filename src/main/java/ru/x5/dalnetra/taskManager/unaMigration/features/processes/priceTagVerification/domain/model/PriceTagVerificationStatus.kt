/*
 * Lists the states a price tag can take during verification; unlike PriceTagType, these entries
 * carry no codes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model

/**
 * Статусы актуальности ценника.
 */
enum class PriceTagVerificationStatus {
    CHANGE_TAG,
    SCANNED_ITEM,
    CORRECT_TAG,
    REMOVE_TAG,
    REMOVED_TAG,
    CORRECTED_TAG
}
