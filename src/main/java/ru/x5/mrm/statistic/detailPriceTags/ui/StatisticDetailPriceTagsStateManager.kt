/*
 * Builds the UI state for a detail screen of price-tag products grouped by subtype: a title, a
 * sorted product list, a flag that highlights the filters menu, and footer buttons. initState sets
 * the title and highlight flag from the chosen subtypes and filters. update later rebuilds the
 * items, highlight flag and footer from loaded data. Both copy into the shared state field, so
 * values set by one call survive the other, and each returns a new object holding only the fields
 * that call touched. createPriceTagMultiChoiceFilters supplies the pair of initially checked
 * filter buttons for a subtype group.
 */
package ru.x5.mrm.statistic.detailPriceTags.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.StatisticDetailProductItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.toPriceString
import ru.x5.mrm.delegates.commons.FullScreenEmptyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.statistic.detailPriceTags.domain.StatisticDetailPriceTagsProduct
import ru.x5.mrm.statistic.detailPriceTags.ui.model.FooterButtonType
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsData
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsFooterData
import ru.x5.mrm.statistic.detailPriceTags.ui.model.StatisticDetailPriceTagsUIState
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType.CORRECT_DONE
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType.CORRECT_TOTAL
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType.REPLACED_DONE
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType.REPLACED_TOTAL
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType.WRONG_DONE
import ru.x5.mrm.statistic.main.ui.model.StatisticPriceTagsSubType.WRONG_TOTAL

/**
 * Converts domain products and subtype strings into adapter items, titles and button data, using
 * text taken from resourceDelegate.
 */
class StatisticDetailPriceTagsStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<StatisticDetailPriceTagsUIState>() {
    /**
     * Each label is fetched from resourceDelegate through a lazy delegate when it is first read,
     * not when the manager is constructed.
     */
    private val unitRub by resourceDelegate.lazyString(R.string.unit_rub)
    /**
     * Internal rather than private, so code elsewhere in the module can read it.
     */
    internal val statusTitle by resourceDelegate.lazyString(R.string.state)
    private val correctPriceTags by resourceDelegate.lazyString(R.string.correct_price_tags)
    private val correctPriceTag by resourceDelegate.lazyString(R.string.right_price_tag)
    private val printedPriceTags by resourceDelegate.lazyString(R.string.printed_price_tags)
    private val printedPriceTag by resourceDelegate.lazyString(R.string.wrong_done_price_tag)
    private val replacedPriceTags by resourceDelegate.lazyString(R.string.replaced_price_tags)
    private val replacedPriceTag by resourceDelegate.lazyString(R.string.replaced_done)
    private val listIsEmptyMessage by resourceDelegate.lazyString(R.string.list_is_empty)
    private val printWrongUndone by resourceDelegate.lazyString(R.string.print_out)
    private val printSettingsString by resourceDelegate.lazyString(R.string.print_settings)
    private val scannedPriceTags by resourceDelegate.lazyString(R.string.scanned_price_tags)
    private val wrongTotalFilter by resourceDelegate.lazyString(R.string.wrong_price_tags)
    private val wrongPriceTag by resourceDelegate.lazyString(R.string.wrong_price_tag)
    private val replacedTotalFilter by resourceDelegate.lazyString(R.string.replace)
    private val scanString by resourceDelegate.lazyString(R.string.scan)

    /**
     * These hold color resource ids, not resolved colors. Green marks done subtypes and orange
     * marks total subtypes, both in list items and in filter icons.
     */
    private val lightGreen = R.color.greenLight
    private val orange = R.color.lightOrange

    /**
     * Footer button ids come from FooterButtonType, so a click can be matched back to its action.
     */
    private val printWrongUndoneBtn by mainLazy {
        ButtonData(
            FooterButtonType.PRINT_WRONG_UNDONE.id,
            printWrongUndone,
            R.drawable.ic_print_24dp
        )
    }

    private val scanBtn by mainLazy {
        ButtonData(
            FooterButtonType.SCAN_NOT_REPLACED.id,
            scanString,
            R.drawable.ic_scan_24
        )
    }

    private val printSettingsBtn by mainLazy {
        ButtonData(
            FooterButtonType.PRINTER_SETTINGS.id,
            printSettingsString,
            R.drawable.ic_print_setting
        )
    }

    /**
     * Kept between calls, so the title set by initState is still in state after update copies in
     * new items and footer data.
     */
    override var state = StatisticDetailPriceTagsUIState()

    /**
     * Recomputes items, the highlight flag and the footer from data, leaving the title and any
     * other fields in state unchanged.
     */
    fun update(data: StatisticDetailPriceTagsData): ResultWrapper<StatisticDetailPriceTagsUIState> {
        val productList = createPriceTagProductList(data.productList)
        // The filters menu is highlighted while at least one filter is switched off
        val highlightFiltersMenu = data.filters.any {
            !it.isChecked
        }

        state = state.copy(
            items = productList,
            isHighlightFiltersMenu = highlightFiltersMenu,
            footerData = getPriceTagFooterData(data)
        )

        // The returned object is built from scratch with only items, highlight and footer, so its
        // title and other fields keep their defaults even though state still holds the title.
        return ResultWrapper.Data(
            StatisticDetailPriceTagsUIState(
                items = state.items,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu,
                footerData = state.footerData
            )
        )
    }

    /**
     * Sets the title and the highlight flag before any data is loaded. Items and footer stay as
     * they are in state and are left at their defaults in the returned object.
     */
    fun initState(
        subtypes: List<String>,
        filters: List<ButtonData>
    ): ResultWrapper.Data<StatisticDetailPriceTagsUIState> {
        state = state.copy(
            title = getTitle(subtypes),
            isHighlightFiltersMenu = filters.any { !it.isChecked }
        )
        return ResultWrapper.Data(
            StatisticDetailPriceTagsUIState(
                title = state.title,
                isHighlightFiltersMenu = state.isHighlightFiltersMenu
            )
        )
    }

    /**
     * Only the first subtype matters. An empty list passes null to of, and any string that maps to
     * no group falls through to "-". For example, a first subtype equal to WRONG_DONE's type gives
     * the printed-price-tags title.
     */
    private fun getTitle(subtypeList: List<String>): String =
        when (StatisticPriceTagsSubType.of(subtypeList.firstOrNull())) {
            CORRECT_DONE, CORRECT_TOTAL -> scannedPriceTags
            WRONG_DONE, WRONG_TOTAL -> printedPriceTags
            REPLACED_DONE, REPLACED_TOTAL -> replacedPriceTags
            else -> "-"
        }

    /**
     * A null or empty list gives one full-screen empty-message item. Otherwise each product adds
     * two entries, so three products give six items. A missing name shows "-", and a missing price
     * stays null instead of being paired with the rouble unit.
     */
    private fun createPriceTagProductList(list: List<StatisticDetailPriceTagsProduct>?): List<AdapterItem> =
        if (list.isNullOrEmpty()) listOf(FullScreenEmptyMessageItem(message = listIsEmptyMessage)) else {
            mutableListOf<AdapterItem>()
                .apply {
                    // sortedBy is stable and places null keys first, so products whose subtype
                    // maps to no constant come before all others and keep their input order.
                    list.sortedBy { StatisticPriceTagsSubType.of(it.subtype)?.sortOrder }.forEach {
                        StatisticDetailProductItem(
                            it.plu,
                            it.name ?: "-",
                            it.price?.toPriceString()?.let { price ->
                                "$price $unitRub"
                            },
                            null,
                            null,
                            it.thumbnail,
                            StatisticPriceTagsSubType.of(it.subtype)
                                ?.getListItemSubtype(),
                            StatisticPriceTagsSubType.of(it.subtype)?.getSubtypeColor(),
                            null,
                            null
                        ).let { item ->
                            add(item)
                            // A spacer follows every product, including the last one.
                            add(SpaceItem())
                        }
                    }
                }
        }

    /**
     * This when has no else branch, so it covers the enum's six constants. Adding a constant will
     * not compile until it is handled here and in getListItemSubtype.
     */
    private fun StatisticPriceTagsSubType.getSubtypeColor() = when (this) {
        CORRECT_TOTAL, WRONG_TOTAL, REPLACED_TOTAL -> orange
        CORRECT_DONE, WRONG_DONE, REPLACED_DONE -> lightGreen
    }

    /**
     * CORRECT_TOTAL and WRONG_TOTAL share the wrong-price-tag label, so both appear as wrong tags
     * in the list.
     */
    private fun StatisticPriceTagsSubType.getListItemSubtype() = when (this) {
        CORRECT_TOTAL, WRONG_TOTAL -> wrongPriceTag
        CORRECT_DONE -> correctPriceTag
        WRONG_DONE -> printedPriceTag
        REPLACED_TOTAL -> replacedTotalFilter
        REPLACED_DONE -> replacedPriceTag
    }

    /**
     * Visibility is passed through from data unchanged, while the buttons depend on the first
     * subtype.
     */
    private fun getPriceTagFooterData(data: StatisticDetailPriceTagsData): StatisticDetailPriceTagsFooterData =
        StatisticDetailPriceTagsFooterData(
            isFooterVisible = data.isFooterVisible,
            footerData = getFooterData(data)
        )

    /**
     * Only the first subtype picks the footer, and it is compared as a raw string against each
     * constant's type. An empty subtype list (every filter unchecked) gets no buttons.
     * Correct subtypes get no buttons, wrong ones get print plus printer settings, and replaced
     * ones get scan.
     */
    private fun getFooterData(data: StatisticDetailPriceTagsData) =
        when (data.subtype.firstOrNull()) {
            in arrayOf(
                CORRECT_TOTAL.type,
                CORRECT_DONE.type
            ) ->
                FooterData(emptyList())
            in arrayOf(
                WRONG_TOTAL.type,
                WRONG_DONE.type
            ) ->
                FooterData(mutableListOf(printWrongUndoneBtn, printSettingsBtn))
            in arrayOf(
                REPLACED_TOTAL.type,
                REPLACED_DONE.type
            ) ->
                FooterData(listOf(scanBtn))
            else -> FooterData(emptyList())
        }

    /**
     * list.first() throws NoSuchElementException on an empty list, so callers must pass at least
     * one subtype. Button ids are enum ordinals, so reordering the constants changes the ids. Both
     * buttons start checked, which keeps the filters menu unhighlighted at first.
     */
    fun createPriceTagMultiChoiceFilters(list: List<StatisticPriceTagsSubType>): List<ButtonData> =
        when (list.first()) {
            // The done filter is listed first with green, and the total filter second with orange,
            // matching the item colors from getSubtypeColor.
            CORRECT_TOTAL, CORRECT_DONE -> {
                listOf(
                    ButtonData(
                        buttonId = CORRECT_DONE.ordinal,
                        title = correctPriceTags,
                        isChecked = true,
                        iconTint = lightGreen
                    ),
                    ButtonData(
                        buttonId = CORRECT_TOTAL.ordinal,
                        title = wrongTotalFilter,
                        isChecked = true,
                        iconTint = orange
                    )
                )
            }
            // Same layout as the correct group. Its total filter reuses the wrong-price-tags
            // title.
            WRONG_TOTAL, WRONG_DONE -> {
                listOf(
                    ButtonData(
                        buttonId = WRONG_DONE.ordinal,
                        title = printedPriceTags,
                        isChecked = true,
                        iconTint = lightGreen
                    ),
                    ButtonData(
                        buttonId = WRONG_TOTAL.ordinal,
                        title = wrongTotalFilter,
                        isChecked = true,
                        iconTint = orange
                    )
                )
            }
            // Unlike the other two groups, the total filter here is titled with the replace label
            // instead of the wrong-price-tags title.
            REPLACED_TOTAL, REPLACED_DONE -> {
                listOf(
                    ButtonData(
                        buttonId = REPLACED_DONE.ordinal,
                        title = replacedPriceTags,
                        isChecked = true,
                        iconTint = lightGreen
                    ),
                    ButtonData(
                        buttonId = REPLACED_TOTAL.ordinal,
                        title = replacedTotalFilter,
                        isChecked = true,
                        iconTint = orange
                    )
                )
            }
        }
}
