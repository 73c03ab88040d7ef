/*
 * A serializable singleton with no fields, so only its type carries meaning.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown

import kotlinx.serialization.Serializable

@Serializable
object MarkdownDeleteScanScreenResult
