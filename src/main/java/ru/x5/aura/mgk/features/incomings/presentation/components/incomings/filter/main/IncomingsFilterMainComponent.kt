/*
 * Defines the screen contract for editing an incomings filter in an MVI setup. The UI sends Intent
 * values, and the component exposes a State wrapping an editable UiIncomingsFilter. The component
 * leaves through a Route, either plain Back or BackWithResult carrying the domain filter. State
 * derives its button flags from the filter through the toFilter and isCorrect extensions, and the
 * interface also owns back handling through BackHandlerOwner.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.isCorrect
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.toFilter
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface IncomingsFilterMainComponent : ScreenMviComponent<
    IncomingsFilterMainComponent.Intent,
    IncomingsFilterMainComponent.State,
    IncomingsFilterMainComponent.Effect,
    IncomingsFilterMainComponent.Route
    >, BackHandlerOwner {

    // The payload-free Click intents only signal a tap. The Set, Update and Add intents carry the
    // new value, and their nullable payloads let a field be set to null.
    interface Intent : UiIntent {
        data object BackClick : Intent
        data object SupplierClick : Intent
        data object OrderNumberClick : Intent
        data object TtnNumberClick : Intent
        data object SupplyDateFromClick : Intent
        data object SupplyDateToClick : Intent
        data object PalletNumberClick : Intent
        data object TnNumberClick : Intent
        data object PluClick : Intent

        data class SetSupplier(val supplier: Supplier?) : Intent
        data class UpdateOrderNumber(val orderNumber: String?) : Intent
        data class UpdateTtnNumber(val ttnNumber: String?) : Intent
        /**
         * Either end of the period may be null independently, so a one-sided range can be
         * expressed.
         */
        data class UpdateTtnDatePeriod(val tnDatePeriod: Pair<LocalDate?, LocalDate?>) : Intent
        data class UpdateSupplierDateFrom(val date: HaloDateTextFieldState) : Intent
        data class UpdateSupplierDateTo(val date: HaloDateTextFieldState) : Intent
        data class UpdatePalletNumber(val palletNumber: String?) : Intent
        data class UpdateTnNumber(val tnNumber: String?) : Intent
        data class UpdatePlu(val plu: String?) : Intent

        /**
         * Unlike UpdatePlu, this always carries a non-null value.
         */
        data class AddPlu(val plu: String) : Intent
        data class UpdateGoodsName(val name: String?) : Intent
        data object Clear : Intent
        data object Apply : Intent
    }

    data class State(
        val uiFilter: UiIncomingsFilter,
        val isLoading: Boolean = false
    ) : UiState {
        /**
         * This is false while loading, and otherwise true only when the filter converted by
         * toFilter is not default.
         */
        val clearEnabled: Boolean
            get() = !isLoading && uiFilter.toFilter().isDefault.not()
        /**
         * This does not check isLoading, so Apply may stay enabled during loading whenever
         * isCorrect passes.
         */
        val applyEnabled: Boolean
            get() = uiFilter.isCorrect()
    }

    // Because Route is sealed, a when over it can be exhaustive without an else branch.
    sealed interface Route : UiRoute {
        data object Back : Route
        data object PluScanner : Route

        data object SupplierFilter : Route
        /**
         * Each number-filter route passes the archive flag and the currently selected value to the
         * next screen.
         */
        data class OrderNumberFilter(
            val isArchive: Boolean,
            val selected: String?
        ) : Route
        data class PalletNumberFilter(
            val isArchive: Boolean,
            val selected: String?
        ) : Route
        data class TtnNumberFilter(
            val isArchive: Boolean,
            val selected: String?,
        ) : Route
        data class TnNumberFilter(
            val isArchive: Boolean,
            val selected: String?
        ) : Route

        /**
         * Unlike Back, this hands the converted domain filter back to the caller.
         */
        data class BackWithResult(val filter: IncomingsFilter) : Route
    }

    // No effects are declared here.
    interface Effect : UiEffect

    // isArchive has no default and must always be given. Supply dates default to
    // HaloDateTextFieldState.Empty rather than null, while every other field defaults to null.
    data class UiIncomingsFilter(
        val isArchive: Boolean,
        val archiveFilterOff: Boolean? = null,
        val orderNumber: String? = null,
        val ttnNumber: String? = null,
        val ttnDatePeriod: Pair<LocalDate?, LocalDate?>? = null,
        val releaseDateFrom: LocalDateTime? = null,
        val releaseDateTo: LocalDateTime? = null,
        val supplier: Supplier? = null,
        val supplyDateFrom: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val supplyDateTo: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val palletNumber: String? = null,
        val tnNumber: String? = null,
        val plu: String? = null,
        val goodsName: String? = null,
        val typeCode: Receipt.Codes? = null,
    )

    companion object {
        /**
         * Because it is const in the companion, this compile-time value is reached as
         * IncomingsFilterMainComponent.PLU_MAX_LENGTH.
         */
        const val PLU_MAX_LENGTH = 500
    }
}
