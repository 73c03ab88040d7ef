package ru.x5.mrm.planogramList.details.model

import ru.x5.mrm.planogramList.details.component.PlanogramHeaderData
import ru.x5.mrm.planogramList.details.component.PlanogramItemData

/**
 * UI состояния экрана Деталей планограммы.
 * Содержит все данные, необходимые для отображения экрана.
 */
data class PlanogramDetailsUIState(
    /**
     * Номер планограммы
     */
    val planogramNumber: String = "",

    /**
     * Наименование планограммы
     */
    val planogramName: String = "",

    /**
     * Данные для карточки с информацией о планограмме
     */
    val headerData: PlanogramHeaderData? = null,

    /**
     * Список информации о товарах в планограмме
     */
    val items: List<PlanogramItemData> = emptyList(),

    /**
     * Индекс сегмента
     */
    val selectedSegmentIndex: Int = 0,

    /**
     * Индекс полки
     */
    val selectedShelfIndex: Int = 0,

    /**
     * Наименования сегментов
     */
    val segmentDropdownOptions: List<String> = emptyList(),

    /**
     * Наименования полок
     */
    val shelfDropdownOptions: List<String> = emptyList()
)
