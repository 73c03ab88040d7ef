/*
 * Names the six kinds of price tag entry the UI can show.
 */
package ru.x5.mrm.priceTagVerification.ui.component

enum class UiPriceTagType {
    CHANGE_TAG, SCANNED_ITEM, CORRECT_TAG, PRINTED_TAG, REMOVE_TAG, REMOVED_TAG
}
