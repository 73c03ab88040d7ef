package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Параметры фильтрации задач по печатям на контроль
 *
 * @param date дата мероприятия
 * @param accompanyingSheetNumber номер сопроводительного листа мероприятия
 * @param sealNumber номер печати
 */
@Serializable
class SealControlFilterParameters(
	// значение даты
	val date: LocalDate?,
	// значение номера сопроводительного листа
	val accompanyingSheetNumber: String?,
	// значение номера печати
	val sealNumber: String?
)
