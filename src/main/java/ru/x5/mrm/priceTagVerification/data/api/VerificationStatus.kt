/*
 * Statuses sent by name; the mapper here produces only four of them.
 */
package ru.x5.mrm.priceTagVerification.data.api

enum class VerificationStatus {
    CHANGE_TAG,
    SCANNED_ITEM,
    CORRECT_TAG,
    REMOVE_TAG,
    REMOVED_TAG,
    CORRECTED_TAG
}
