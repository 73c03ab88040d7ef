package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoOrderField
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailySortUi

/**
 * This when has no else branch, so adding a constant to either enum stops compilation until both
 * mapping directions handle it.
 */
fun RtoOrderField.toUi(): RtoDailyOrderFieldUi {
    return when (this) {
        RtoOrderField.RTO -> RtoDailyOrderFieldUi.RTO
        RtoOrderField.RTO_SHARE -> RtoDailyOrderFieldUi.RTO_SHARE
    }
}

fun RtoSort.toUi(): RtoDailySortUi {
    return RtoDailySortUi(
        field = field.toUi(),
        direction = direction.toUi()
    )
}

fun RtoDailyOrderFieldUi.toDomain(): RtoOrderField {
    return when (this) {
        RtoDailyOrderFieldUi.RTO -> RtoOrderField.RTO
        RtoDailyOrderFieldUi.RTO_SHARE -> RtoOrderField.RTO_SHARE
    }
}

/**
 * This is the inverse of RtoSort.toUi, so converting a field there and back gives the same
 * constant.
 */
fun RtoDailySortUi.toDomain(): RtoSort {
    return RtoSort(
        field = field.toDomain(),
        direction = direction.toDomain()
    )
}
