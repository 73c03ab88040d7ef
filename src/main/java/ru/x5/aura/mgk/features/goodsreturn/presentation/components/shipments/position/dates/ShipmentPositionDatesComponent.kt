/*
 * Defines the screen contract for editing a shipment position's production and expiration dates:
 * the state shown, the intents the UI sends and the routes that leave the screen. State derives
 * the bound each date must respect and whether Apply can be pressed. The extension functions
 * beside it use those bounds to mark each field state as a valid date or as out of range.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionDatesComponent :
    BaseScreenComponent<ShipmentPositionDatesComponent.Intent, ShipmentPositionDatesComponent.State, ShipmentPositionDatesComponent.Effect, ShipmentPositionDatesComponent.Route>,
    BackHandlerOwner {

    /**
     * The two bounds are initialised when an instance is built, so every copy recomputes them
     * against the current date. If today is the 10th and expiration holds the 5th,
     * maxProductionDate is the 5th. If expiration holds the 12th or no date, it is today.
     */
    data class State(
        val shipmentId: Long,
        val position: ShipmentPosition,
        val productionDate: HaloDateTextFieldState,
        val expirationDate: HaloDateTextFieldState,
        val isLoading: Boolean = false,
        val errorMessage: String? = null
    ) : UiState {

        /**
         * Минимальная из двух дат не может быть больше этой!
         */
        val maxProductionDate: LocalDate =
            expirationDate.tryExtractDate()?.takeIf { it < LocalDate.now() } ?: LocalDate.now()

        /**
         * Максимальная из двух дат не может быть меньше этой!
         */
        val minExpirationDate: LocalDate? = productionDate.tryExtractDate()

        /**
         * Only a plain Date yields a value here. An out-of-range state gives null, although
         * tryExtractDate would still return its date.
         */
        val parsedProductionDate: LocalDate?
            get() = (productionDate as? HaloDateTextFieldState.Date)?.date

        val parsedExpirationDate: LocalDate?
            get() = (expirationDate as? HaloDateTextFieldState.Date)?.date

        /**
         * Both fields must be a plain Date or Empty, and at least one must hold a date, so two
         * empty fields fail.
         */
        val isDatesCorrect: Boolean
            get() = productionDate.isAcceptable() && expirationDate.isAcceptable() &&
                (parsedProductionDate != null || parsedExpirationDate != null)

        val isApplyEnabled: Boolean
            get() = !isLoading && isDatesCorrect
    }

    sealed interface Intent : UiIntent {
        data class UpdateProductionDate(val state: HaloDateTextFieldState) : Intent
        data class UpdateExpirationDate(val state: HaloDateTextFieldState) : Intent
        data object Back : Intent
        data object Apply : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Applied : Route
    }
}
