/*
 * Validation messages for one stack, where the var fields can be set after creation.
 */
package ru.x5.mrm.qualityHour.productDetail.ui.model

data class QualityHourStackErrors(
    val stackId: String,
    var expirationDate: String? = null,
    var quantity: String? = null,
) {
    /**
     * True if either message is set.
     */
    fun isExistsAnyError(): Boolean =
        expirationDate != null || quantity != null
}
