/*
 * Serializable payload holding a markdown id together with a product's PLU and name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan

import kotlinx.serialization.Serializable

@Serializable
class MarkdownDeleteScanData (
    val markdownId: Int,
    val productPlu: String,
    val productName: String,

)
