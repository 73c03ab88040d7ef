/*
 * Inputs the filter screen sends to its handler: Load seeds it with the current filter values, and
 * the other events report clicks, chip removals, footer actions, back navigation and dialog
 * results.
 */
package ru.x5.mrm.promoCalendar.ui.filter.model

import java.util.Date

import ru.x5.mrm.categoryChooser.domain.Category

sealed class PromoCalendarFilterUIEvent {
    /**
     * Either date may be null, while categories and promo types are lists of integer ids.
     */
    class Load(
        val isFirstScreen: Boolean,
        val dateFrom: Date?,
        val dateEnd: Date?,
        val categories: List<Int>,
        val promoTypes: List<Int>,
        val showChildPrice: Boolean
    ) : PromoCalendarFilterUIEvent()
    object Back : PromoCalendarFilterUIEvent()
    class FilterClick(val id: String) : PromoCalendarFilterUIEvent()
    /**
     * Names the chip by its filter's string id plus the chip's own integer id.
     */
    class FilterChipDeleted(val filterId: String, val chipId: Int) : PromoCalendarFilterUIEvent()
    object Reset : PromoCalendarFilterUIEvent()
    object Show : PromoCalendarFilterUIEvent()
    /**
     * The picker returns the range as Long times rather than Date.
     */
    class DatePickerResult(val timeFrom: Long, val timeEnd: Long) : PromoCalendarFilterUIEvent()
    /**
     * Categories come back as Category objects, whereas Load and OpenCategorySelectorDialog use
     * Int ids.
     */
    class CategoriesSelected(val categories: List<Category>) : PromoCalendarFilterUIEvent()
    class PromoTypesSelected(val promoTypes: List<Int>) : PromoCalendarFilterUIEvent()
}
