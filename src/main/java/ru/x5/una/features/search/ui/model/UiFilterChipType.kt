/*
 * Filter chips for search results; SearchUiState defaults to ALL.
 */
package ru.x5.una.features.search.ui.model

enum class UiFilterChipType {
    ALL,
    PROCESS_TYPES,
    TASK_TYPES,
    TASKS,
}
