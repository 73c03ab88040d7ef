/*
 * Builds the localized message shown after an attachment is printed by filling the resource
 * template with the file and printer names.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.poll.presentation.generated.resources.features_tasks_poll__attachment_print_message
import org.jetbrains.compose.resources.getString

/**
 * The arguments fill the template's placeholders in order, with fileName first and printerName
 * second.
 */
suspend fun DefaultPollTasksComponent.attachmentPrintedMessage(fileName: String, printerName: String): String =
    getString(Res.string.features_tasks_poll__attachment_print_message, fileName, printerName)
