/*
 * Pairs a PLU value with the error text reported for it.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.domain.exception

@Deprecated("")
class MarkdownIndigoErrorPlu(
    val plu: String,
    val error: String
)
