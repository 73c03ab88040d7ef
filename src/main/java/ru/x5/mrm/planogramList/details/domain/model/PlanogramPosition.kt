package ru.x5.mrm.planogramList.details.domain.model

/**
 * Информация о позиции на полке
 * @param id внутренний ключ
 * @param number номер позиции
 * @param shelfNumber номер полки(уровня) в сегменте
 * @param faceWidth ширина фронта номенклатуры
 * @param itemCount количество фэйсингов
 * @param stock текущий остаток магазина
 * @param item информация о номенклатуре
 * @param changes информация об изменениях позиций на полке
 */
class PlanogramPosition(
    val id: String,
    val number: Int,
    val shelfNumber: Int,
    val faceWidth: Int,
    val itemCount: Int,
    val stock: Float?,
    val item: PlanogramItem?,
    val changes: PlanogramPositionChanges,
)
