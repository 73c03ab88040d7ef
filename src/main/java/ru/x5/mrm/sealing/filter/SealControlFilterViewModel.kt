/*
 * Holds the filter being edited as private state and turns each UI event into a new filter value.
 * It then posts either a UI state from SealControlFilterStateManager or a route event. Init posts
 * through initFilter, the only path that also sets the footer. Every other edit posts through
 * updateFilter. The date and the three date chips are kept consistent: picking a chip sets the
 * date from today's date, and setting a date checks the chip whose day offset from today matches.
 * Apply and date clicks leave the screen as route events.
 */
package ru.x5.mrm.sealing.filter

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.sealing.filter.model.SealControlDateChip
import ru.x5.mrm.sealing.filter.model.SealControlDateChipType
import ru.x5.mrm.sealing.filter.model.SealControlFilter
import ru.x5.mrm.sealing.filter.model.SealControlFilterInput
import ru.x5.mrm.sealing.filter.model.SealControlFilterRouteEvent
import ru.x5.mrm.sealing.filter.model.SealControlFilterUIEvent
import ru.x5.mrm.sealing.filter.model.SealControlFilterUIState

class SealControlFilterViewModel(stateManager: SealControlFilterStateManager) :
    BaseViewModel<SealControlFilterUIEvent, SealControlFilterUIState, SealControlFilterRouteEvent, SealControlFilterStateManager>(
        stateManager
    ) {

    /**
     * Current edited filter, replaced by a copy on each change rather than mutated.
     */
    private var filter = SealControlFilter()

    companion object {
        // Day offsets from today. They are added with plusDays for chip clicks and compared with
        // ChronoUnit.DAYS.between when matching a date back to a chip.
        private const val FILTER_DATE_OFFSET_YESTERDAY = -1L
        private const val FILTER_DATE_OFFSET_DAY_BEFORE_YESTERDAY = -2L
    }

    override fun handleUIEvent(event: SealControlFilterUIEvent) {
        when (event) {
            is SealControlFilterUIEvent.Init -> handleInitEvent(filterParameters = event.filterParameters)
            SealControlFilterUIEvent.ClearAll -> handleClearAllEvent()
            SealControlFilterUIEvent.ResetDate -> handleResetDateEvent()
            is SealControlFilterUIEvent.TextChanged -> handleTextChangedEvent(event.inputTextId, event.text)
            is SealControlFilterUIEvent.DateClicked -> handleDateClickedEvent(event.dateString)
            is SealControlFilterUIEvent.DateSelected -> handleDateSelectedEvent(event.date)
            is SealControlFilterUIEvent.DateChipChecked -> handleDateChipCheckedEvent(event.chipId)
            SealControlFilterUIEvent.Apply -> handleApplyEvent()
        }
    }

    /**
     * Starts from the existing filter, so fields not taken from the parameters keep their current
     * values.
     */
    private fun handleInitEvent(filterParameters: SealControlFilterParameters) {
        filter = filter.copy(
            date = filterParameters.date,
            accompanyingSheetNumber = filterParameters.accompanyingSheetNumber,
            sealNumber = filterParameters.sealNumber,
            dateChips = createDateChips(resolveChipByDate(filterParameters.date))
        )

        postUIState(stateManager.initFilter(filter))
    }

    private fun handleClearAllEvent() {
        // Builds a fresh SealControlFilter, so every field except the chips falls back to its
        // default. All chips are left unchecked.
        filter = SealControlFilter(dateChips = createDateChips(null))
        updateFilter()
    }

    private fun handleResetDateEvent() {
        // Clears the date together with the chips, so no chip stays checked without a date.
        filter = filter.copy(date = null, dateChips = createDateChips(null))
        updateFilter()
    }

    /**
     * Only the date and the two text fields are passed on. The chip list is screen-only state.
     */
    private fun handleApplyEvent() {
        val filterParameters = SealControlFilterParameters(
            date = filter.date,
            accompanyingSheetNumber = filter.accompanyingSheetNumber,
            sealNumber = filter.sealNumber
        )

        postRouteEvent(SealControlFilterRouteEvent.Apply(filterParameters))
    }

    /**
     * An id that SealControlFilterInput.of does not match leaves the filter unchanged, but the
     * state is still posted again.
     */
    private fun handleTextChangedEvent(inputTextId: String, text: String?) {
        when (SealControlFilterInput.of(inputTextId)) {
            SealControlFilterInput.ACCOMPANYING_SHEET_NUMBER -> filter =
                filter.copy(accompanyingSheetNumber = text)

            SealControlFilterInput.SEAL_NUMBER -> filter = filter.copy(sealNumber = text)
            else -> {}
        }
        updateFilter()
    }

    private fun handleDateClickedEvent(dateString: String?) {
        // Both a null string and a string that fails to parse as DD_MM_YYYY give null, so the
        // route event then carries no date.
        val date = runCatching { dateString?.parse(DateTimePattern.DD_MM_YYYY) }.getOrNull()
        postRouteEvent(SealControlFilterRouteEvent.DateClicked(date))
    }

    /**
     * A picked date checks the chip whose offset matches. A date more than two days back, or any
     * future date, leaves every chip unchecked.
     */
    private fun handleDateSelectedEvent(date: LocalDate) {
        filter = filter.copy(
            date = date,
            dateChips = createDateChips(resolveChipByDate(date))
        )
        updateFilter()
    }

    private fun updateFilter() {
        postUIState(stateManager.updateFilter(filter))
    }

    /**
     * An unknown chip id gives a null type, which clears both the date and every chip. For
     * example, YESTERDAY sets the date to today plus -1 days.
     */
    private fun handleDateChipCheckedEvent(chipId: Int) {
        val checkedChip = SealControlDateChipType.of(chipId)
        val today = LocalDate.now()
        val checkedDate = when (checkedChip) {
            SealControlDateChipType.TODAY -> today
            SealControlDateChipType.YESTERDAY -> today.plusDays(FILTER_DATE_OFFSET_YESTERDAY)
            SealControlDateChipType.DAY_BEFORE_YESTERDAY -> today.plusDays(FILTER_DATE_OFFSET_DAY_BEFORE_YESTERDAY)
            null -> null
        }

        filter = filter.copy(date = checkedDate, dateChips = createDateChips(checkedChip))
        postUIState(stateManager.updateFilter(filter))
    }

    /**
     * Produces one chip per enum value in declaration order. At most one chip is checked, and none
     * when the type is null.
     */
    private fun createDateChips(checkedChipType: SealControlDateChipType?) =
        SealControlDateChipType.entries.map {
            SealControlDateChip(type = it, isChecked = it == checkedChipType)
        }

    /**
     * DAYS.between(today, date) is negative for past dates. For example, a date two days before
     * today gives -2, which selects DAY_BEFORE_YESTERDAY.
     */
    private fun resolveChipByDate(date: LocalDate?): SealControlDateChipType? {
        val today = LocalDate.now()
        return when {
            date == null -> null
            date.isToday() -> SealControlDateChipType.TODAY
            // Day offset of the date relative to today
            ChronoUnit.DAYS.between(today, date) == FILTER_DATE_OFFSET_YESTERDAY ->
                SealControlDateChipType.YESTERDAY

            ChronoUnit.DAYS.between(today, date) == FILTER_DATE_OFFSET_DAY_BEFORE_YESTERDAY ->
                SealControlDateChipType.DAY_BEFORE_YESTERDAY

            else -> null
        }
    }
}
