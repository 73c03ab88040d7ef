package ru.x5.dalnetra.aura.features.employee.presentation.model

/**
 * The titled groups of the employee's profile info; InfoGroupList() has none.
 */
data class InfoGroupList(
    val id: Int = 0,
    val groupList: List<InfoListItem> = listOf(),
)

/**
 * One titled group: each pair is a row's label and its value, which may be missing.
 */
data class InfoListItem(
    val header: String,
    val infoList: List<Pair<String, String?>>,
)
