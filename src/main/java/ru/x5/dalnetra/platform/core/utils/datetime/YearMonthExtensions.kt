package ru.x5.dalnetra.platform.core.utils.datetime

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.todayIn
import kotlinx.datetime.yearMonth

/**
 * Возвращает текущий [YearMonth] в указанном часовом поясе.
 *
 * @param timezone Часовой пояс для расчета текущей даты. По умолчанию используется системный часовой пояс устройства
 *                 ([TimeZone.currentSystemDefault]).
 *
 * Функция получает текущий момент времени из системных часов ([Clock.System]), преобразует его в дату (LocalDate)
 * в указанном часовом поясе и возвращает соответствующий год и месяц.
 *
 * Пример использования:
 * ```
 * // Получение текущего года и месяца в системном часовом поясе
 * val currentMonth = YearMonth.nowIn()
 *
 * // Получение текущего года и месяца в UTC
 * val utcMonth = YearMonth.nowIn(TimeZone.UTC)
 * ```
 *
 * @return [YearMonth] представляющий текущий год и месяц в указанном часовом поясе.
 */
@OptIn(ExperimentalTime::class)
fun YearMonth.Companion.nowIn(
    timezone: TimeZone = TimeZone.currentSystemDefault()
): YearMonth {
    // The result depends on the time zone near a month boundary. For example, 23:30 on 31 January
    // at UTC−1 is already 1 February in UTC, so UTC gives February while local time gives January.
    return Clock.System.todayIn(timezone).yearMonth
}
