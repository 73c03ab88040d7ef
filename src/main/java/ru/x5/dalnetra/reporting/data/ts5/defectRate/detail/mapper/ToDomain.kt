/*
 * Converts a list of remote defect-rate table rows into domain item models, copying each field one
 * to one.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.model.DefectRateTableResponse
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateItemModel

fun List<DefectRateTableResponse>.toDomain(): List<DefectRateItemModel> =
    map { it.toDomain() }


/**
 * Nullable values pass through unchanged, so a key missing from the response stays null in the
 * domain model.
 */
private fun DefectRateTableResponse.toDomain(): DefectRateItemModel {
    return DefectRateItemModel(
        date = date,
        defectRate = defectRate,
        cycleTime = cycleTime,
        waitingTime = waitingTime,
        collectionTime = collectionTime,
        currentWeek = currentWeek
    )
}
