package ru.x5.mrm.planogramList.details.domain.model

/**
 * Информация об изменениях позиций на полке
 * @param merchGroupCodeBefore код товарной группы до изменений
 * @param merchGroupCodeAfter код товарной группы после изменений
 * @param segmentNumberBefore номер сегмента до изменений в рамках планограммы
 * @param segmentNumberAfter номер сегмента после изменений
 * @param shelfNumberBefore номер полки (уровня) до изменений
 * @param shelfNumberAfter номер полки (уровня) после изменений
 * @param positionNumberBefore номер позиции до
 * @param positionNumberAfter номер позиции после изменений
 * @param faceCountBefore количество фэйсингов до изменений
 * @param faceCountAfter количество фэйсингов после изменений
 * @param displayStyleBefore стиль выкладки до изменений
 * @param displayStyleAfter стиль выкладки после изменений
 */
class PlanogramPositionChanges(
    val merchGroupCodeBefore: String?,
    val merchGroupCodeAfter: String?,
    val segmentNumberBefore: Int?,
    val segmentNumberAfter: Int?,
    val shelfNumberBefore: Int?,
    val shelfNumberAfter: Int?,
    val positionNumberBefore: Int?,
    val positionNumberAfter: Int?,
    val faceCountBefore: Int?,
    val faceCountAfter: Int?,
    val displayStyleBefore: String?,
    val displayStyleAfter: String?,
)
