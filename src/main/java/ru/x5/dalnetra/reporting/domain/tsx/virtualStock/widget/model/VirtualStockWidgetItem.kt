package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.widget.model

import kotlinx.datetime.LocalDateTime

/**Объект виджета про витрину*/
data class VirtualStockWidgetItem(
    /** Отрицательный остаток виртуальных групп - аггрегированное   значение на момент обновления*/
    val virtualSum: Double?,
    /** FROV - отрицательные остатки - аггрегированное   значение на момент обновления*/
    val frovSum: Double?,
    /**свежесть - отрицательные остатки - аггрегированное   значение на момент обновлении*/
    val freshSum: Double?,
    /**продукты питания - отрицательные остатки - аггрегированное   значение на момент обновления*/
    val foodSum: Double?,
    /**непродукты питания - отрицательные остатки - аггрегированное   значение на момент обновления*/
    val nonFoodSum: Double?,
    /**дата и время обновления*/
    val updatedAt: LocalDateTime?
)
