/*
 * Wraps a cause with an optional message and per-PLU errors.
 */
package ru.x5.mrm.markdownIndigo.exception

class MarkdownIndigoException(
    val throwable: Throwable,
    error: String? = null,
    val pluErrors: List<MarkdownIndigoErrorPlu> = emptyList()
) : Throwable(error)
