package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model

/**
 * Класс чипов для выбора даты, для фильтра в задачах на контроль печатей
 *
 * @param type тип чипа: сегодня, вчера или позавчера
 * @param isChecked выбран ли данный чип или нет
 */
class UiDateChip(
	// тип чипа: сегодня, вчера или позавчера
	val type: UiDateChipType,
	// выбран ли данный чип или нет
	val isChecked: Boolean = false
)
