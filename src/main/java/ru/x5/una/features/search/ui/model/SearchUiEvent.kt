/*
 * Defines the sealed set of user actions on the search screen, so a when over SearchUiEvent can
 * cover every case without an else branch.
 */
package ru.x5.una.features.search.ui.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.features.tasks.common.ui.model.UiTaskType

sealed class SearchUiEvent: BaseUiEvent {

    data object Init: SearchUiEvent()

    data object BackClick: SearchUiEvent()

    class FilterChipClick(val chipType: UiFilterChipType): SearchUiEvent()

    class SearchQueryChange(val searchQuery: String): SearchUiEvent()

    class TaskGroupClick(val type: UiTaskGroupType): SearchUiEvent()

    /**
     * Unlike group and process clicks, a task click carries an id alongside its type.
     */
    class TaskClick(val id: String, val type: UiTaskType): SearchUiEvent()

    class ProcessClick(val type: UiProcessType): SearchUiEvent()
}
