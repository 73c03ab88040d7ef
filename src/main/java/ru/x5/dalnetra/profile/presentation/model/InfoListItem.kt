/*
 * A titled group of label–value rows with an optional test tag.
 */
package ru.x5.dalnetra.profile.presentation.model

data class InfoListItem(
    val header: String,
    val infoList: List<InfoListRow>,
    val headerTestTag: String = "",
)
