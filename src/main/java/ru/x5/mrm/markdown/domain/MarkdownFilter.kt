package ru.x5.mrm.markdown.domain

/**
 * Each instance gets its own empty list, which the markdown list edits in place.
 */
data class MarkdownFilter(
    val categories: MutableList<MarkdownProductCategory> = mutableListOf()
)
