/*
 * Removes quantity without CIS from a write-off position, sending the expiration date together
 * with a production date derived from it, then maps the returned position and attaches its photo
 * when one is found.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper.WriteOffDocumentTypedPositionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

internal suspend fun WriteOffRepositoryImpl.deleteWithoutCisBlock(
    expirationDate: String,
    shelfLife: Int,
    documentId: Long,
    positionId: Long
): WriteOffDocumentTypedPosition {
    val productionDate = expirationDate?.let {
        // If the text does not parse in this format, productionDate is null and the call still
        // goes ahead with only the expiration date.
        LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parseOrNull(it)
    }?.let { date ->
        val tz = TimeZone.currentSystemDefault()
        val expirationDateInstant = date.toInstant(tz)
        // Subtracts whole calendar days in the system time zone; for example, shelfLife 30 moves
        // the moment back 30 days, and the time of day is then dropped by formatting only the
        // date.
        val productionDateInstant = expirationDateInstant.minus(shelfLife.toLong(), DateTimeUnit.DAY, tz)
        LocalDateTimeFormat.dd_MM_yyyy.format(productionDateInstant.toLocalDateTime(tz).date)
    }

    return writeOffApi.deleteWriteOffPositionQuantityWithoutCis(
        documentId = documentId,
        positionId = positionId,
        expirationDate = expirationDate,
        productionDate = productionDate,
    ).let {
        // Photos are only requested when the position has an article
        val photos = it.article?.let { plu -> productsCommonRepository.fetchPhotos(listOf(plu)) }
        // The photo is the fetched one whose plu equals the position's article; it is null when
        // there is no article or no match.
        WriteOffDocumentTypedPositionMapper(
            it,
            photos?.find { photo ->
                it.article == photo.plu
            }
        )
    }
}
