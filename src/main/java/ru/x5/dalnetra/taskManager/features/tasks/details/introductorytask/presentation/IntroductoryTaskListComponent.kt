/*
 * Declares the contract of a paged, searchable list of introductory tasks: the state the screen
 * renders, the user intents it accepts, and the routes it can emit. Intents cover opening,
 * editing, resetting and closing search, switching tabs, loading the next page and refreshing.
 * Routes lead to a chosen task or back. State keeps the typed search text apart from the applied
 * query, and keeps whole-list loading flags apart from next-page flags.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface IntroductoryTaskListComponent : BaseScreenComponent<IntroductoryTaskListComponent.Intent, IntroductoryTaskListComponent.State, IntroductoryTaskListComponent.Effect, IntroductoryTaskListComponent.Route> {

    /**
     * By default the screen starts loading on the FOR_REVIEW tab with no items. isLoading and
     * isError describe the whole list, while isLoadingAppend and isAppendError describe only
     * next-page loads, alongside hasMore.
     */
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
        val appliedQuery: String? = null,
        val selectedTab: Tab = Tab.FOR_REVIEW,
        val items: List<TaskItemUi> = emptyList(),
        val hasMore: Boolean = false,
        val isLoadingAppend: Boolean = false,
        val isAppendError: Boolean = false,
    ) : UiState {
        /** Обрезанный запрос, если он не короче SEARCH_QUERY_MIN_LENGTH, иначе null. */
        val pendingFilterQuery: String?
            get() = searchQuery.trim().takeIf { it.length >= SEARCH_QUERY_MIN_LENGTH }
    }

    sealed interface Intent : UiIntent {
        /** Клик по кнопке «Назад». */
        data object OnBackClicked : Intent

        /** Открыть поле поиска. */
        data object SearchActiveChange : Intent

        /** Изменение текста поиска. */
        data class SearchQueryChange(val query: String) : Intent

        /** Выбор вкладки. */
        data class TabSelected(val tab: Tab) : Intent

        /** Клик по карточке. Параметр = taskId выбранной задачи. */
        data class TaskCardClick(val taskId: String) : Intent

        /** Сбросить поиск. */
        data object ResetSearchClicked : Intent

        /** Подгрузка следующей страницы. */
        data object AppendTasks : Intent

        /** Перезагрузить список. */
        data object RefreshTasks : Intent

        /** Закрыть поле поиска. */
        data object SearchInactiveChange : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /** Навигация на экран выбранной задачи. */
        data class OpenTask(val taskId: String) : Route
        /** Вернуться назад. */
        data object Back : Route
    }

    /**
     * Each tab carries a fixed string value, for example COMPLETED gives "completed".
     */
    enum class Tab(val queryValue: String) {
        FOR_REVIEW("for_review"),
        COMPLETED("completed"),
    }

    /**
     * label holds the Russian display text shown for each status.
     */
    enum class TaskStatus(val label: String) {
        NEW("Новое"),
        IN_PROGRESS("К ознакомлению"),
        OVERDUE("Просрочено"),
        COMPLETED("Ознакомлен"),
    }

    /**
     * Only id through isImportant must be passed. The cover, the themes and both dates have
     * defaults of null or an empty list.
     */
    data class TaskItemUi(
        val id: String,
        val title: String,
        val date: String,
        val status: TaskStatus,
        val isImportant: Boolean,
        val coverUrl: String? = null,
        val themes: List<String> = emptyList(),
        val deadlineDate: String? = null,
        val completedDate: String? = null,
    )

    companion object {
        /**
         * For example, a searchQuery of "  ab " trims to "ab", which has length 2, so
         * pendingFilterQuery is null. A query of "abc" passes as is.
         */
        const val SEARCH_QUERY_MIN_LENGTH = 3
    }
}
