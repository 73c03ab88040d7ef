/*
 * Wraps an underlying throwable with an optional message, passed to Throwable, and a list of
 * per-PLU errors.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.domain.exception

@Deprecated("")
class MarkdownIndigoException(
    val throwable: Throwable,
    error: String? = null,
    val pluErrors: List<MarkdownIndigoErrorPlu> = emptyList()
) : Throwable(error)
