package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

/**
 * In-memory per-task queues of counters, keyed by task id. A queue is created
 * empty on first access.
 */
internal class PriceCheckPrintQueueStore {

    private val queues: MutableMap<String, MutableMap<String, Int>> = mutableMapOf()

    /**
     * Returns the live inner map, not a copy, so caller edits persist for that task id.
     */
    fun queue(taskId: String): MutableMap<String, Int> =
        queues.getOrPut(taskId) { mutableMapOf() }
}
