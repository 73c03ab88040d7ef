/*
 * Carries a department's id, type, optional name and optional user-association flag for a card.
 */
package ru.x5.mrm.department.ui.card

import ru.x5.mrm.department.ui.model.UiDepartmentType

data class UiDepartmentCardData(
    val id: Int,
    val type: UiDepartmentType,
    val name: String?,
    val isUserAssociated: Boolean? = null
)
