/*
 * Describes a verification document: its number, position totals, creation time and an optional
 * summary of price tag outcomes.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model

import kotlinx.datetime.LocalDateTime

data class VerifyPriceDocument(
    val documentNumber: String,
    val positionCount: Int,
    val printedPositionsCount: Int,
    val createdAt: LocalDateTime?,
    val summary: VerifyPriceDocumentSummary?
){
    companion object {
        /**
         * Uses an empty number, zero counts and a null creation time, but a zeroed summary object
         * rather than null.
         */
        val DEFAULT = VerifyPriceDocument("", 0, 0, null, VerifyPriceDocumentSummary.DEFAULT )
    }

    data class VerifyPriceDocumentSummary(
        val correctPriceTagCount: Int,
        val incorrectPriceTagCount: Int,
        val missedPriceTagCount: Int,
        val missedArticleCount: Int
    ){
        companion object {
            /**
             * All four counts start at zero.
             */
            val DEFAULT = VerifyPriceDocumentSummary(0, 0, 0, 0 )
        }
    }
}
