/*
 * Declares the contract for a screen that shows one box within a reclamation pallet position: the
 * state it renders, the user intents it accepts, the navigation routes it can emit, and the
 * one-off confirmation effects it shows. The state holds the reclamation, pallet, position and box
 * together with a mode. BoxPositionMode.from can derive that mode from the box. A separate suspend
 * call fetches the excise stamp picture as raw bytes.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBoxExciseStampSet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ReclamationAlcoholBoxComponent : BaseScreenComponent<
    ReclamationAlcoholBoxComponent.Intent,
    ReclamationAlcoholBoxComponent.State,
    ReclamationAlcoholBoxComponent.Effect,
    ReclamationAlcoholBoxComponent.Route> {

    /**
     * Each field except mode has a default, so mode must always be given when building a state.
     * The stamp list starts empty and both flags start false.
     */
    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val position: ReclamationPalletPosition,
        val box: ReclamationPalletBox,
        val exciseStampSets: List<ReclamationPalletBoxExciseStampSet> = emptyList(),
        val isExciseSet: Boolean = false,
        val isLoading: Boolean = false,
        val mode: BoxPositionMode,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Update : Intent
        data object BackClick : Intent
        data object StartScan : Intent
        data class HandleBarcode(val barcode: String) : Intent
        data class StartShortage(val force: Boolean = false) : Intent
        data class FinishShortage(val force: Boolean = false) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data object ShowScanner : Route
    }

    sealed interface Effect : UiEffect {
        data class ShowStartShortageConfirmation(val message: String) : Effect
        data class ShowFinishShortageConfirmation(val message: String) : Effect
    }

    enum class BoxPositionMode {
        CONFIRMATION,
        SHORTAGE;

        companion object {
            /**
             * Returns SHORTAGE only when all three conditions hold. For example, a VIOLATION box
             * with isCheckFinished true gives CONFIRMATION, and a null box gives CONFIRMATION too.
             */
            fun from(box: ReclamationPalletBox?): BoxPositionMode {
                return if (
                    box != null &&
                    box.checkStatus == ReclamationPalletBox.BoxCheckStatus.VIOLATION &&
                    !box.isCheckFinished
                ) {
                    SHORTAGE
                } else {
                    CONFIRMATION
                }
            }
        }
    }

    /**
     * The result is nullable, so callers must handle a missing picture. Because the function
     * suspends, it has to be called from a coroutine.
     */
    suspend fun loadExciseStampPicture(): ByteArray?
}
