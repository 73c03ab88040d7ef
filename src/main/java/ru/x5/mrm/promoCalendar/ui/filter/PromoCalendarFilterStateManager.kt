/*
 * Builds the promo-calendar filter screen's UI state from a Filters value and keeps the latest
 * copy in the inherited state field. update sets the title and navigation icon from whether this
 * is the first screen; updateFilters rebuilds only the list and footer. Both go through
 * createItems and getFooterData. createItems turns dates, categories and promotion types into
 * filter rows and chips with localized strings. getFooterData decides whether the show button is
 * enabled.
 */
package ru.x5.mrm.promoCalendar.ui.filter

import java.util.Date

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.filter.FilterChipsItem
import ru.x5.mrm.delegates.filter.FilterItem
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.promoCalendar.ui.filter.model.FooterButtonType
import ru.x5.mrm.promoCalendar.ui.filter.model.PromoCalendarFilterUIState
import ru.x5.mrm.promoCalendar.ui.model.Filters
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PromoCalendarFilterStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<PromoCalendarFilterUIState>() {

    /**
     * Two-digit-year day.month.year pattern shared by both ends of the date range in
     * getDateString.
     */
    private val dateFormatter = createDateFormatter("dd.MM.yy")

    /**
     * Each label is read through the resource delegate's lazyString, so the lookup is deferred
     * until first use rather than done at construction.
     */
    private val promoCalendar by resourceDelegate.lazyString(R.string.promo_calendar)
    private val filtersString by resourceDelegate.lazyString(R.string.filters)
    private val promoDate by resourceDelegate.lazyString(R.string.promo_date)
    private val productCategory by resourceDelegate.lazyString(R.string.product_category)
    private val promoType by resourceDelegate.lazyString(R.string.promo_type)
    private val reset by resourceDelegate.lazyString(R.string.reset)
    private val showProducts by resourceDelegate.lazyString(R.string.show_products)
    val promoTypes by resourceDelegate.lazyString(R.string.promo_types)
    val allPromo by resourceDelegate.lazyString(R.string.all_promo)
    private val promo by resourceDelegate.lazyString(R.string.promo)
    private val card by resourceDelegate.lazyString(R.string.card_price_promo)
    private val progressiveDiscount by resourceDelegate.lazyString(R.string.progressive_discount)
    private val mPlusN by resourceDelegate.lazyString(R.string.m_plus_n_promo)
    private val irPromo by resourceDelegate.lazyString(R.string.quantity_discount_promo)
    internal val childCard by resourceDelegate.lazyString(R.string.child_card_price_full)

    /**
     * Replaced on every update or updateFilters call; the returned wrapper carries a separately
     * built object, not this field.
     */
    override var state = PromoCalendarFilterUIState()

    /**
     * The first screen shows the promo calendar title with no nav icon; later screens show the
     * filters title with a close icon. The positional copy relies on PromoCalendarFilterUIState's
     * parameter order being title, navIcon, items, footerData.
     */
    fun update(isFirstScreen: Boolean, filters: Filters): ResultWrapper.Data<PromoCalendarFilterUIState> {
        val title = if (isFirstScreen) promoCalendar else filtersString
        val navIcon = if (isFirstScreen) null else R.drawable.ic_close

        val items = createItems(filters)
        val footerData = getFooterData(filters)
        state = state.copy(title, navIcon, items, footerData)
        return ResultWrapper.Data(PromoCalendarFilterUIState(title, navIcon, items, footerData))
    }

    fun updateFilters(filters: Filters): ResultWrapper.Data<PromoCalendarFilterUIState> {
        val items = createItems(filters)
        val footerData = getFooterData(filters)
        // Title and navIcon set by an earlier update are kept in the stored state, but the
        // returned object carries the constructor's defaults for them.
        state = state.copy(items = items, footerData = footerData)
        return ResultWrapper.Data(PromoCalendarFilterUIState(items = items, footerData = footerData))
    }

    /**
     * Row order is fixed: the date row, the category chips, then the promo-type chips, each
     * followed by a separator. Chips appear in input-list order.
     */
    private fun createItems(filters: Filters): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(
                FilterItem(
                    id = "date",
                    title = promoDate,
                    icon = R.drawable.ic_calendar_rounded,
                    value = getDateString(filters.dateFrom, filters.dateEnd)
                )
            )
            add(SeparatorItem())
            add(
                FilterChipsItem(
                    id = "category",
                    title = productCategory,
                    icon = R.drawable.ic_arrow_down_24,
                    chips = getCategories(filters.categories)
                )
            )
            add(SeparatorItem())
            // With two promotion types and showChildPrice true, the row ends up with three chips,
            // the child card chip last.
            var typesData = getPromoTypes(filters.promoTypes)
            if (filters.showChildPrice) {
                // extra chip for the child card price, not backed by a PromotionType
                typesData = typesData + ButtonData(-351, childCard)
            }
            add(
                FilterChipsItem(
                    id = "promo_type",
                    title = promoType,
                    icon = R.drawable.ic_arrow_down_24,
                    chips = typesData
                )
            )
            add(SeparatorItem())

        }
    }

    /**
     * The chip id is the category id, so duplicate ids in the input give duplicate chip ids.
     */
    private fun getCategories(categories: List<Category>) = categories.map { ButtonData(it.id, it.name) }

    private fun getPromoTypes(promoTypes: List<PromotionType>) =
        promoTypes.map { ButtonData(it.id, getPromoTypeTitle(it)) }

    /**
     * The when has no else branch, so each PromotionType subtype handled here maps to exactly one
     * label.
     */
    fun getPromoTypeTitle(type: PromotionType) = when (type) {
        is PromotionType.PROMO -> promo
        is PromotionType.CARD -> card
        is PromotionType.BfPs -> progressiveDiscount
        is PromotionType.MplusN -> mPlusN
        is PromotionType.IR -> irPromo
    }

    /**
     * Returns null only when both dates are null; a single set date is used for both ends of the
     * range.
     */
    private fun getDateString(dateFrom: Date?, dateEnd: Date?): String? =
        if (dateFrom != null || dateEnd != null) {
            // The non-null assertions cannot fail, because the enclosing check guarantees at least
            // one date is set.
            val dateFromString = dateFormatter.get()?.format(dateFrom ?: dateEnd!!)
            val dateEndString = dateFormatter.get()?.format(dateEnd ?: dateFrom!!)
            // If both dates format to the same day, a single date is shown; otherwise the value is
            // "from - end".
            if (dateFromString == dateEndString) {
                dateFromString
            } else "$dateFromString - $dateEndString"
        } else null

    private fun getFooterData(filters: Filters): FooterData =
        FooterData(
            mutableListOf<ButtonData>().apply {
                // Show is enabled only with both dates set, at least one category, and either a
                // promo type or the child price chip. For example, dates and categories with no
                // types and showChildPrice false leave it disabled.
                add(
                    ButtonData(
                        buttonId = FooterButtonType.SHOW.id,
                        title = showProducts,
                        isEnabled = filters.dateFrom != null && filters.dateEnd != null
                            && filters.categories.isNotEmpty()
                            && (filters.promoTypes.isNotEmpty() || filters.showChildPrice)
                    )
                )
                // The reset button uses ButtonData's default enabled state, so the filter values
                // do not affect it.
                add(ButtonData(buttonId = FooterButtonType.RESET.id, title = reset))
            }
        )
}
