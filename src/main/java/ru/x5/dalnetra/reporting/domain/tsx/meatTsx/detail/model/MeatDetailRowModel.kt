package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model

import kotlinx.datetime.LocalDateTime

/**
 * Модель строки таблицы детальной информации по мясной продукции
 *
 * @param pluGp Группа ПЛУ
 * @param pluNm Наименование продукта
 * @param uom Единица измерения
 * @param salesPlanMorningCnt Мин. потребность утро
 * @param salesPlanNoonCnt Мин. потребность обед
 * @param salesPlanEveningCnt Мин. потребность вечер
 * @param salesPlanTotalCnt Итого интервалов в заказе
 * @param assortmentType Тип ассортимента
 * @param updatedAt Обновлено
 * @param assortmentTypeFmt Тип ассортимента в отображаемом виде
 */
data class MeatDetailRowModel(
    val rawPluId: String?,
    val pluGp: String?,
    val pluNm: String?,
    val uom: String?,
    val salesPlanMorningCnt: Double?,
    val salesPlanNoonCnt: Double?,
    val salesPlanEveningCnt: Double?,
    val salesPlanTotalCnt: Double?,
    val assortmentType: String?,
    val updatedAt: LocalDateTime?,
    val assortmentTypeFmt: String?,
)
