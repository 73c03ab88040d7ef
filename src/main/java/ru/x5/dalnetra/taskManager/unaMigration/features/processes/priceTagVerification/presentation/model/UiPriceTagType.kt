/*
 * Lists the eight price tag kinds a verification item carries through its priceTagType field.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model

enum class UiPriceTagType {
    CHANGE_TAG,
    SCANNED_ITEM,
    CORRECT_TAG,
    PRINTED_TAG,
    REMOVE_TAG,
    REMOVED_TAG,
    SCAN_TAG,
    NO_PRODUCT_TAG
}
