/*
 * Enumerates the five sort keys for UiSortMode; CATEGORY_UI4_CODE is the default.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

enum class UiSortType {
    CATEGORY_UI4_CODE,
    QUALITY,
    SUM,
    NAME,
    LAST_COUNTED,
}
