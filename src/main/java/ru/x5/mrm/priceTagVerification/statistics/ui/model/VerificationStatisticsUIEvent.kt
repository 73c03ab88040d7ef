package ru.x5.mrm.priceTagVerification.statistics.ui.model

import java.time.LocalDate

/**
 * Only StatisticsFilterClick and DatePickerResult carry a filter or date; every other event has no
 * payload and must rely on data already held elsewhere.
 */
internal sealed class VerificationStatisticsUIEvent {

    /** событие инициализации */
    object Init : VerificationStatisticsUIEvent()

    /** событие назад */
    object BackClick : VerificationStatisticsUIEvent()

    /** событие показать экран */
    object ShowScreen : VerificationStatisticsUIEvent()

    /** событие получение статистики в детальном режиме */
    object StatisticsDetail : VerificationStatisticsUIEvent()

    /** событие клика на кнопку фильтра */
    class StatisticsFilterClick(val type: StatisticsFilterType) : VerificationStatisticsUIEvent()

    /** Событие клика на календарь */
    object DatePickerClick : VerificationStatisticsUIEvent()

    /** Событие выбора даты в Календаре  */
    class DatePickerResult(
        val localDate: LocalDate
    ) : VerificationStatisticsUIEvent()

    /** Событие закрытия диалога календаря */
    object CloseDatePickerClick : VerificationStatisticsUIEvent()

    /** Событие возврата результата с печатающей страницы */
    object SuccessPrintEvent : VerificationStatisticsUIEvent()
}
