/*
 * Fetches the text the component supplies for putting a promo into the print queue.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

private suspend fun promoPrintQueueMessage(
    component: DefaultTopTaskComponent
): String {
    return component.getPromoToPrintQueueMessage()
}
