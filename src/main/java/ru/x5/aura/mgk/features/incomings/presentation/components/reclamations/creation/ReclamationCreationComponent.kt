/*
 * Declares the MVI contract for a screen that creates a reclamation pallet, optionally together
 * with a new reclamation. Intents carry the user's actions: selecting or clearing an incoming
 * receipt and pallet, toggling flags, choosing a type and confirming creation. State holds the
 * current selections and derives the screen mode from whether a reclamation is already present.
 * Routes describe navigation to the selection screens, to the result screen or back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationCreationComponent : BaseScreenComponent<
    ReclamationCreationComponent.Intent,
    ReclamationCreationComponent.State,
    ReclamationCreationComponent.Effect,
    ReclamationCreationComponent.Route> {

    /**
     * The screen does not store a Mode; State.mode derives it from the reclamation field.
     */
    @Serializable
    enum class Mode {
        CREATE_RECLAMATION_AND_PALLET, CREATE_PALLET
    }

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data object SelectIncoming : Intent

        data object SelectPallet : Intent

        data object Create : Intent

        data object ClearIncoming : Intent

        data object ClearPallet : Intent

        data class ToggleFrovCategory(val checked: Boolean) : Intent

        data class ToggleCreatedWithDriver(val checked: Boolean) : Intent

        data class SetReclamationType(val reclamationType: ReclamationType) : Intent

        data class SetAutoAdditionOfItems(val checked: Boolean) : Intent

        /**
         * clearPallet defaults to true, so the pallet is flagged for clearing unless the sender
         * passes false.
         */
        data class IncomingSelected(
            val incoming: Receipt,
            val clearPallet: Boolean = true
        ) : Intent

        data class SetPallet(
            val pallet: ReceiptPosition
        ) : Intent
    }

    /**
     * isAutoAdditionOfItemsEnable has no default, so every State construction must supply it;
     * every other field starts as null or false.
     */
    data class State(
        val isLoading: Boolean = false,
        val reclamation: Reclamation? = null,
        val receipt: Receipt? = null,
        val receiptPallet: ReceiptPosition? = null,
        val reclamationType: ReclamationType? = null,
        val addAllProducts: Boolean = false,
        val isFrovCategory: Boolean = false,
        val isCreatedWithDriver: Boolean = false,
        val isAutoAdditionOfItemsEnable: Boolean,
        val isAutoAdditionOfItems: Boolean = false,
        val canCreate: Boolean = false
    ) : UiState {
        /**
         * A null reclamationType yields false, as does any type other than QUALITY.
         */
        val isQualityReclamationType get() = reclamationType == ReclamationType.QUALITY
        /**
         * Example: a State built with an existing reclamation gives CREATE_PALLET; with
         * reclamation null it gives CREATE_RECLAMATION_AND_PALLET.
         */
        val mode get() = if (reclamation != null) Mode.CREATE_PALLET else Mode.CREATE_RECLAMATION_AND_PALLET
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        /**
         * isModeCreateReclamationAndPallet defaults to false, and pallet may be null.
         */
        data class OpenResultScreen(
            val isModeCreateReclamationAndPallet : Boolean = false,
            val reclamation: Reclamation,
            val reclamationType: ReclamationType,
            val pallet: ReclamationPallet?,
            val messageCreatePallet: String
        ) : Route

        /**
         * Both fields are nullable, so this route can be built before a receipt or reclamation
         * exists.
         */
        data class SelectPallet(
            val receipt: Receipt?, val reclamation: Reclamation?
        ) : Route

        data object SelectIncoming : Route

        data object Back : Route

    }
}
