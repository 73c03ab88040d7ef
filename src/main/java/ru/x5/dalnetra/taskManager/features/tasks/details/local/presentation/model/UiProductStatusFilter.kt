/*
 * Enumerates the three product status filter choices: all, to be counted, accounted.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

enum class UiProductStatusFilter {
    ALL,
    TO_BE_COUNTED,
    ACCOUNTED,
}
