/*
 * Plain request model, not marked serializable, with nullable product and price fields plus print
 * settings that default to one copy and an empty printer name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

class MarkdownRequest(
    val article: String?,
    val itemName: String?,
    val markdownPrice: Float?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val quantity: Float?,
    val regularPrice: Float?,
    val unitOfMeasureCode: String?,
    val printCopies: Int = 1,
    val printerName: String = ""
) {}
