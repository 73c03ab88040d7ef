/*
 * Product category with user assignment and a mutable checked selection flag.
 */
package ru.x5.mrm.markdown.domain

data class MarkdownProductCategory(
    val id: Int,
    val name: String,
    val assignedToUser: Boolean = false,
    val code: String,
    var checked: Boolean = false
)
