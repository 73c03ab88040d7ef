/*
 * Builds and holds the filter screen's UI state. The state starts with only the footer buttons.
 * Each update merges chip data and the formatted creation date into the stored state and returns
 * it wrapped in ResultWrapper.Data. Chip colours come from the provider, based on each state's
 * type, and the button titles come from string resources.
 */
package ru.x5.mrm.markdownIndigo.ui.filter

import java.time.LocalDateTime
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.FooterData
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.markdownIndigo.domain.MarkdownApplicationState
import ru.x5.mrm.markdownIndigo.provider.MarkdownIndigoProvider
import ru.x5.mrm.markdownIndigo.ui.filter.model.ApplicationState
import ru.x5.mrm.markdownIndigo.ui.filter.model.FooterButtonType
import ru.x5.mrm.markdownIndigo.ui.filter.model.MarkdownIndigoFiltersUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownIndigoFiltersStateManager(
    resourceDelegate: ResourceDelegate,
    private val markdownIndigoProvider: MarkdownIndigoProvider
) : BaseStateManager<MarkdownIndigoFiltersUIState>() {

    /**
     * These delegates are declared above state because property initializers run in order, and
     * state's initializer reads both titles through getFooterData.
     */
    private val apply by resourceDelegate.lazyString(R.string.apply_action)
    private val reset by resourceDelegate.lazyString(R.string.reset)

    override var state: MarkdownIndigoFiltersUIState = MarkdownIndigoFiltersUIState(footerData = getFooterData())

    fun update(
        applicationStates: List<MarkdownApplicationState>?,
        selectedStates: List<Int>?,
        creationDate: LocalDateTime?
    ): ResultWrapper.Data<MarkdownIndigoFiltersUIState> {
        // Null domain states give null chip data, which the activity treats as "leave the chips as
        // they are".
        val states = createStates(applicationStates, selectedStates)
        // A missing date becomes an empty string rather than null, so the activity still calls
        // setupDate, clears the field and shows the calendar icon.
        val creationDateString = creationDate?.format(DateTimePattern.DD_MM_YYYY) ?: ""
        state = state.copy(states = states, creationDate = creationDateString)
        // The stored copy keeps the footer: a screen that shows only the latest state (one
        // recreated, or collecting after this update) still gets its buttons.
        return ResultWrapper.Data(value = state)
    }

    private fun createStates(
        states: List<MarkdownApplicationState>?,
        selectedStates: List<Int>?
    ): List<ApplicationState>? {
        // A chip is selected only when selectedStates is non-null and contains its id, so a null
        // selection leaves every chip unchecked.
        return states?.map { state ->
            ApplicationState(
                id = state.id,
                name = state.shortName,
                color = markdownIndigoProvider.getStateColor(state.type),
                isSelected = selectedStates?.contains(state.id) == true
            )
        }
    }

    /**
     * The button ids here are the ones the activity's footer listener matches, and APPLY is listed
     * first, before RESET.
     */
    private fun getFooterData(): FooterData {
        return FooterData(
            buttons = listOf(
                ButtonData(buttonId = FooterButtonType.APPLY.id, title = apply),
                ButtonData(buttonId = FooterButtonType.RESET.id, title = reset),
            )
        )
    }

}
