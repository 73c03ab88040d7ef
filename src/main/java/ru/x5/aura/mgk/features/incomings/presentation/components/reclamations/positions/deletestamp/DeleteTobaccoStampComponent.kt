/*
 * Defines the contract of an MVI screen component for deleting stamps from a tobacco position of a
 * reclamation pallet. The screen sends Intent values in, observes State and is navigated by Route
 * values. These types are the four type arguments of BaseScreenComponent, and BackHandlerOwner
 * lets the component take system back presses.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Компонент экрана удаления КМ у табачной позиции паллеты претензии.
 *
 * Пользователь сканирует КМ, которые нужно удалить.
 */
interface DeleteTobaccoStampComponent : BaseScreenComponent<
    DeleteTobaccoStampComponent.Intent,
    DeleteTobaccoStampComponent.State,
    DeleteTobaccoStampComponent.Effect,
    DeleteTobaccoStampComponent.Route,
    >, BackHandlerOwner {
    /**
     * Navigation outcomes of the screen; because Route is sealed, a when over it must cover all
     * three cases.
     */
    sealed class Route: UiRoute {
        /** Показать сканер. */
        data object ShowScanner : Route()

        /** Удаление прошло успешно. */
        data object Success : Route()

        /** Назад. */
        data object Back : Route()
    }

    /**
     * No effect cases are declared inside it.
     */
    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object StartScan : Intent
        /**
         * Carries the scanned text of one stamp to remove.
         */
        data class HandleBarcode(val barcode: String) : Intent
        data object Back : Intent
    }

    /**
     * The reclamation, pallet and position fix which position's stamps are edited; isLoading
     * defaults to false.
     */
    data class State(
        val reclamation: Reclamation,
        val pallet: ReclamationPallet,
        val position: ReclamationPalletPosition,
        val isLoading: Boolean = false,
    ) : UiState
}
