/*
 * One label–value row; value may be null when the source field is absent.
 */
package ru.x5.dalnetra.profile.presentation.model

data class InfoListRow(
    val label: String,
    val value: String?,
    val testTag: String = "",
)
