/*
 * Turns a Filters value into the filter screen's UI state: the list rows and the footer buttons.
 * update builds both, saves them into state with copy, and returns them wrapped in
 * ResultWrapper.Data. The list always has four rows in a fixed order: a category chips row, a
 * separator or space, and one checkbox for each of two write-off types. Labels and the margin come
 * from ResourceDelegate and are resolved lazily on first use.
 */
package ru.x5.mrm.writeOff.filter.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.model.Paddings
import ru.x5.mrm.core.model.WriteOffType
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.checkbox.SimpleCheckBoxItem
import ru.x5.mrm.delegates.filter.FilterChipsItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.writeOff.filter.domain.Filters
import ru.x5.mrm.writeOff.filter.ui.model.FooterButtonType
import ru.x5.mrm.writeOff.filter.ui.model.WriteOffFilterUIState

class WriteOffFilterStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<WriteOffFilterUIState>() {

    private val productCategory: String by resourceDelegate.lazyString(R.string.product_category)
    private val reset: String by resourceDelegate.lazyString(R.string.reset)
    private val showProducts: String by resourceDelegate.lazyString(R.string.show_products)
    private val toProcess: String by resourceDelegate.lazyString(R.string.need_to_process)
    private val toWriteOff: String by resourceDelegate.lazyString(R.string.to_write_off)
    private val defaultMargin: Int by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    override var state: WriteOffFilterUIState = WriteOffFilterUIState()

    /**
     * For example, two categories with writeOffTypes [TO_PROCESS] give a chips row with two
     * buttons, a SpaceItem, TO_PROCESS checked, TO_WRITE_OFF unchecked, and an enabled Show
     * button.
     */
    fun update(filters: Filters): ResultWrapper.Data<WriteOffFilterUIState> {
        val items = createItems(filters)
        val footerData = getFooterData(filters)
        state = state.copy(items = items, footerData = footerData)
        // The returned state is built only from items and footerData, so any other fields have
        // their defaults, while the stored state keeps them through copy.
        return ResultWrapper.Data(WriteOffFilterUIState(items, footerData))
    }

    private fun createItems(filters: Filters): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        // категории
        add(
            FilterChipsItem(
                id = "category",
                title = productCategory,
                icon = R.drawable.ic_arrow_down_24,
                chips = getCategories(filters.categories)
            )
        )

        // With no categories chosen, a separator follows the chips row; once any chip is shown, a
        // space is used instead.
        if (filters.categories.isEmpty()) {
            add(SeparatorItem())
        } else {
            add(SpaceItem())
        }

        // нужно обработать чекбокс
        add(
            SimpleCheckBoxItem(
                id = WriteOffType.TO_PROCESS.id,
                name = toProcess,
                isChecked = filters.writeOffTypes.contains(WriteOffType.TO_PROCESS),
                paddings = Paddings(defaultMargin, defaultMargin, defaultMargin, 0),
                checkBoxColor = R.color.checkbox_selector_green
            )
        )

        // к списанию чекбокс
        add(
            SimpleCheckBoxItem(
                id = WriteOffType.TO_WRITE_OFF.id,
                name = toWriteOff,
                isChecked = filters.writeOffTypes.contains(WriteOffType.TO_WRITE_OFF),
                paddings = Paddings(defaultMargin, 0, defaultMargin, defaultMargin),
                checkBoxColor = R.color.checkbox_selector_green
            )
        )
    }

    private fun getCategories(categories: List<Category>): List<ButtonData> =
        categories.map {
            // Each chip carries the category id as its button id, which the chip delete callback
            // later reports back.
            ButtonData(
                buttonId = it.id,
                title = it.name
            )
        }

    private fun getFooterData(filters: Filters): FooterData {
        val buttons = mutableListOf<ButtonData>().apply {
            // кнопка показать
            add(
                ButtonData(
                    buttonId = FooterButtonType.SHOW.id,
                    title = showProducts,
                    isEnabled = filters.writeOffTypes.isNotEmpty()
                )
            )
            // кнопка сбросить
            add(
                ButtonData(
                    buttonId = FooterButtonType.RESET.id,
                    title = reset
                )
            )
        }
        return FooterData(buttons = buttons)
    }
}
