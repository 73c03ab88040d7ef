/*
 * Defines the contract for a screen that edits one goods-return position: what it shows, the
 * actions the UI sends, and the two ways it can exit. State holds the entered quantity and two
 * date-field states. From them it works out whether the dates are in order, the date limits for
 * each field, and whether Apply is allowed, with Mode deciding whether quantity, dates or both are
 * checked.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnEditPositionComponent : BaseScreenComponent<
        GoodsReturnEditPositionComponent.Intent,
        GoodsReturnEditPositionComponent.State,
        GoodsReturnEditPositionComponent.Effect,
        GoodsReturnEditPositionComponent.Route> {

    /**
     * Decides which inputs isApplyEnabled checks: only quantity, only dates, or both.
     */
    @Serializable
    enum class Mode {
        ONLY_QUANTITY,
        ONLY_DATES,
        QUANTITY_AND_DATES,
    }

    data class State(
        val position: GoodsReturnPosition,
        val mode: Mode,
        val quantity: Double? = null,
        val productionDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val expirationDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val isLoading: Boolean = false,
        val errorMessage: String? = null,
    ) : UiState {

        val isExistingPosition: Boolean
            get() = !position.isLocal && !position.isNew

        val areDatesCoherent: Boolean
            get() {
                // If either field has no valid date, the pair counts as in order. So only two
                // valid dates with expiration before production fail this check; equal dates pass.
                val production = productionDate.dateOrNull() ?: return true
                val expiration = expirationDate.dateOrNull() ?: return true

                return expiration >= production
            }

        // The expiration date if it is already past, otherwise today
        val maxProductionDate: LocalDate
            get() = expirationDate.tryExtractDate()
                ?.takeIf { it < LocalDate.now() }
                ?: LocalDate.now()

        /**
         * Goes through tryExtractDate, so a production date outside the allowed range still limits
         * the expiration field; empty or other states give null.
         */
        val minExpirationDate: LocalDate?
            get() = productionDate.tryExtractDate()

        val isApplyEnabled: Boolean
            get() = when (mode) {
                // In this mode the date fields are ignored, and a null or zero quantity turns
                // Apply off.
                Mode.ONLY_QUANTITY -> quantity != null && quantity != 0.0
                Mode.ONLY_DATES,
                Mode.QUANTITY_AND_DATES -> {
                    // Apply is turned off when QUANTITY_AND_DATES has a null or zero quantity,
                    // when either date field is in a state other than a valid date or empty (such
                    // as an out-of-range date), or when the dates are out of order.
                    val isEnabled =
                        !(
                                (
                                        mode == Mode.QUANTITY_AND_DATES &&
                                                (quantity == null || quantity == 0.0)
                                        ) ||
                                        !productionDate.isResolved() ||
                                        !expirationDate.isResolved() ||
                                        !areDatesCoherent
                                )
                    // If the position requires dates, at least one must be set. For example, two
                    // Empty fields pass the checks above but fail here.
                    isEnabled && if (position.areDatesRequired) {
                        productionDate.hasDate() || expirationDate.hasDate()
                    } else {
                        true
                    }
                }
            }

        private fun HaloDateTextFieldState.dateOrNull(): LocalDate? {
            return (this as? HaloDateTextFieldState.Date)?.date
        }

        /**
         * Empty counts as settled, so an unfilled field does not turn Apply off by itself;
         * out-of-range states do.
         */
        private fun HaloDateTextFieldState.isResolved(): Boolean {
            return this is HaloDateTextFieldState.Date ||
                    this is HaloDateTextFieldState.Empty
        }

        private fun HaloDateTextFieldState.hasDate(): Boolean {
            return this is HaloDateTextFieldState.Date
        }
    }

    sealed interface Intent : UiIntent {

        data class UpdateQuantity(
            val quantity: Double?,
        ) : Intent
        data class UpdateProductionDate(
            val state: HaloDateTextFieldState,
        ) : Intent
        data class UpdateExpirationDate(
            val state: HaloDateTextFieldState,
        ) : Intent

        data object ApplyClick : Intent
        data object BackClick : Intent
        data object SumClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Applied : Route
    }

    sealed interface Effect : UiEffect
}
