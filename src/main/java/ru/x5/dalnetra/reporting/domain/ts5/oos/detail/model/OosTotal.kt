package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model

/**
 * Итоги по детализации отсутствия товара
 *
 * @param missingAmount Кол-во ПЛУ в отсутствии
 * @param totalAmount Всего ПЛУ
 * @param missingAmountPct % отсутствующих ПЛУ
 * @param oos OOS
 * @param fastMoverAmount Кол-во "Лидеры продаж"
 * @param slowMoverAmount Кол-во "Остальные"
 */
data class OosTotal(
    val missingAmount: Int?,
    val totalAmount: Int?,
    val missingAmountPct: Double?,
    val oos: Double?,
    val fastMoverAmount: Double?,
    val slowMoverAmount: Double?,
)
