/*
 * Declares the MVI contract of the incoming-documents list screen: the state it renders, the
 * intents the UI sends, one-off effects and navigation routes. An implementation receives Intent
 * values and changes State by copying it, as the loading reducers and collector do. It emits
 * ShowQuantity to present invoices and Route values to leave the screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.model.UnaMigrationIncomingListItem

/**
 * Компонент экрана списка входящих документов.
 */
interface UnaMigrationIncomingListComponent : ScreenMviComponent<
    UnaMigrationIncomingListComponent.Intent,
    UnaMigrationIncomingListComponent.State,
    UnaMigrationIncomingListComponent.Effect,
    UnaMigrationIncomingListComponent.Route,
    > {

    /**
     * The default instance is an empty, idle screen with no error, on the OPENED tab with tabs
     * disabled. error holds a message, and null means no error.
     */
    @Stable
    data class State(
        val items: List<UnaMigrationIncomingListItem> = emptyList(),
        val isLoading: Boolean = false,
        val error: String? = null,
        val shipment: List<UnaMigrationInvoice>? = null,
        val selectedTab: UnaMigrationIncomingListTab = UnaMigrationIncomingListTab.OPENED,
        val isTabsEnabled: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {

        /** Сигнал авторизации в gk */
        data object GkAuthSuccess : Intent

        /**
         * Init carries no data.
         */
        data object Init : Intent

        /** Нажатие на кнопку "Назад" */
        data object BackClick : Intent

        /** Нажатие на кнопку "Создать акт" */
        data object CreateActClick : Intent

        /** Нажатие на таб */
        data class TabSelect(val tab: UnaMigrationIncomingListTab) : Intent

        /** Выбор накладной */
        data class ChoiceInvoice(
            val invoiceId: Long,
        ) : Intent

        /** Нажатие на акт. */
        data class ActClick(
            val actId: Long,
            val shipmentId: Long,
        ) : Intent
    }

    /**
     * ShowQuantity carries the invoice list itself, so whoever handles it does not need to read
     * State.
     */
    sealed interface Effect : UiEffect {
        /**
         * Эффект, уведомляющий о том, что нужно показать накладные
         */
        data class ShowQuantity(
            val invoices: List<UnaMigrationInvoice>,
        ) : Effect
    }

    /**
     * OpenDetails passes both the document id and the shipment id, the same pair of values that
     * ActClick carries.
     */
    sealed interface Route : UiRoute {
        /**
         * Роут, уведомляющий о том, что нужно перейти на экран документа
         */
        @Stable
        data class OpenDetails(val incomingId: Long, val shipmentId: Long) : Route

        /**
         * Back has no payload.
         */
        data object Back : Route
    }
}
