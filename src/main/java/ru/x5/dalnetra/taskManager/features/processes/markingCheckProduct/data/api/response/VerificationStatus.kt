/*
 * Serializable outcome of a price tag check: correct, incorrect, or not found.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
enum class VerificationStatus {
    PRICE_TAG_CORRECT,
    PRICE_TAG_INCORRECT,
    NOT_FOUND
}
