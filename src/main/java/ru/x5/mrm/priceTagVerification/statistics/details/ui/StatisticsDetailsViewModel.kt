/*
 * Shows a day's price-tag statistics. It loads the items for a date, redraws them under the chosen
 * filter, sends the items still to print to printing, and after a print result marks the printed
 * items as corrected and closes the screen with a true result. Init must come first, because it
 * sets the date that every redraw checks with isToday and fills the item list that filtering,
 * printing and the print-result handler all read. Every state post is built by stateManager.update
 * from the today flag, the filter and the cached items.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

import java.time.LocalDate

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductPriceTag
import ru.x5.mrm.priceTagVerification.domain.CorrectPriceTagItem
import ru.x5.mrm.priceTagVerification.domain.UpdateToCorrectedStatusUseCase
import ru.x5.mrm.priceTagVerification.statistics.details.domain.ItemStatistics
import ru.x5.mrm.priceTagVerification.statistics.details.domain.ItemStatus
import ru.x5.mrm.priceTagVerification.statistics.details.domain.LoadStatisticsDetailsUseCase
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.FilterStatisticsDetails
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsStateManager
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.details.ui.model.StatisticsDetailsUIState

class StatisticsDetailsViewModel : BaseScreenViewModel<
        StatisticsDetailsUIEvent,
        StatisticsDetailsUIState,
        StatisticsDetailsRouteEvent,
        StatisticsDetailsStateManager
        >("STATISTIC_DETAILS"), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.STATISTICS) {

    // Both use cases are resolved lazily from the scope on first use.
    private val loadStatisticsDetailsUseCase: LoadStatisticsDetailsUseCase by scope.inject()
    private val updateToCorrectedStatusUseCase: UpdateToCorrectedStatusUseCase by scope.inject()

    // Starts at ALL and is set back to ALL after a print result.
    private var filter = FilterStatisticsDetails.Type.ALL
    // Holds today's date until Init parses the event date, so anything drawn before Init counts as
    // today.
    private var currentLocalDate: LocalDate = LocalDate.now()
    private var currentLocalDateString: String = ""
    // Stays empty until a load succeeds, so a filter click before that draws an empty list.
    private var items: List<ItemStatistics> = listOf()

    override fun initStateManager(): StatisticsDetailsStateManager = scope.get()

    override fun handleUIEvent(event: StatisticsDetailsUIEvent) {
        when (event) {
            is StatisticsDetailsUIEvent.Init -> handleInit(event.date)
            is StatisticsDetailsUIEvent.BackClick -> postRouteEvent(StatisticsDetailsRouteEvent.Finish(false))
            is StatisticsDetailsUIEvent.FilterClick -> {
                // A filter change only redraws from the cached items and sends one analytics event
                // for the chosen type; nothing is reloaded.
                filter = event.filterType
                val analyticEvent = when (filter) {
                    FilterStatisticsDetails.Type.ALL -> StatisticsDetailsAnalyticsEvent.FILTER_OF_ALL
                    FilterStatisticsDetails.Type.TO_PRINT -> StatisticsDetailsAnalyticsEvent.FILTER_OF_TO_PRINT
                    FilterStatisticsDetails.Type.PRINTED -> StatisticsDetailsAnalyticsEvent.FILTER_OF_PRINTED
                }
                postAnalyticsEvent(analyticEvent.eventName)
                postUiState(stateManager.update(currentLocalDate.isToday(), filter, items))
            }
            is StatisticsDetailsUIEvent.Print -> {
                postAnalyticsEvent(StatisticsDetailsAnalyticsEvent.PRINT.eventName)
                // Picks the TO_PRINT items from all cached items, whatever filter is currently
                // shown.
                val itemsForPrint = items.filter { it.status == ItemStatus.TO_PRINT }
                    .map { ProductPriceTag(it.plu, it.pluName, it.thumbnail) }
                postRouteEvent(StatisticsDetailsRouteEvent.PrintPriceTag(itemsForPrint))
            }
            is StatisticsDetailsUIEvent.SuccessPrintEvent -> handleSuccessPrintEvent(event.pluList)
            is StatisticsDetailsUIEvent.PhotoClick -> postRouteEvent(StatisticsDetailsRouteEvent.OpenGallery(event.photo))
        }
    }

    private fun handleInit(date: String) {
        // Parses with the year-month-day pattern; the raw text is also kept as given.
        currentLocalDate = date.parse(DateTimePattern.YYYY_MM_DD).toLocalDate()
        currentLocalDateString = date
        handleLoad(currentLocalDateString)
    }

    private fun handleLoad(date: String) = launchWithError({ error ->
        throw error.addAction {
            handleInit(date)
        }
    }) {
        postLoadingState(true)
        items = try {
            loadStatisticsDetailsUseCase.invoke(date)
        } finally {
            postLoadingState(false)
        }
        postUiState(stateManager.update(currentLocalDate.isToday(), filter, items))
    }

    private fun handleSuccessPrintEvent(pluList: List<String>) {
        // The filter is reset and the list redrawn before the update call starts.
        filter = FilterStatisticsDetails.Type.ALL
        postUiState(stateManager.update(currentLocalDate.isToday(), filter, items))
        launchWithError({ error ->
            throw error.addAction {
                handleSuccessPrintEvent(pluList)
            }
        }) {
            postLoadingState(true)
            try {
                // Works on a copy so that cached items stay unchanged. For example, pluList
                // ["1","1"] against one TO_PRINT item with PLU "1" matches once, then the second
                // "1" finds nothing and is skipped, so one item is sent.
                val list = items.toMutableList()
                val successPrintedItems = mutableListOf<ItemStatistics>()
                for (index in pluList.indices) {
                    val plu = pluList[index]
                    val item = list.firstOrNull { it.plu == plu && it.status == ItemStatus.TO_PRINT }
                        ?: continue
                    // Matched items are taken out so each printed PLU maps to its own item
                    list.remove(item)
                    successPrintedItems.add(item)
                }
                // The update call runs only when at least one PLU matched, but Finish(true) is
                // posted in both cases.
                if (successPrintedItems.isNotEmpty()) {
                    val itemsForSending = successPrintedItems.map {
                        CorrectPriceTagItem(it.plu, it.pluName, it.price, it.wrongPrice)
                    }
                    updateToCorrectedStatusUseCase.invoke(itemsForSending)
                }
                // If the update throws, Finish is not posted and the retry action reruns the whole
                // handler, including the filter reset.
                postRouteEvent(StatisticsDetailsRouteEvent.Finish(true))
            } finally {
                postLoadingState(false)
            }
        }
    }
}
