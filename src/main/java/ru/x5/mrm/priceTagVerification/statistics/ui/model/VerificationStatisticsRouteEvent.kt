package ru.x5.mrm.priceTagVerification.statistics.ui.model

/**
 * Navigation requests from the statistics screen; the detail date is passed as text.
 */
internal sealed class VerificationStatisticsRouteEvent {

    /** Выйти с экрана */
    object Finish : VerificationStatisticsRouteEvent()

    /** Открыть экран деталей сканирования для переданной даты */
    class OpenStatisticsDetail(val date: String) : VerificationStatisticsRouteEvent()
}
