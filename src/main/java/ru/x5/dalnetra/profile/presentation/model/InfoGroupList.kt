/*
 * Wraps an identifier and the ordered groups of the info list.
 */
package ru.x5.dalnetra.profile.presentation.model

data class InfoGroupList(
    val id: Int = 0,
    val groupList: List<InfoListItem> = listOf(),
)
