/*
 * Keeps the statistics screen state and rebuilds it from domain statistics. Each update call
 * replaces the whole detail with counts from the given VerificationStatistics plus the chosen date
 * and filter, stores the new state and returns it. The print description comes from a resource
 * string through the delegate.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui.model

import java.time.LocalDate

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.priceTagVerification.statistics.domain.VerificationStatistics
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class VerificationStatisticsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<VerificationStatisticsUIState>() {

    val printPriceTagDescription: String by resourceDelegate.lazyString(R.string.print_price_tag_in_statistics_description)

    /**
     * The state starts with all defaults: zero counts, the PLU filter and today's dates.
     */
    override var state: VerificationStatisticsUIState = VerificationStatisticsUIState()

    fun update(
        date: LocalDate,
        filterType: StatisticsFilterType,
        statistics: VerificationStatistics
    ): VerificationStatisticsUIState {
        // A fresh UiVerificationStatistics is built instead of copying the old detail, so
        // currentDate is reset to the date of this call.
        state = state.copy(
            detail = UiVerificationStatistics(
                filterType = filterType,
                filterDate = date,
                total = statistics.total,
                pluTotal = statistics.pluTotal,
                wrong = statistics.wrong,
                correct = statistics.correct,
                printed = statistics.printed,
                toPrint = statistics.toPrint
            )
        )
        return state
    }
}
