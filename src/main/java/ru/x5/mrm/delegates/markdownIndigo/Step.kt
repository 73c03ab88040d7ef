/*
 * Pairs a step title with an optional color for that title.
 */
package ru.x5.mrm.delegates.markdownIndigo

data class Step(
        val title: String,
        val titleColor: Int?
)
