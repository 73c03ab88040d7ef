package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5OrderField
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5Sort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5OrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5SortUi

/**
 * The when has no else branch, so adding a domain constant without a matching case is a compile
 * error rather than a silent fallback.
 */
internal fun RtoDailyTS5OrderField.toUi(): RtoDailyTS5OrderFieldUi = when(this) {
    RtoDailyTS5OrderField.RTO -> RtoDailyTS5OrderFieldUi.RTO
    RtoDailyTS5OrderField.HOURS -> RtoDailyTS5OrderFieldUi.HOURS
    RtoDailyTS5OrderField.TRAFFIC -> RtoDailyTS5OrderFieldUi.TRAFFIC
    RtoDailyTS5OrderField.AVG_CHECK -> RtoDailyTS5OrderFieldUi.AVG_CHECK
}

/**
 * The field and the direction are converted independently. The result keeps the same pairing of
 * column and direction.
 */
internal fun RtoDailyTS5Sort.toUi() = RtoDailyTS5SortUi(field.toUi(), direction.toUi())

/**
 * Matches by constant name, not by ordinal. The UI enum declares HOURS before RTO, so an
 * ordinal-based mapping would swap those two columns.
 */
internal fun RtoDailyTS5OrderFieldUi.toDomain(): RtoDailyTS5OrderField = when(this) {
    RtoDailyTS5OrderFieldUi.RTO -> RtoDailyTS5OrderField.RTO
    RtoDailyTS5OrderFieldUi.HOURS -> RtoDailyTS5OrderField.HOURS
    RtoDailyTS5OrderFieldUi.TRAFFIC -> RtoDailyTS5OrderField.TRAFFIC
    RtoDailyTS5OrderFieldUi.AVG_CHECK -> RtoDailyTS5OrderField.AVG_CHECK
}

/**
 * This is the inverse of RtoDailyTS5Sort.toUi, so a sort converted there and back keeps the same
 * column and direction.
 */
internal fun RtoDailyTS5SortUi.toDomain() = RtoDailyTS5Sort(field.toDomain(), direction.toDomain())
