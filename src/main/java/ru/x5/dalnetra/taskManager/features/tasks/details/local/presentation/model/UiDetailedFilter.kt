/*
 * Lists the detailed filter options; MORE_THAN_QUANTUM is the only one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

enum class UiDetailedFilter {
    MORE_THAN_QUANTUM
}
