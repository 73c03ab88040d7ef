/*
 * Turns a loaded status history into the rows of the history list and keeps the latest screen
 * state. The view model passes each fetched list to update, which builds adapter items, stores
 * them in state and returns them wrapped for posting. Texts and the margin come lazily from the
 * resource delegate, and each status colour is asked of the provider by the status type.
 */
package ru.x5.mrm.markdownIndigo.ui.history

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TextAdapterItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.toDefaultCapitalize
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.markdownIndigo.MarkdownApplicationStateItem
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationStateHistory
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.ui.history.model.MarkdownIndigoStateHistoryUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

internal class MarkdownIndigoStateHistoryStateManager(
    resourceDelegate: ResourceDelegate,
    private val markdownIndigoProvider: MarkdownIndigoProvider
) : BaseStateManager<MarkdownIndigoStateHistoryUIState>() {

    override var state = MarkdownIndigoStateHistoryUIState()

    private val inString by resourceDelegate.lazyString(R.string.in_str)
    private val emptyMessage by resourceDelegate.lazyString(R.string.no_application_state_history)
    private val defaultMarginDelegate = resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    /**
     * Read on each use, converting the lazily loaded dimension to Int.
     */
    private val defaultMargin: Int
        get() = defaultMarginDelegate.value.toInt()

    fun update(stateHistoryItems: List<MarkdownApplicationStateHistory>): ResultWrapper.Data<MarkdownIndigoStateHistoryUIState> {
        val items = createItems(stateHistoryItems = stateHistoryItems)
        state = state.copy(items = items)
        // The returned state holds only the items, with other fields at their defaults, whereas
        // the stored state keeps its other fields through copy.
        return ResultWrapper.Data(MarkdownIndigoStateHistoryUIState(items = items))
    }

    private fun createItems(stateHistoryItems: List<MarkdownApplicationStateHistory>): List<AdapterItem> {
        val items = arrayListOf<AdapterItem>()
        // An empty history shows one hint row with the no-history message instead of an empty
        // list.
        if (stateHistoryItems.isEmpty()) {
            items += TextAdapterItem(
                message = emptyMessage,
                styleRes = R.style.BaseTextHint,
                margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
            )
        } else {
            // Entries keep the order they arrive in; each name is capitalized, and the time reads
            // as the date, the in-word, then hours and minutes.
            stateHistoryItems.forEach { stateHistory ->
                items += MarkdownApplicationStateItem(
                    id = stateHistory.state.id,
                    name = stateHistory.state.name?.toDefaultCapitalize(),
                    color = markdownIndigoProvider.getStateColor(stateHistory.state.type),
                    time = stateHistory.date.format(DateTimePattern.DD_MM_YYYY) +
                            " $inString " + stateHistory.date.format(DateTimePattern.HH_MM),
                    margins = Margins(defaultMargin, defaultMargin, defaultMargin, defaultMargin)
                )
                // Every entry, the last included, is followed by a separator, so three entries
                // give six items.
                items += SeparatorItem(topMargin = defaultMargin, bottomMargin = defaultMargin)
            }
        }
        return items
    }

}
