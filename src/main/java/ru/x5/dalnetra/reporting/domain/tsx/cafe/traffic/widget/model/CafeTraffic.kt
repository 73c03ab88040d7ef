package ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.model

/**
 * Every field is nullable, so consumers must handle each value being absent.
 */
data class CafeTraffic(
    val hasDetail: Boolean?,
    val weekInfo: String?, //Неделя с 1 по 7 январ.
    val currentTraffic: Int?, //Текущий трафик,шт
    val lastWeekTraffic: Int?, //Трафик за прошлую неделю,шт
    val trafficPct: Double?, //Трафик за прошлую неделю,%
    val color: String? //Цвет текста процента
)
