/*
 * Converts the report's sort state between domain and presentation models in both directions. The
 * field is mapped here and the direction is handed to the shared data-table mappers. Each field
 * constant maps to the constant with the same name, so a field converted to the UI model and back
 * returns the starting value.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderField
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteSortUi

/**
 * The when has no else branch, so adding a constant to the domain enum breaks compilation here
 * until a mapping is added.
 */
internal fun RtoCompleteOrderField.toUi(): RtoCompleteOrderFieldUi = when (this) {
    RtoCompleteOrderField.UI4 -> RtoCompleteOrderFieldUi.UI4
    RtoCompleteOrderField.RTO_Y2Y_QTY_PCT -> RtoCompleteOrderFieldUi.RTO_Y2Y_QTY_PCT
    RtoCompleteOrderField.RTO_Y2Y_RUB_PCT -> RtoCompleteOrderFieldUi.RTO_Y2Y_RUB_PCT
    RtoCompleteOrderField.RTO_QTY -> RtoCompleteOrderFieldUi.RTO_QTY
    RtoCompleteOrderField.RTO_RUB -> RtoCompleteOrderFieldUi.RTO_RUB
}

/**
 * Builds the UI sort from the field mapping above and the imported direction mapper.
 */
internal fun RtoCompleteSort.toUi(): RtoCompleteSortUi =
    RtoCompleteSortUi(field = field.toUi(), direction = direction.toUi())

/**
 * Inverse of the domain-to-UI field mapping; only the constant names link the two enums, so keep
 * both mappings in step when constants change.
 */
internal fun RtoCompleteOrderFieldUi.toDomain(): RtoCompleteOrderField = when (this) {
    RtoCompleteOrderFieldUi.UI4 -> RtoCompleteOrderField.UI4
    RtoCompleteOrderFieldUi.RTO_Y2Y_QTY_PCT -> RtoCompleteOrderField.RTO_Y2Y_QTY_PCT
    RtoCompleteOrderFieldUi.RTO_Y2Y_RUB_PCT -> RtoCompleteOrderField.RTO_Y2Y_RUB_PCT
    RtoCompleteOrderFieldUi.RTO_QTY -> RtoCompleteOrderField.RTO_QTY
    RtoCompleteOrderFieldUi.RTO_RUB -> RtoCompleteOrderField.RTO_RUB
}

/**
 * Mirror of RtoCompleteSort.toUi, combining the field mapping above with the imported direction
 * mapper.
 */
internal fun RtoCompleteSortUi.toDomain(): RtoCompleteSort =
    RtoCompleteSort(field = field.toDomain(), direction = direction.toDomain())
