/*
 * Defines the MVI contract for a screen that edits the quality details of one reclamation pallet
 * position. State fills its editable fields from the position, and its derived values set the date
 * limits and decide whether the apply action is allowed. Intents report user edits and clicks.
 * Routes carry navigation out, with Apply passing the whole current State onward.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.extensions.tryExtractDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationQualityPositionInfoComponent :
    BaseScreenComponent<ReclamationQualityPositionInfoComponent.Intent, ReclamationQualityPositionInfoComponent.State, ReclamationQualityPositionInfoComponent.Effect, ReclamationQualityPositionInfoComponent.Route> {

    /**
     * Every form field defaults from position, so building State from only reclamation, pallet and
     * position shows the stored values. Later copy() calls keep user edits while position itself
     * stays unchanged.
     */
    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val position: ReclamationPalletPosition,
        val defectCharacteristic: String? = position.defectCharacteristic,
        val commentary: String = position.commentary.orEmpty(),
        val manufacturerName: String = position.supplierName.orEmpty(),
        val productionDate: HaloDateTextFieldState = position.productionDateTime.toDateState(),
        val shelfLifeDate: HaloDateTextFieldState = position.shelfLifeDateTime.toDateState(),
        val defectCountText: String = position.defectCount.toInputText(),
        val availableQuantity: Double? = position.availableQuantity,
        val defectPercent: Double? = position.defectPercent,
        val defectCountError: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState {
        // Production date can be no later than today or than the shelf life date
        val maxProductionDate: LocalDate =
            minOf(shelfLifeDate.tryExtractDate() ?: LocalDate.now(), LocalDate.now())

        /**
         * This is null while the production date field yields no date, which leaves the shelf life
         * date with no lower limit.
         */
        val minShelfLifeDate: LocalDate? = productionDate.tryExtractDate()

        val isEditable: Boolean
            get() = reclamation.isEditable && position.isManualEditable

        /**
         * A comma decimal separator is accepted, so "2,5" becomes 2.5. Empty or non-numeric text
         * gives null.
         */
        val defectCountValue: Double?
            get() = defectCountText.replaceCommaToPoint().toDoubleOrNull()

        /**
         * Every condition must hold. For example, a count of "0" fails because 0.0 is not above
         * zero, and a half-typed date fails because it is not a HaloDateTextFieldState.Date.
         */
        val canApply: Boolean
            get() {
                // The getter result is copied into a local value so the null check smart-casts it
                // for the comparison with zero.
                val currentDefectCountValue = defectCountValue
                return isEditable &&
                        !isLoading &&
                        defectCharacteristic.isNullOrBlank().not() &&
                        manufacturerName.isNotBlank() &&
                        currentDefectCountValue != null &&
                        currentDefectCountValue > 0.0 &&
                        !defectCountError &&
                        productionDate is HaloDateTextFieldState.Date &&
                        shelfLifeDate is HaloDateTextFieldState.Date
            }
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent

        data object DefectCharacteristicClick : Intent

        /**
         * The value is nullable to match State.defectCharacteristic, and canApply treats null the
         * same as blank.
         */
        data class DefectCharacteristicChanged(
            val value: String?
        ) : Intent

        data class CommentaryChanged(
            val value: String
        ) : Intent

        data class ManufacturerNameChanged(
            val value: String
        ) : Intent

        data class ProductionDateChanged(
            val value: HaloDateTextFieldState
        ) : Intent

        data class ShelfLifeDateChanged(
            val value: HaloDateTextFieldState
        ) : Intent

        data class DefectCountChanged(
            val value: String
        ) : Intent

        data object ApplyClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * Apply carries the full State snapshot, so the receiver gets the edited fields together
         * with the original reclamation, pallet and position.
         */
        data class Apply(
            val state: State
        ) : Route

        data class SelectDefectCharacteristic(
            val selectedValue: String?
        ) : Route
    }

    /**
     * Effect declares no subtypes here, so this contract defines no one-off effects of its own.
     */
    sealed interface Effect : UiEffect
}
