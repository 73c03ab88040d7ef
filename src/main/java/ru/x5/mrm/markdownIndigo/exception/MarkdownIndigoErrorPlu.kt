/*
 * Pairs a product PLU with the error text reported for it.
 */
package ru.x5.mrm.markdownIndigo.exception

class MarkdownIndigoErrorPlu(
    val plu: String,
    val error: String
)
