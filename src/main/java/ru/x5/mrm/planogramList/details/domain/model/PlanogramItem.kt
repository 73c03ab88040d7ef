package ru.x5.mrm.planogramList.details.domain.model

import ru.x5.mrm.core.model.ProductUnit

/**
 * Информация о номенклатуре
 * @param name название товара
 * @param merchGroupName название товарной группы
 * @param plu код товара (PLU)
 * @param unit единицы измерения
 * @param imagePath ссылка на изображение
 */
class PlanogramItem(
    val name: String,
    val merchGroupName: String,
    val plu: String,
    val unit: ProductUnit,
    val imagePath: String,
)
