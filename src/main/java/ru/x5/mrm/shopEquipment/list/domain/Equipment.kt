package ru.x5.mrm.shopEquipment.list.domain

import java.util.Date

/**
 * Оборудование
 *
 * @property id ID оборудования
 * @property name Имя (Запасной терминал кассы 1 ИОО 2)
 * @property itemsCount Кол-во позиций оборудования
 * @property startDate Дата начала
 * @property endDate Дата окончания
 * @property supplierName Имя поставщика
 * @property state Статус
 * @property categoryName Имя категории (Касса самообслуживания)
 */
class Equipment(
    val id: String,
    val name: String,
    val itemsCount: Int,
    val startDate: Date,
    val endDate: Date,
    val supplierName: String,
    val state: EquipmentStateType?,
    val categoryName: String,
)
