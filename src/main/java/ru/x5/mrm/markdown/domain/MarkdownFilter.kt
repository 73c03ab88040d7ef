package ru.x5.mrm.markdown.domain

/**
 * Each instance gets its own empty list, exposed read-only as List.
 */
data class MarkdownFilter(
    val categories: List<MarkdownProductCategory> = mutableListOf()
)
