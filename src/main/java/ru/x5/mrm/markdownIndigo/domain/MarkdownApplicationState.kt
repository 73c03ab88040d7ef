/*
 * Status of a whole application: a required id with an optional name, short name and type.
 */
package ru.x5.mrm.markdownIndigo.domain

data class MarkdownApplicationState(
    val id: Int,
    val name: String?,
    val shortName: String?,
    val type: Int?
)
