/*
 * Converts 2PI table response rows into domain models, copying both nullable fields unchanged.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.model.TwoPiTableResponse
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.model.TwoPiTableModel

internal fun TwoPiTableResponse.toDomain(): TwoPiTableModel {
    return TwoPiTableModel(
        groupProducts = groupProducts,
        writeoffPt = writeoffPt
    )
}

/**
 * Items are mapped one by one in their original order, and an empty list gives an empty list.
 */
internal fun List<TwoPiTableResponse>.toDomain(): List<TwoPiTableModel> {
    return this.map { it.toDomain() }
}
