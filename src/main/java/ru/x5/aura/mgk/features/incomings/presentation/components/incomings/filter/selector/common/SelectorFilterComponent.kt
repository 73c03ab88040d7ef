package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The filter receives a value only via Route.BackWithResult, which always carries a non-null
 * selection. Route.Back returns without one.
 */
interface SelectorFilterComponent :
    ScreenMviComponent<
        SelectorFilterComponent.Intent,
        SelectorFilterComponent.State,
        SelectorFilterComponent.Effect,
        SelectorFilterComponent.Route,
    >,
    BackHandlerOwner {
    /** Намерения пользователя. */
    sealed interface Intent : UiIntent {
        /** Изменение строки поиска. */
        data class Search(val query: String) : Intent

        /** Нажатие на вариант. */
        data class Select(val item: String) : Intent

        /** Нажатие на кнопку применения. */
        data object Apply : Intent

        /** Нажатие на кнопку возврата с экрана. */
        data object BackClick : Intent
    }

    /** Текущее состояние экрана. */
    data class State(
        /** Заголовок поля. */
        val title: StringResource,

        /** Элементы для отображения, в изначальном, загруженном списке. */
        val loadedItems: List<String>? = null,

        /** Элементы для отображения. */
        val itemsToShow: DataState<List<String>> = DataState.Loading(),

        /** Выбранный элемент списка. */
        val selected: String? = null,

        /** Строка поиска. */
        val searchQuery: String = "",

        /** Дополнительные данные. */
        val extraData: Any? = null,
    ) : UiState {
        /**
         * Apply stays disabled until the list has loaded and an item is selected. The search query
         * does not affect it. Because it is declared in the body, it is left out of equals and
         * hashCode, and it is recomputed on every copy.
         */
        val applyEnabled = loadedItems != null && selected != null
    }

    /** Эффект для отображения в UI. */
    sealed interface Effect : UiEffect

    /** Навигация между экранами. */
    sealed interface Route : UiRoute {
        /** Назад к фильтру с выбранным значением. */
        data class BackWithResult(val selected: String) : Route

        /** Возврат на предыдущий экран. */
        data object Back : Route
    }
}
