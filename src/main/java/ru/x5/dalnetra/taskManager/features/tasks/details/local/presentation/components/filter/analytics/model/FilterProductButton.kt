/*
 * Defines the analytics button names for this bottom sheet; being sealed, the set is closed to the
 * objects declared here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class FilterProductButton : Button() {
    data object Accept : FilterProductButton() {
        override val name: String = "ACCEPT"
    }

    data object MoreThanQuantum : FilterProductButton() {
        override val name: String = "MORE_THAN_QUANTUM"
    }
}
