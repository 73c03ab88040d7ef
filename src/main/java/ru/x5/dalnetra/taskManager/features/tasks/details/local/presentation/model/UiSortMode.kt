/*
 * Pairs a sort type with a direction as one serializable value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

import kotlinx.serialization.Serializable

@Serializable
data class UiSortMode(
    val type: UiSortType,
    val direction: UiSortDirection,
) {
    companion object {
        /**
         * Returns a new instance that sorts by CATEGORY_UI4_CODE, ascending.
         */
        fun defaultSort() = UiSortMode(UiSortType.CATEGORY_UI4_CODE, UiSortDirection.ASC)
    }
}
