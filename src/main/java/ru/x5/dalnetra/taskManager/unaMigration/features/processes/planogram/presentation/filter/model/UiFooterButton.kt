/*
 * Identifies the two buttons in the filter footer.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.model

enum class UiFooterButton { CLOSE, APPLY }
