/*
 * Closed set of date options offered by the filter UI.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model

sealed interface UiDateType {

    data object Today : UiDateType

    data object Yesterday : UiDateType
}
