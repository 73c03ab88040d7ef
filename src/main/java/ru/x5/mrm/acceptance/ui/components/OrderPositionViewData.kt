/*
 * Carries the values that one order position row displays, including an optional three-state
 * status.
 */
package ru.x5.mrm.acceptance.ui.components

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType

/**
 * Only isChecked is a var, so the row's check state can change on the same instance.
 */
data class OrderPositionViewData(
    val id: String,
    val name: String,
    val plu: String,
    val isAlcohol: Boolean,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?,
    val dataList: List<UiTitleWithDescriptionData>,
    val status: Status?,
    var isChecked: Boolean?,
    val isClearAvailable: Boolean,                      //отображает кнопку "очистить"
) {
    enum class Status { EXCEPTION, WARNING, SUCCESS }
}
