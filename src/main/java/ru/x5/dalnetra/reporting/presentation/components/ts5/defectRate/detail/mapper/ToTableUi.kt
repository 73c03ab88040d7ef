/*
 * Maps defect-rate detail rows from the domain model to table rows, one row per item with nothing
 * filtered out.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateItemModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateItemTableModelUi

fun DefectRateItemModel.toTableUi(): DefectRateItemTableModelUi {

    // The three time columns keep their raw nullable numbers next to the compacted text, while
    // defectRate keeps only its text; date goes through toUi instead of toUiCompact.
    return DefectRateItemTableModelUi(
        date = date.toUi(),
        defectRate = defectRate.toUiCompact(),
        cycleTime = cycleTime.toUiCompact(),
        waitingTime = waitingTime.toUiCompact(),
        collectionTime = collectionTime.toUiCompact(),
        cycleTimeValue = cycleTime,
        waitingTimeValue = waitingTime,
        collectionTimeValue = collectionTime
    )
}

/**
 * Keeps input order and size, so an empty list gives an empty list.
 */
fun List<DefectRateItemModel>.toTableUi(): List<DefectRateItemTableModelUi> {

    return map { it.toTableUi() }
}
