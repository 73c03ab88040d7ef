/*
 * Pairs a top task item with optional print data and a separate auto-adaptation flag.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

@Deprecated("")
data class TopTaskItemForPrint(
    val item: TopTaskItem,
    val print: ItemPrintData?,
    val isAutoAdaptationAllowed: Boolean
)
