/*
 * Builds the filter screen's UI state: an ordered list of adapter items (title, optional chip
 * section, optional checkbox section, optional calendar) plus a footer with Apply and Cancel
 * buttons. The owner calls init once to set the section titles and first content. After that,
 * update rebuilds the whole list from fresh inputs and reuses the stored titles. Both calls store
 * the result in the inherited state and return a copy wrapped in ResultWrapper.Data. Apply is
 * enabled only while at least one checkbox button is checked.
 */
package ru.x5.mrm.statistic.filter

import java.util.Date

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.CalendarItem
import ru.x5.mrm.core.adapter.localDelegates.statistic.ChipItem
import ru.x5.mrm.core.adapter.model.CheckBoxItem
import ru.x5.mrm.core.adapter.model.HeaderItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.statistic.filter.model.FooterButtonType
import ru.x5.mrm.statistic.filter.model.StatisticFilterUIState

class StatisticFilterStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<StatisticFilterUIState>() {
    /**
     * Apply and Cancel are first read by the init block's getFooterData call, so those two strings
     * resolve during construction. The title and margin resolve on the first item build.
     */
    private val filtersTitle by resourceDelegate.lazyString(R.string.filters)
    private val apply by resourceDelegate.lazyString(R.string.apply_action)
    private val cancel by resourceDelegate.lazyString(R.string.cancel_action)
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Only init assigns these. Every update reuses them, so headers show "-" if init was never
     * called or got a null title.
     */
    private var chipsTitle: String? = null
    private var multiChoiceTitle: String? = null

    override var state: StatisticFilterUIState

    /**
     * Until init or update runs, the screen has no items and a disabled Apply button.
     */
    init {
        state = StatisticFilterUIState(
            getFooterData(false),
            emptyList()
        )
    }

    /**
     * Differs from update only in storing the two section titles. Each null section argument omits
     * that section from the list.
     */
    fun init(
        chipsTitle: String? = null,
        chips: List<ChipData>? = null,
        isCalendarShown: Boolean,
        inputDate: String? = null,
        calendarDate: Date? = null,
        multiChoiceTitle: String? = null,
        multiChoiceButtons: List<ButtonData>? = null
    ): ResultWrapper.Data<StatisticFilterUIState> {
        this.chipsTitle = chipsTitle
        this.multiChoiceTitle = multiChoiceTitle

        // Null buttons count as none checked, which disables Apply. Chip selection has no effect
        // on it.
        val isAnyChecked = multiChoiceButtons?.any { it.isChecked } ?: false

        state = state.copy(
            footerData = getFooterData(isAnyChecked),
            adapterData = getAdapterItems(
                chips,
                isCalendarShown,
                inputDate,
                calendarDate,
                multiChoiceButtons
            )
        )
        // Returns a new state object with the same item list and footer, not the stored state
        // instance.
        return ResultWrapper.Data(
            StatisticFilterUIState(adapterData = state.adapterData, footerData = state.footerData)
        )
    }

    /**
     * Chips arrive here as states. Titles come from the last init call.
     */
    fun update(
        states: List<ChipData>? = null,
        isCalendarShown: Boolean,
        inputDate: String? = null,
        calendarDate: Date? = null,
        multiChoiceButtons: List<ButtonData>? = null
    ): ResultWrapper.Data<StatisticFilterUIState> {
        val isAnyChecked = multiChoiceButtons?.any { it.isChecked } ?: false

        state = state.copy(
            footerData = getFooterData(isAnyChecked),
            adapterData = getAdapterItems(
                chips = states,
                isCalendarShown = isCalendarShown,
                inputDate = inputDate,
                calendarDate = calendarDate,
                multiChoiceButtons = multiChoiceButtons
            )
        )
        return ResultWrapper.Data(
            StatisticFilterUIState(adapterData = state.adapterData, footerData = state.footerData)
        )
    }

    /**
     * Items are always added in the order title, chips, checkboxes, calendar. Each separator goes
     * only before a section that follows a non-empty one.
     */
    private fun getAdapterItems(
        chips: List<ChipData>?,
        isCalendarShown: Boolean,
        inputDate: String?,
        calendarDate: Date?,
        multiChoiceButtons: List<ButtonData>?
    ): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(
                TitleItem(
                    title = filtersTitle,
                    margins = Margins()
                )
            )
            // A non-null but empty chip list still adds its header and an empty ChipItem.
            if (chips != null) {
                add(
                    HeaderItem(
                        title = chipsTitle ?: "-", margins = Margins(
                            end = defaultMargin.toInt()
                        )
                    )
                )
                add(ChipItem(chipData = chips))
            }
            if (multiChoiceButtons != null) {
                // The separator needs at least one chip, so null and empty chip lists both skip
                // it.
                if (!chips.isNullOrEmpty()) add(SeparatorItem())
                add(
                    HeaderItem(
                        title = multiChoiceTitle ?: "-",
                        margins = Margins(
                            end = defaultMargin.toInt(),
                            bottom = defaultMargin.toInt()
                        )
                    )
                )
                // One checkbox row per button, keyed by buttonId. This is the id the view model
                // gets back when a box is toggled.
                multiChoiceButtons.forEach {
                    add(
                        CheckBoxItem(
                            id = it.buttonId,
                            name = it.title ?: "-",
                            isEnabled = it.isEnabled,
                            isChecked = it.isChecked,
                            margins = Margins(),
                            checkBoxColor = R.color.checkbox_selector_green
                        )
                    )
                }
            }
            if (isCalendarShown) {
                // For example, chips null, two buttons and the calendar shown give Title, Header,
                // two CheckBoxItems, a Separator with top margin, then the Calendar. With chips
                // and buttons both null or empty, the Calendar follows the Title directly.
                if (!(chips.isNullOrEmpty() && multiChoiceButtons.isNullOrEmpty())) add(
                    SeparatorItem(
                        topMargin = defaultMargin.toInt()
                    )
                )
                add(CalendarItem(inputDate, calendarDate))
            }
        }
    }

    private fun getFooterData(isAnyChecked: Boolean): FooterData {
        // Apply's enabled flag is the only footer value that changes between rebuilds.
        val applyButton = ButtonData(
            buttonId = FooterButtonType.APPLY.id,
            title = apply,
            icon = R.drawable.ic_save,
            isEnabled = isAnyChecked
        )
        // Cancel leaves icon and enabled state to ButtonData's defaults.
        val cancelButton = ButtonData(
            buttonId = FooterButtonType.CANCEL.id,
            title = cancel
        )

        return FooterData(
            buttons = listOf(applyButton, cancelButton)
        )
    }
}
