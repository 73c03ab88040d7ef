/*
 * Defines one button object per sort option, each with a name string that identifies the button in
 * click events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class SortTaskButton : Button() {
    data object Quality : SortTaskButton() {
        override val name = "QUALITY"
    }

    data object Sum : SortTaskButton() {
        override val name = "SUM"
    }

    /**
     * The reported string differs from the UiSortType constant CATEGORY_UI4_CODE that maps to it.
     */
    data object CategoryUi4 : SortTaskButton() {
        override val name = "CATEGORY_UI_4"
    }

    data object Name : SortTaskButton() {
        override val name = "NAME"
    }

    data object LastCounted : SortTaskButton() {
        override val name = "LAST_COUNTED"
    }
}
