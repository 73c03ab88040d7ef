/*
 * Enabled and visibility flags for the create screen's footer buttons; by default only scanning is
 * enabled and approve is hidden.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model

data class FooterData(
    val saveButtonEnabled: Boolean = false,
    val cancelButtonEnabled: Boolean = false,
    val rejectButtonEnabled: Boolean = false,
    val scanButtonEnabled: Boolean = true,
    val approveButtonEnabled: Boolean = false,
    val isApproveButtonShow: Boolean = false
)
