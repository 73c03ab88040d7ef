/*
 * Turns domain loss category records into display rows whose fields are all Strings, one row per
 * record, keeping the list order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesCategoryUi

/**
 * rto goes through toInt before formatting; a null rto skips that conversion and reaches toUi as a
 * null Int.
 */
internal fun mapToCategoryUi(item: LossesCategoryModel): LossesCategoryUi {
    return LossesCategoryUi(
        name = item.name.toUi(),
        rto = item.rto?.toInt().toUi(),
        writeOff = item.writeOff.toUi(),
        inventories = item.inventories.toUi(),
        losses = item.losses.toUi(),
    )
}

internal fun List<LossesCategoryModel>.toUi(): List<LossesCategoryUi> {
    return map { mapToCategoryUi(it) }
}
