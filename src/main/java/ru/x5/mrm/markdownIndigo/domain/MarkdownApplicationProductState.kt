/*
 * Status of an application product: a required id with an optional name and numeric type.
 */
package ru.x5.mrm.markdownIndigo.domain

data class MarkdownApplicationProductState(
    val id: Int,
    val name: String?,
    val type: Int?
)
