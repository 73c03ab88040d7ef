package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * Данные для хэдера
 */
data class OrderHeaderViewData(
    val supplier: String,
    val alcoholType: String,
    val vetStatusType: VeterinaryStatusType?,
    val vetStatus: String?,
    val dataList: List<UiTitleWithDescriptionData>,
)
