/*
 * Converts sort settings between the domain and UI layers in both directions. Field and direction
 * enums map one-to-one to the constant of the same name, and the composite sort converts its field
 * and direction separately. toSortOrder gives the order one field should show: the current
 * direction when that field is the sorted one, otherwise DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailOrderField
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.model.PriceVerificationDetailSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailSortUI

fun PriceVerificationDetailOrderField.toUi(): PriceVerificationDetailOrderFieldUI =
    when (this) {
        PriceVerificationDetailOrderField.UI_NAME -> PriceVerificationDetailOrderFieldUI.UI_NAME
        PriceVerificationDetailOrderField.PERCENT_COMPLETION -> PriceVerificationDetailOrderFieldUI.PERCENT_COMPLETION
        PriceVerificationDetailOrderField.PLU_CNT_FACT -> PriceVerificationDetailOrderFieldUI.PLU_CNT_FACT
        PriceVerificationDetailOrderField.TOTAL -> PriceVerificationDetailOrderFieldUI.TOTAL
        PriceVerificationDetailOrderField.WRONG -> PriceVerificationDetailOrderFieldUI.WRONG
        PriceVerificationDetailOrderField.SHARE_WRONG -> PriceVerificationDetailOrderFieldUI.SHARE_WRONG
    }

fun SortDirection.toUi(): UISortOrder =
    when (this) {
        SortDirection.ASC -> UISortOrder.ASCENDING
        SortDirection.DESC -> UISortOrder.DESCENDING
        SortDirection.DEFAULT -> UISortOrder.DEFAULT
    }

/**
 * The UI sort is built by position, field first and direction second.
 */
fun PriceVerificationDetailSort.toUi() =
    PriceVerificationDetailSortUI(
        field.toUi(),
        direction.toUi()
    )

/**
 * Inverse of the domain-to-UI field mapping above; each constant maps back to the one of the same
 * name.
 */
fun PriceVerificationDetailOrderFieldUI.toDomain(): PriceVerificationDetailOrderField =
    when (this) {
        PriceVerificationDetailOrderFieldUI.UI_NAME -> PriceVerificationDetailOrderField.UI_NAME
        PriceVerificationDetailOrderFieldUI.PERCENT_COMPLETION -> PriceVerificationDetailOrderField.PERCENT_COMPLETION
        PriceVerificationDetailOrderFieldUI.PLU_CNT_FACT -> PriceVerificationDetailOrderField.PLU_CNT_FACT
        PriceVerificationDetailOrderFieldUI.TOTAL -> PriceVerificationDetailOrderField.TOTAL
        PriceVerificationDetailOrderFieldUI.WRONG -> PriceVerificationDetailOrderField.WRONG
        PriceVerificationDetailOrderFieldUI.SHARE_WRONG -> PriceVerificationDetailOrderField.SHARE_WRONG
    }

fun UISortOrder.toDomain(): SortDirection =
    when (this) {
        UISortOrder.ASCENDING -> SortDirection.ASC
        UISortOrder.DESCENDING -> SortDirection.DESC
        UISortOrder.DEFAULT -> SortDirection.DEFAULT
    }

fun PriceVerificationDetailSortUI.toDomain() =
    PriceVerificationDetailSort(
        field.toDomain(),
        direction.toDomain()
    )

/**
 * Example: with current sort (TOTAL, DESCENDING), toSortOrder(TOTAL) gives DESCENDING and
 * toSortOrder(WRONG) gives DEFAULT. A null receiver gives DEFAULT for every field.
 */
fun PriceVerificationDetailSortUI?.toSortOrder(forField: PriceVerificationDetailOrderFieldUI): UISortOrder {
    return if (this != null && this.field == forField) this.direction else UISortOrder.DEFAULT
}
