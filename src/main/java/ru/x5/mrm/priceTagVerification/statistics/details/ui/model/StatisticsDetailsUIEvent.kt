/*
 * Inputs to the details screen logic: the first load for a date, back, a filter change, a photo
 * tap, a print request, and print success with the printed PLUs.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.model

sealed class StatisticsDetailsUIEvent {
    class Init(val date: String) : StatisticsDetailsUIEvent()
    object BackClick : StatisticsDetailsUIEvent()
    class FilterClick(val filterType: FilterStatisticsDetails.Type) : StatisticsDetailsUIEvent()
    class PhotoClick(val photo: String) : StatisticsDetailsUIEvent()
    class SuccessPrintEvent(val pluList: List<String>) : StatisticsDetailsUIEvent()
    object Print : StatisticsDetailsUIEvent()
}
