package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model

/**
 * Варианты заполнения данных в фильтр на экране задач контроля печатей
 */
enum class UiFilterInput {

	/**
	 * Номер сопроводительного листа
	 */
	ACCOMPANYING_SHEET_NUMBER,

	/**
	 * Номер печати
	 */
	SEAL_NUMBER;

	companion object {
		/** Метод для получения типа по его значению
		 * @param value значение типа
		 * @return тип или null
		 */
		fun of(value: String): UiFilterInput? {
			// Matches constant names ignoring case, so "seal_number" gives SEAL_NUMBER; renaming a
			// constant changes accepted input, and unknown text returns null.
			return UiFilterInput.values().firstOrNull { it.name.equals(value, ignoreCase = true)}
		}
	}
}
