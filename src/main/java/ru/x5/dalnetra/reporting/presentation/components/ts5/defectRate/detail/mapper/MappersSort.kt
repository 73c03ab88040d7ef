/*
 * Converts defect-rate sort settings between the domain and UI models in both directions, field by
 * field, while the direction is converted by shared data-table mappers.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateOrderField
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateSortUi

/**
 * Both enum mappers are exhaustive when expressions with no else branch, so adding a field
 * constant stops compilation until a branch is added here.
 */
fun DefectRateOrderField.toUi(): DefectRateOrderFieldUi = when (this) {
    DefectRateOrderField.DATE -> DefectRateOrderFieldUi.DATE
}

/**
 * The field and direction are mapped separately; field uses the enum mapper above.
 */
fun DefectRateSort.toUi(): DefectRateSortUi =
    DefectRateSortUi(
        field = field.toUi(),
        direction = direction.toUi()
    )

fun DefectRateOrderFieldUi.toDomain(): DefectRateOrderField = when (this) {
    DefectRateOrderFieldUi.DATE -> DefectRateOrderField.DATE
}

fun DefectRateSortUi.toDomain(): DefectRateSort =
    DefectRateSort(
        field = field.toDomain(),
        direction = direction.toDomain()
    )
