/*
 * Declares the MVI contract for editing a quantity and an expiration date: the view sends Intent
 * values and reads State, and the third type argument is Nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.editQuantity

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

@Deprecated("")
interface EditQuantityComponent : MviComponent<EditQuantityComponent.Intent, EditQuantityComponent.State, Nothing> {

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object DataEnter : Intent
        /**
         * The quantity may be null, and State accepts a null quantity too, so an empty value can
         * be passed through.
         */
        class QuantityChange(val quantity: Float?) : Intent
        class ExpirationDateChange(val expirationDate: LocalDate) : Intent
    }

    /**
     * isExpirationDates is a var, unlike the other fields, so it can change on an instance without
     * copy; both flags default to false.
     */
    data class State(
        val quantity: Float?,
        val unit: ProductUnit,
        val expirationDate: LocalDate?,
        var isExpirationDates: Boolean = false,
        val isExpirationDateError: Boolean = false,
    ) : UiState
}

private const val PERMISSION_EXPIRATION_DATES_NEW_FIELDS_PD = "EXPIRATION_DATES_NEW_FIELDS_PD"
