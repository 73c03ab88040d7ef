/*
 * Chooses the message to show after a price tag is added to the print queue.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__price_tag_added_to_print_queue
import org.jetbrains.compose.resources.getString

/**
 * A null argument falls back to the localized default string from the resources.
 */
private suspend fun addToPrintQueueMessage(addToPrintQueueMessage: String?) =
    addToPrintQueueMessage ?: getString(Res.string.features_task_top__price_tag_added_to_print_queue)
