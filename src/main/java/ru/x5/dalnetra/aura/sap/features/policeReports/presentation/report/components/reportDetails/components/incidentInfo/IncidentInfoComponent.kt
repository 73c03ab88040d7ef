/*
 * Declares the contract for an MVI component behind the incident-info step of a police report: an
 * incident date and time chosen through pickers, plus inventories whose product rows can be
 * deleted or have their quantities typed, stepped up or down. Callers send Intent values, and the
 * component exposes State with no side effects. State also derives the display strings, the
 * allowed date window and a completeness flag.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format
import kotlinx.datetime.minus
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface IncidentInfoComponent : MviComponent<IncidentInfoComponent.Intent, IncidentInfoComponent.State, NoEffect> {
    suspend fun flushPendingQuantities(): Boolean
    /**
     * Same-named field on State derives completeness; this flow carries such a value for
     * observers.
     */
    val isDataFilled: StateFlow<Boolean>

    sealed interface Intent : UiIntent {
        data object AddInventoriesClick : Intent

        data object DatePickFieldClick : Intent
        data object DatePickDismiss : Intent
        // A plain class rather than a data class, so two DateUpdated instances with the same date
        // are not equal.
        class DateUpdated(val newDate: LocalDate) : Intent

        data object TimePickFieldClick : Intent
        data object TimePickDismiss : Intent
        class TimeUpdated(val newTime: LocalTime) : Intent

        /* Строки продукции */

        class DeleteInventoryClick(val id: String) : Intent
        class DeleteProductClick(val id: String) : Intent
        // The quantity arrives as raw text, so parsing and validation fall to the handler.
        class ProductQuantityInput(
            val inventoryId: String,
            val productId: String,
            val input: String,
        ) : Intent
        // Unlike the other quantity intents it carries no inventoryId.
        class ProductQuantityFractionRejected(
            val productId: String,
        ) : Intent
        class ProductQuantityIncrement(val inventoryId: String, val productId: String) : Intent
        class ProductQuantityDecrement(val inventoryId: String, val productId: String) : Intent
    }

    data class State(
        val access: ReportStepAccess = ReportStepAccess.ReadOnly,
        val date: LocalDate? = null,
        val time: LocalTime? = null,
        val inventories: List<UiIncidentInventory> = emptyList(),

        val dialog: HaloDialogState? = null,
        val showDatePicker: Boolean = false,
        val showTimePicker: Boolean = false,
    ) : UiState {
        /**
         * Evaluated on every construction, including copy(), so the date window follows the
         * current clock.
         */
        private val todayDate = LocalDate.now()
        val maxDate: LocalDate = todayDate
        /**
         * Window is inclusive: if today is the 20th, minDate is the 6th.
         */
        val minDate: LocalDate = todayDate.minus(14, DateTimeUnit.DAY)

        val dateString: String? = date?.format(LocalDate.Format { date(LocalDateTimeFormat.dd_MM_yyyy) })
        val timeString: String? = time?.format(LocalTime.Format { time(LocalDateTimeFormat.hh_mm) })

        /**
         * isNotEmpty is needed because all returns true on an empty list.
         */
        val isDataFilled: Boolean = date != null && time != null &&
            inventories.isNotEmpty() && inventories.all { it.checked }
    }
}
