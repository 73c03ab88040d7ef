/*
 * Describes, as one sealed serializable hierarchy, which kind of bottom sheet to show and the data
 * it opens with; each variant is a data class, and a consumer picks the sheet by matching on the
 * subtype. Callbacks and composable content are marked transient, so only the plain data survives
 * serialization.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.analytics.common.data.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem

@Serializable
sealed interface SheetConfig {

    @Serializable
    data class SelectionList(
        val title: String = "Период",
        val items: List<String>,
        val selectedItemIndex: Int,
        val widgetType: WidgetType,
        val isLoading: Boolean = false,
        val enabledItems: List<Boolean>? = null,
        val selectionItems: List<SelectionItem>? = null,
        val applyText: String? = null,
    ) : SheetConfig {
        /**
         * Declared in the class body rather than the constructor, so it is left out of equals,
         * hashCode, toString and copy; a copied or deserialized instance starts with no callback
         * and must have it set again.
         */
        @Transient
        var onItemSelected: ((index: Int) -> Unit)? = null
    }

    /**
     * The four dates are each nullable and are encoded through LocalDateSerializer.
     */
    @Serializable
    data class Calendar(
        val title: String = "Выбор периода",
        @Serializable(LocalDateSerializer::class)
        val initialFrom: LocalDate?,
        @Serializable(LocalDateSerializer::class)
        val initialTo: LocalDate?,
        @Serializable(LocalDateSerializer::class)
        val minDate: LocalDate?,
        @Serializable(LocalDateSerializer::class)
        val maxDate: LocalDate?,
        val widgetType: WidgetType
    ) : SheetConfig

    /**
     * The content lambda is never serialized, so a deserialized Custom holds the empty default
     * block; kotlinx.serialization requires that default for a transient constructor property.
     * Equality compares lambda references.
     */
    @Serializable
    data class Custom(
        @Transient
        val content: @Composable (hide: () -> Unit) -> Unit = {}
    ) : SheetConfig


    /**
     * Selected indices form a set, so repeating an index has no effect; by default nothing is
     * selected.
     */
    @Serializable
    data class MultipleSelection(
        val title: String? = null,
        val items: List<String>,
        val selectedIndices: Set<Int> = emptySet(),
        val widgetType: WidgetType
    ) : SheetConfig


    @Serializable
    data class MonthWeekSelection(
        val title: String? = "Выберите период",
        val selectedPeriod: CalendarItemUi?,
        val firstVariantDescription: String? = null,
        val mode: CalendarMode,
        val widgetType: WidgetType,
        val monthsDepth: Int? = null,
        val weeksDepth: Int? = null,
        val daysDepth: Int? = null,
        val skip: Int? = null,
        val reversed: Boolean? = false,
        val showFilters: Boolean = true
    ) : SheetConfig

    @Serializable
    data class GroupsSelectionList(
        val title: String? = null,
        val itemsMap: Map<String, String>,
        val selectedItemIndex: Int,
        val widgetType: WidgetType,
    ) : SheetConfig


    @Serializable
    data class WeekSelectionList(
        val title: String = "Неделя",
        val items: List<Int>,
        val selectedItemIndex: Int,
        val widgetType: WidgetType
    ) : SheetConfig

}
