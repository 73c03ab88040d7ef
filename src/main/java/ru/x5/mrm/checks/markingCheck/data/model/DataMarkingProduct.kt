/*
 * Holds the result of checking a marking code: optional product identity, a message, the sale
 * status and name-value details.
 */
package ru.x5.mrm.checks.markingCheck.data.model

class DataMarkingProduct(
    val plu: String?,
    val name: String?,
    val message: String,
    val status: MarkStatus,
    val infoList: List<Info>
) {
    class Info(
        val name: String,
        val value: String
    )

    /**
     * UNKNOWN covers any status string outside the three known ones.
     */
    enum class MarkStatus {
        NOT_MARKED,
        SALE_ALLOWED,
        SALE_FORBIDDEN,
        UNKNOWN
    }
}
