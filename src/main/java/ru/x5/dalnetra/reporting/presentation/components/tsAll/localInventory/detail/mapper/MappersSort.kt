package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryOrderField
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventorySort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventorySortUi

/**
 * The when has no else branch. A new domain member therefore fails compilation here until it has a
 * UI counterpart, instead of falling through to a default.
 */
internal fun LocalInventoryOrderField.toUi(): LocalInventoryOrderFieldUi {
    return when (this) {
        LocalInventoryOrderField.PLU_COUNT -> LocalInventoryOrderFieldUi.PLU_COUNT
        LocalInventoryOrderField.UI3 -> LocalInventoryOrderFieldUi.UI3
        LocalInventoryOrderField.LOSSES_PCT -> LocalInventoryOrderFieldUi.LOSSES_PCT
        LocalInventoryOrderField.LOSSES_VALUE -> LocalInventoryOrderFieldUi.LOSSES_VALUE
        LocalInventoryOrderField.DATE_LI -> LocalInventoryOrderFieldUi.DATE_LI
    }
}

internal fun LocalInventorySort.toUi() =
    LocalInventorySortUi(field = field.toUi(), direction = direction.toUi())

/**
 * Mirrors the mapping above, and both must change together so that a round trip returns the same
 * field. For example, LOSSES_PCT becomes LOSSES_PCT and back again.
 */
internal fun LocalInventoryOrderFieldUi.toDomain(): LocalInventoryOrderField {
    return when (this) {
        LocalInventoryOrderFieldUi.PLU_COUNT -> LocalInventoryOrderField.PLU_COUNT
        LocalInventoryOrderFieldUi.UI3 -> LocalInventoryOrderField.UI3
        LocalInventoryOrderFieldUi.LOSSES_PCT -> LocalInventoryOrderField.LOSSES_PCT
        LocalInventoryOrderFieldUi.LOSSES_VALUE -> LocalInventoryOrderField.LOSSES_VALUE
        LocalInventoryOrderFieldUi.DATE_LI -> LocalInventoryOrderField.DATE_LI
    }
}

internal fun LocalInventorySortUi.toDomain() =
    LocalInventorySort(field = field.toDomain(), direction = direction.toDomain())
