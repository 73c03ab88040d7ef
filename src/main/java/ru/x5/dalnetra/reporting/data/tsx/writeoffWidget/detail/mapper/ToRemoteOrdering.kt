/*
 * Turns the domain sort choice into the ordering string sent to the server, or into null for no
 * ordering. The field picks a pair of constants, and the direction picks one of that pair.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffOrdering
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffOrderField
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model.WriteOffSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Example: field WEEK with direction DESC gives "-week", while any field with direction DEFAULT
 * gives null.
 */
fun WriteOffSort.toRemoteOrdering(): String? {
    return when (field) {
        WriteOffOrderField.YESTERDAY -> getOrdering(
            WriteOffOrdering.YESTERDAY_ASC,
            WriteOffOrdering.YESTERDAY_DESC
        )
        WriteOffOrderField.WEEK -> getOrdering(WriteOffOrdering.WEEK_ASC, WriteOffOrdering.WEEK_DESC)
        WriteOffOrderField.LAST_WEEK -> getOrdering(
            WriteOffOrdering.LAST_WEEK_ASC,
            WriteOffOrdering.LAST_WEEK_DESC
        )
        WriteOffOrderField.MONTH -> getOrdering(WriteOffOrdering.MONTH_ASC, WriteOffOrdering.MONTH_DESC)
        WriteOffOrderField.MONTH_UI_PERCENT -> getOrdering(
            WriteOffOrdering.MONTH_UI_PERCENT_ASC,
            WriteOffOrdering.MONTH_UI_PERCENT_DESC
        )
    }
}

/**
 * Every field branch shares this helper, so the DEFAULT-to-null rule holds for all fields alike.
 */
private fun WriteOffSort.getOrdering(asc: String, desc: String): String? {
    return when (direction) {
        SortDirection.ASC -> asc
        SortDirection.DESC -> desc
        SortDirection.DEFAULT -> null
    }
}
