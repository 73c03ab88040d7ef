package ru.x5.aura.mgk.features.incomings.presentation.components.evsd

import ru.x5.aura.mgk.features.incomings.domain.model.EvsdCertificate
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Экран результата поиска ЕВСД
 */
interface EvsdSearchResultComponent : BaseScreenComponent<
        EvsdSearchResultComponent.Intent,
        EvsdSearchResultComponent.State,
        EvsdSearchResultComponent.Effect,
        EvsdSearchResultComponent.Route
        > {

    // receiptId, position and filter have no defaults, so every state must be built with them; the
    // rest start empty: not loading, selection mode off, no certificates, nothing selected.
    data class State(
        val receiptId: Long,
        val position: IncomingsPalletPosition,
        val filter: IncomingsPalletPosition.EvsdFilter,
        val isLoading: Boolean = false,
        val isSelectionMode: Boolean = false, // Режим выбора ЕВСД: активен ли (UI-состояние)
        val certificates: List<EvsdCertificate> = emptyList(),
        /**
         * Множество идентификаторов выбранных ЕВСД списка.
         */
        val selectedCertificateIds: Set<String> = emptySet(),
    ) : UiState

    sealed interface Effect : UiEffect

    // Being sealed, an exhaustive when over intents needs no else branch and must handle every
    // intent listed here.
    sealed interface Intent : UiIntent {
        // Переключаем активность режима выбора ЕВСД
        data object ToggleSelectionState : Intent
        data object GetEvsdList : Intent

        /**
         * Переключает выбор конкретного ЕВСД по тапу на строку.
         */
        data class ToggleCertificateSelection(val certificate: EvsdCertificate) : Intent

        // Снять выбор со всех ЕВСД
        data object DeselectAll : Intent

        // Выбрать все ЕВСД
        data object SelectAll : Intent

        // Отправить выбранные ЕВСД
        data object SendSelectedEvsd : Intent

        // Вернуться на предыдущий экран
        data object BackClicked : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * Leaves without passing any data back, unlike BackWithSelection, which carries the
         * receipt, the position and the certificates.
         */
        object Back : Route

        /**
         * Возврат на предыдущий экран с выбранными ЕВСД.
         */
        data class BackWithSelection(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val certificates: List<EvsdCertificate>,
        ) : Route
    }
}
