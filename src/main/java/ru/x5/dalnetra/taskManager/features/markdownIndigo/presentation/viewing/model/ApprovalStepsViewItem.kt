/*
 * Bundles a list of steps with a click callback that defaults to doing nothing.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.Step

@Deprecated("")
data class ApprovalStepsViewItem(
    val steps: List<Step>,
    val onStepsClick: () -> Unit = {}
)
