package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesOrderField
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesSortUi

/**
 * A when with no else branch used as a value must cover every constant, so a new domain column
 * will not build until it is mapped here.
 */
internal fun CafeLossesOrderField.toUi(): CafeLossesOrderFieldUi = when (this) {
    CafeLossesOrderField.UI4 -> CafeLossesOrderFieldUi.UI4
    CafeLossesOrderField.LOSSES_RG_CNT -> CafeLossesOrderFieldUi.LOSSES_RG_CNT
    CafeLossesOrderField.LOSSES_RG_RUB -> CafeLossesOrderFieldUi.LOSSES_RG_RUB
    CafeLossesOrderField.LOSSES_RG_RATIO -> CafeLossesOrderFieldUi.LOSSES_RG_RATIO
    CafeLossesOrderField.LOSSES_CNT -> CafeLossesOrderFieldUi.LOSSES_CNT
    CafeLossesOrderField.LOSSES_RUB -> CafeLossesOrderFieldUi.LOSSES_RUB
}

/**
 * The column comes from the mapping above and the direction from the shared dataTable helper.
 */
internal fun CafeLossesSort.toUi(): CafeLossesSortUi = CafeLossesSortUi(
    field = field.toUi(),
    direction = direction.toUi(),
)

/**
 * This is the reverse of the domain-to-UI mapping. Its branches must stay paired with that one, or
 * a column would change on a round trip.
 */
internal fun CafeLossesOrderFieldUi.toDomain(): CafeLossesOrderField = when (this) {
    CafeLossesOrderFieldUi.UI4 -> CafeLossesOrderField.UI4
    CafeLossesOrderFieldUi.LOSSES_RUB -> CafeLossesOrderField.LOSSES_RUB
    CafeLossesOrderFieldUi.LOSSES_CNT -> CafeLossesOrderField.LOSSES_CNT
    CafeLossesOrderFieldUi.LOSSES_RG_RUB -> CafeLossesOrderField.LOSSES_RG_RUB
    CafeLossesOrderFieldUi.LOSSES_RG_CNT -> CafeLossesOrderField.LOSSES_RG_CNT
    CafeLossesOrderFieldUi.LOSSES_RG_RATIO -> CafeLossesOrderField.LOSSES_RG_RATIO
}

/**
 * The UI model is rebuilt into the domain sort, column and direction both.
 */
internal fun CafeLossesSortUi.toDomain(): CafeLossesSort = CafeLossesSort(
    field = field.toDomain(),
    direction = direction.toDomain(),
)
