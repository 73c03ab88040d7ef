/*
 * Turns expiration-check statistics into the screen's UI state: the header title, the product rows
 * and whether the filter menu is highlighted. The title is picked from the first subtype passed to
 * initState, and each later update call rebuilds the rows from the product list. The manager keeps
 * the merged result in its own state field, and each call returns a fresh state object. It also
 * builds the pair of filter buttons for a subtype group. Those buttons share the colour ids and
 * titles used for the rows.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticDetailProductItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.delegates.commons.FullScreenEmptyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.detailCheckExp.domain.StatisticDetailCheckExpProduct
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpData
import ru.x5.mrm.statistic.detailCheckExp.ui.model.StatisticDetailCheckExpUIState
import ru.x5.mrm.statistic.main.ui.model.StatisticCheckExpirationSubType

class StatisticDetailCheckExpStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<StatisticDetailCheckExpUIState>() {

    /**
     * Starts from the default UI state; initState and update each copy it, so the title set by
     * initState survives later updates.
     */
    override var state = StatisticDetailCheckExpUIState()

    /**
     * The returned object is built anew with only items and the highlight flag, so its other
     * fields keep constructor defaults while the stored state keeps the title.
     */
    fun update(data: StatisticDetailCheckExpData): ResultWrapper<StatisticDetailCheckExpUIState> {
        // The flag is true as soon as any one filter is unchecked; an empty filter list or
        // all-checked filters leave it false.
        state = state.copy(
            items = createCheckExpirationProductList(data.productList),
            isHighlightFiltersMenu = data.filters.filterNot { it.isChecked }.isNotEmpty()
        )
        return ResultWrapper.Data(
            StatisticDetailCheckExpUIState(
                items = state.items,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu
            )
        )
    }

    private val markdownProcessedTitle by resourceDelegate.lazyString(R.string.submitted_to_markdown)
    private val recommendToMarkdownTitle by resourceDelegate.lazyString(R.string.statistic_status_markdown_title)
    private val processedTitle by resourceDelegate.lazyString(R.string.expired_shelf_life)
    private val toProcessTitle by resourceDelegate.lazyString(R.string.unprocessed_expire)
    private val writeOffProcessedTitle by resourceDelegate.lazyString(R.string.submitted_to_write_off)
    private val recommendToWriteOff by resourceDelegate.lazyString(R.string.recommend_to_write_off)
    /**
     * Resolved through the same delegate as the private titles but visible to the module.
     */
    internal val statusTitle by resourceDelegate.lazyString(R.string.state)
    private val listIsEmptyMessage by resourceDelegate.lazyString(R.string.list_is_empty)
    /**
     * These hold colour resource ids, not resolved colour values, and are passed on as ids.
     */
    private val lightGreen = R.color.greenLight
    private val orange = R.color.lightOrange

    fun initState(
        subtypes: List<String>,
        filters: List<ButtonData>
    ) : ResultWrapper.Data<StatisticDetailCheckExpUIState> {
        state = state.copy(
            title = getTitle(subtypes),
            isHighlightFiltersMenu = filters.filterNot { it.isChecked }.isNotEmpty()
        )
        // The returned state carries just the title and the highlight flag; product items stay at
        // their defaults here.
        return ResultWrapper.Data(StatisticDetailCheckExpUIState(title = state.title, isHighlightFiltersMenu = state.isHighlightFiltersMenu))
    }

    /**
     * Only the first subtype decides the title, and an empty list makes first() throw. TO_PROCESS
     * and PROCESSED share one title, as do both markdown and both write-off subtypes.
     */
    private fun getTitle(subtypeList: List<String>): String {
        return when (StatisticCheckExpirationSubType.of(subtypeList.first())) {
            StatisticCheckExpirationSubType.MARKDOWN,
            StatisticCheckExpirationSubType.MARKDOWN_PROCESSED -> markdownProcessedTitle
            StatisticCheckExpirationSubType.TO_PROCESS,
            StatisticCheckExpirationSubType.PROCESSED -> processedTitle
            StatisticCheckExpirationSubType.WRITE_OFF,
            StatisticCheckExpirationSubType.WRITE_OFF_PROCESSED -> writeOffProcessedTitle
        }
    }

    /**
     * Null or empty input yields a single full-screen empty message instead of rows.
     */
    private fun createCheckExpirationProductList(list: List<StatisticDetailCheckExpProduct>?): List<AdapterItem> {
        return if (list.isNullOrEmpty()) {
            listOf(FullScreenEmptyMessageItem(message = listIsEmptyMessage))
        } else {
            val items: MutableList<AdapterItem> = mutableListOf()
            // sortedBy is stable and ranks a null key lowest. Products without a subtype therefore
            // come first, and products with equal sortOrder keep their incoming order.
            list.sortedBy { it.subtype?.let { subtype -> StatisticCheckExpirationSubType.of(subtype).sortOrder } }
                .forEach { product ->
                    items.add(
                        StatisticDetailProductItem(
                            plu = product.plu,
                            name = product.name ?: "-",
                            endString = null,
                            remains = getStockString(
                                value = product.stock,
                                unit = product.unit,
                                unitString = { resourceDelegate.getString(it) }
                            ),
                            expiration = null,
                            photoUrl = product.thumbnail,
                            subtype = product.subtype?.let { getListItemSubtype(StatisticCheckExpirationSubType.of(it)) },
                            subtypeColor = null,
                            status = null,
                            statusColor = product.subtype?.let { getSubtypeColor(StatisticCheckExpirationSubType.of(it)) }
                        )
                    )
                    // A spacer follows every product row, so n products give 2n adapter items, the
                    // last being a spacer.
                    items.add(SpaceItem())
                }
            items
        }
    }

    /**
     * Processed subtypes get the light green id and pending ones get orange; the same pairing
     * tints the filter buttons.
     */
    private fun getSubtypeColor(subType: StatisticCheckExpirationSubType) =
        when (subType) {
            StatisticCheckExpirationSubType.PROCESSED,
            StatisticCheckExpirationSubType.MARKDOWN_PROCESSED,
            StatisticCheckExpirationSubType.WRITE_OFF_PROCESSED -> lightGreen
            StatisticCheckExpirationSubType.TO_PROCESS,
            StatisticCheckExpirationSubType.MARKDOWN,
            StatisticCheckExpirationSubType.WRITE_OFF -> orange
        }

    /**
     * Unlike getTitle, each of the six subtypes gets its own row label here, so TO_PROCESS and
     * PROCESSED show different text.
     */
    private fun getListItemSubtype(subType: StatisticCheckExpirationSubType) =
        when (subType) {
            StatisticCheckExpirationSubType.PROCESSED -> processedTitle
            StatisticCheckExpirationSubType.TO_PROCESS -> toProcessTitle
            StatisticCheckExpirationSubType.MARKDOWN_PROCESSED -> markdownProcessedTitle
            StatisticCheckExpirationSubType.MARKDOWN -> recommendToMarkdownTitle
            StatisticCheckExpirationSubType.WRITE_OFF_PROCESSED -> writeOffProcessedTitle
            StatisticCheckExpirationSubType.WRITE_OFF -> recommendToWriteOff
        }

    /**
     * Only the first element picks the group, and an empty list throws. Each group yields a
     * processed button and a pending button, both checked. So feeding these straight into
     * initState or update leaves the menu unhighlighted.
     */
    fun createCheckExpirationMultiChoiceFilters(list: List<StatisticCheckExpirationSubType>): List<ButtonData> {
        return when (list.first()) {
            StatisticCheckExpirationSubType.MARKDOWN,
            StatisticCheckExpirationSubType.MARKDOWN_PROCESSED -> listOf(
                ButtonData(
                    buttonId = StatisticCheckExpirationSubType.MARKDOWN_PROCESSED.ordinal,
                    title = markdownProcessedTitle,
                    isChecked = true,
                    iconTint = lightGreen
                ),
                ButtonData(
                    buttonId = StatisticCheckExpirationSubType.MARKDOWN.ordinal,
                    title = recommendToMarkdownTitle,
                    isChecked = true,
                    iconTint = orange
                )
            )
            StatisticCheckExpirationSubType.TO_PROCESS,
            StatisticCheckExpirationSubType.PROCESSED -> listOf(
                ButtonData(
                    buttonId = StatisticCheckExpirationSubType.PROCESSED.ordinal,
                    title = processedTitle,
                    isChecked = true,
                    iconTint = lightGreen
                ),
                ButtonData(
                    buttonId = StatisticCheckExpirationSubType.TO_PROCESS.ordinal,
                    title = toProcessTitle,
                    isChecked = true,
                    iconTint = orange
                )
            )
            StatisticCheckExpirationSubType.WRITE_OFF,
            StatisticCheckExpirationSubType.WRITE_OFF_PROCESSED -> listOf(
                ButtonData(
                    buttonId = StatisticCheckExpirationSubType.WRITE_OFF_PROCESSED.ordinal,
                    title = writeOffProcessedTitle,
                    isChecked = true,
                    iconTint = lightGreen
                ),
                ButtonData(
                    buttonId = StatisticCheckExpirationSubType.WRITE_OFF.ordinal,
                    title = recommendToWriteOff,
                    isChecked = true,
                    iconTint = orange
                )
            )
        }
    }
}
