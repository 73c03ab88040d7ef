/*
 * Declares the contract of a deprecated MVI screen component for editing act disagreement details,
 * built on ScreenMviComponent with its own intent, state, effect and route types. Intents carry
 * user input and clicks, State holds the loaded details plus the editable text and error messages,
 * Effects ask for date and time pickers, and Routes describe leaving the screen or opening
 * defects.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ActDisagreementDetailsEdit

@Deprecated("")
interface ActsDisagreementDetailsEditComponent : ScreenMviComponent<
    ActsDisagreementDetailsEditComponent.Intent,
    ActsDisagreementDetailsEditComponent.State,
    ActsDisagreementDetailsEditComponent.Effect,
    ActsDisagreementDetailsEditComponent.Route,
    > {

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Carries both the invoice id and the act id, so the defects screen can be opened for one
         * specific act within an invoice.
         */
        data class OpenDefects(
            val invoiceId: Long,
            val actId: Long,
        ) : Route
    }

    sealed interface Intent : UiIntent {
        data object Init : Intent

        /**
         * A single intent serves every text input; the Field value says which input changed, so
         * adding an input needs a new Field entry rather than a new intent.
         */
        data class ChangeText(
            val field: Field,
            val value: String,
        ) : Intent

        data object SendClick : Intent
        data object DefectsClick : Intent
        data object SaveClick : Intent
        data object BackClick : Intent

        /**
         * The date is nullable, so a selection may arrive with no date at all.
         */
        data class DateSelected(val date: LocalDateTime?) : Intent
        data class TimeSelected(
            val hour: Int,
            val minute: Int,
        ) : Intent
    }

    enum class Field {
        PALLETS_PLAN,
        PALLETS_FACT,
        DESCRIPTION,
        VEHICLE_NUMBER,
        VEHICLE_TYPE,
        VEHICLE_STATUS,
        COMMISSION_DECISION,
        DIRECTOR,
        ACCEPTOR,
        SECURITY,
        DRIVER,
    }

    sealed interface Effect : UiEffect {
        /**
         * Holds two separate values, initial and selected, and either may be null.
         */
        data class ShowDatePicker(
            val initial: LocalDateTime?,
            val selected: LocalDateTime?,
        ) : Effect

        data class ShowTimePicker(
            val hour: Int,
            val minute: Int,
        ) : Effect
    }

    /**
     * Pallet counts are held as raw text, like every other input, and default to empty strings.
     * Nine inputs have an error string; the description and commission decision inputs have none.
     */
    data class State(
        val title: String? = null,
        val subtitle: String? = null,
        val details: ActDisagreementDetailsEdit? = null,
        val isLoading: Boolean = false,
        val palletsPlanText: String = "",
        val palletsFactText: String = "",
        val defectDescriptionText: String = "",
        val vehicleNumberText: String = "",
        val vehicleTypeText: String = "",
        val vehicleStatusText: String = "",
        val commissionDecisionText: String = "",
        val directorText: String = "",
        val acceptorText: String = "",
        val securityText: String = "",
        val driverText: String = "",
        val palletsPlanError: String? = null,
        val palletsFactError: String? = null,
        val vehicleNumberError: String? = null,
        val vehicleTypeError: String? = null,
        val vehicleStatusError: String? = null,
        val directorError: String? = null,
        val acceptorError: String? = null,
        val securityError: String? = null,
        val driverError: String? = null,
    ) : UiState
}
