/*
 * Defines the two sort directions, ascending and descending, used by UiSortMode.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

enum class UiSortDirection {
    ASC,
    DESC,
}
