package ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model

/**
 * Модель детальной информации по мясной продукции
 * @param data Список строк с данными
 * @param totalKg Итоговая строка
 * @param isLast Признак последней страницы
 *
 * */
data class MeatDetailModel(
    val data: List<MeatDetailRowModel?>?,
    val totalKg: MeatDetailRowModel?,
    val isLast: Boolean?,
)
