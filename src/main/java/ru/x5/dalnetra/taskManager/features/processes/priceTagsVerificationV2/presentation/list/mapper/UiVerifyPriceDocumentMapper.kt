/*
 * Maps a domain price-verification document to its list UI model and turns the creation timestamp
 * into display text; the user name and photo are always left null here.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceDocument
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.model.UiVerifyPriceDocument

fun VerifyPriceDocument.toUiVerifyPriceDocument() = UiVerifyPriceDocument(
    documentNumber = documentNumber,
    positionCount = positionCount,
    createdAt = parseDateTime(createdAt),
    userName = null,
    userPhoto = null,
)

/**
 * Returns an empty string when the timestamp is null or when formatting throws, so callers always
 * get non-null text.
 */
fun parseDateTime(dateTime: LocalDateTime?): String {
    return if (dateTime == null) ""
    else try {
        LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(dateTime)
    } catch (ex: Exception) {
        ""
    }.orEmpty()
}
