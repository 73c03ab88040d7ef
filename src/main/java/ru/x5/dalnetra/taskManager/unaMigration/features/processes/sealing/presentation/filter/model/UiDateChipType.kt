package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model

/**
 * Доступные типы чипов для выбора даты сегодня, вчера или позавчера
 */
enum class UiDateChipType {

	/**
	 * Сегодняшняя дата
	 */
	TODAY,

	/**
	 * Вчерашняя дата
	 */
	YESTERDAY,

	/**
	 * Позавчерашняя дата
	 */
	DAY_BEFORE_YESTERDAY;

	companion object {
		/** Метод для получения типа по его порядковому номеру
		 * @param ordinal порядковый номер типа
		 * @return тип или null
		 */
		fun of(ordinal: Int): UiDateChipType? {
			// Ordinal follows declaration order (0 is TODAY, 2 is DAY_BEFORE_YESTERDAY), so
			// reordering constants changes results; out-of-range values return null.
			return UiDateChipType.values().firstOrNull { it.ordinal == ordinal }
		}
	}
}
