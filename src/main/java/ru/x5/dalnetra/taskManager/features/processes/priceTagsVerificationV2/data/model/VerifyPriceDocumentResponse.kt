/*
 * Decodes a price-document verification reply with kotlinx.serialization, mapping wire keys such
 * as "id" onto clearer property names; an optional nested summary carries price tag and article
 * counts.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field lacks a default, so each key is required; summary may hold null. createdAt stays a
 * raw string.
 */
@Serializable
data class VerifyPriceDocumentResponse(
    @SerialName("id") val documentNumber: String,
    @SerialName("positionsCount") val positionCount: Int,
    @SerialName("printedPositionsCount") val printedPositionsCount: Int,
    @SerialName("creationDateTime") val createdAt: String,
    @SerialName("summary") val summary: VerifyPriceDocumentSummary?,
) {
    /**
     * All four counts are required Ints.
     */
    @Serializable
    data class VerifyPriceDocumentSummary(
        @SerialName("okPriceTagsCount") val correctPriceTagCount: Int,
        @SerialName("wrongPriceTagsCount") val incorrectPriceTagCount: Int,
        @SerialName("missingPriceTagsCount") val missedPriceTagCount: Int,
        @SerialName("missingArticlesCount") val missedArticleCount: Int,
    )
}
