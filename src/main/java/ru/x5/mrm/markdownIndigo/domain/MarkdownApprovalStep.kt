/*
 * Holds an approval step as a numeric id and a name.
 */
package ru.x5.mrm.markdownIndigo.domain

data class MarkdownApprovalStep(val id: Int, val name: String)
