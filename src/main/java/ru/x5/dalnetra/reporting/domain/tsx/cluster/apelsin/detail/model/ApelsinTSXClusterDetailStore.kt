package ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model

/**
 * Each percentage has its own colour string, and either may be null independently of the other.
 */
data class ApelsinTSXClusterDetailStore(
    val storeName: String?, //Имя магазина
    val sap: String?,   //Код магазина
    val weekPct: Double?, //Отклонение за прошлую неделю
    val monthPct: Double?, //Отклонение с начала месяца
    val yearPct: Double?, //Отклонение с начала года
    val weekPctColor: String?, //Цвет отклонения за прошлую неделю
    val monthPctColor: String?, //Цвет отклонения с начала месяца
    val yearPctColor: String?, //Цвет отклонения с начала года
)
