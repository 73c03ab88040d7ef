/*
 * Holds the quantity entry state for a position and works out which actions are allowed. Change
 * uses the correction as entered, while Sum adds the correction to the counted quantity. Each
 * action needs its value to be from 0 to 999,999.999, with the sheet enabled and not loading. If
 * that value exceeds the incoming quantity and shelf life is needed, a production date or a shelf
 * life date must also be set.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ReclamationQuantityPositionCountBottomSheetState(
    val goodsName: String,
    val plu: String,
    val uomCode: UomCode,
    val countedQuantity: Double?,
    val incomingQuantity: Double?,
    val correctionQuantity: Double? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val productionDateTime: LocalDateTime? = null,
    val shelfLifeDateTime: LocalDateTime? = null,
    val isShelfLifeLocked: Boolean = false,
    val shelfLifeNecessity: Boolean = false,
    val withHours: Boolean = false,
    val isNew: Boolean = false,
) : UiState {
    val canChange: Boolean
        get() = isActionEnabled(expression = changeQuantity) && datesSatisfiedFor(quantity = changeQuantity)

    val canSum: Boolean
        get() = isActionEnabled(expression = sumQuantity) && datesSatisfiedFor(quantity = sumQuantity)

    val canApply: Boolean
        get() = canChange

    val changeQuantity: Double?
        get() = correctionQuantity

    /**
     * Null when no correction is entered, which disables Sum. A missing counted quantity counts as
     * zero: correction 3 with counted 2 gives 5.0, and with counted null gives 3.0.
     */
    val sumQuantity: Double?
        get() = correctionQuantity?.plus(other = countedQuantity ?: 0.0)

    val isDatesRequired: Boolean
        get() = isDatesRequiredFor(quantity = (correctionQuantity ?: 0.0) + (countedQuantity ?: 0.0))

    /**
     * The comparison is strict, so incoming 5 with quantity 5 needs no dates. A null incoming
     * quantity counts as 0.
     */
    fun isDatesRequiredFor(quantity: Double?): Boolean =
        isEnabled && shelfLifeNecessity && quantity != null && (incomingQuantity ?: 0.0) < quantity

    private fun datesSatisfiedFor(quantity: Double?): Boolean =
        !isDatesRequiredFor(quantity = quantity) || productionDateTime != null || shelfLifeDateTime != null

    private fun isActionEnabled(expression: Double?): Boolean =
        isEnabled && !isLoading && expression != null && expression >= 0.0 && expression <= 999_999.999
}
