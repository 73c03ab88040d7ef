/*
 * Holds the data for one row in a positions list; isChecked is the only var, so it is the only
 * field that can change after the object is built.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * Данные для списка позиций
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
    val isClearAvailable: Boolean,
) {
    /**
     * The status field that uses this type is nullable, so a row may carry none of these values.
     */
    enum class Status {
        EXCEPTION,
        WARNING,
        SUCCESS
    }
}
