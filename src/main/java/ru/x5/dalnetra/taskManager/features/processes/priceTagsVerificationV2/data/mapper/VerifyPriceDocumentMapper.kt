/*
 * Converts a document response into the domain document. It copies the counters directly, parses
 * the creation time leniently and maps the optional summary block field by field.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.data.model.VerifyPriceDocumentResponse
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument

fun VerifyPriceDocumentResponse.toVerifyPriceDocument(): VerifyPriceDocument {
    return VerifyPriceDocument(
        documentNumber = documentNumber,
        positionCount = positionCount,
        printedPositionsCount = printedPositionsCount,
        createdAt = parseDateTime(createdAt),
        summary = summary?.let {
            // A missing summary stays null in the domain model; otherwise its four counters are
            // copied unchanged.
            with(it) {
                VerifyPriceDocument.VerifyPriceDocumentSummary(
                    correctPriceTagCount = correctPriceTagCount,
                    incorrectPriceTagCount = incorrectPriceTagCount,
                    missedPriceTagCount = missedPriceTagCount,
                    missedArticleCount = missedArticleCount
                )
            }
        }
    )
}

/**
 * Parses with the ISO date-time format and turns any thrown exception into null. A malformed
 * timestamp therefore leaves createdAt null instead of failing the whole document mapping.
 */
private fun parseDateTime(dateTimeStr: String): LocalDateTime? =
    dateTimeStr.runCatching { LocalDateTimeFormat.dateTimeISO.parse(dateTimeStr) }.getOrNull()
