/*
 * Builds the period picker list for a bottom sheet. The calendar mode decides which slices (month,
 * week, day) are offered. Filter chips and per-slice headers appear only when more than one slice
 * is offered. A lazy column then lists the items of each visible slice and ends with the apply
 * button. All selection state belongs to the caller: chips and items only report clicks through
 * the callbacks, and the highlighting follows whatever `selectedSliceFilter` and `selectedPeriod`
 * come back.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apply
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.FilterChipSingleWithIcon
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.month
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.week
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

/**
 * Label for the apply button at the end of the list. It is the localized "apply" string with a
 * fixed, non-localized content description, "TableFilter_Button", so it can be found by that tag
 * whatever the language. `mergeDescendants = false` keeps this description on the text node
 * itself.
 */
public val filterButtonText: @Composable (() -> Unit) = {
    Text(
        text =
            stringResource(Res.string.apply),
        modifier =
            Modifier.semantics(
                mergeDescendants = false,
                properties = {
                    contentDescription = "TableFilter_Button"
                }
            ),
        color = HaloTheme.colors.onPrimary,
        style = HaloTheme.typography.bodyLargeCompact
    )
}

/**
 * Список периодов для выбора с группировкой по неделям/месяцам.
 *
 * @param isLoading Признак загрузки
 * @param calendarMode Режим работы календаря
 * @param applyEnabled Признак активности кнопки "Применить"
 * @param selectedSliceFilter Текущий фильтр по типу периода
 * @param firstVariantDescription Описание первого варианта
 * @param selectedPeriod Выбранный период
 * @param slicesInfo Информация о сегментах периодов
 * @param showFilters Признак отображения фильтров
 * @param widgetType Тип виджета
 * @param onSelectPeriod Обработчик выбора периода
 * @param onSelectFilter Обработчик выбора типа фильтра
 * @param modifier Modifier компонента
 * @param onApply Обработчик применения выбора периода
 */
@Composable
fun MonthWeekSelectionList(
    isLoading: Boolean = false,
    calendarMode: CalendarMode,
    applyEnabled: Boolean,
    selectedSliceFilter: CalendarSlice,
    firstVariantDescription: String?,
    selectedPeriod: CalendarItemUi? = null,
    slicesInfo: Map<CalendarSlice, List<CalendarItemUi>>,
    showFilters: Boolean,
    widgetType: WidgetType,
    onSelectPeriod: (CalendarItemUi) -> Unit = {},
    onSelectFilter: (CalendarSlice) -> Unit = {},
    modifier: Modifier = Modifier,
    onApply: () -> Unit = {}
) {
    // The order is fixed: month before week, and day only in `DAY_ONLY`. For example, `MONTH_WEEK`
    // gives [MONTH, WEEK] (size 2) and `WEEK_ONLY` gives [WEEK] (size 1). A mode matching none of
    // the three checks gives an empty list, which leaves only the apply button in the lazy column.
    val slicesList = buildList {
        if (calendarMode == CalendarMode.MONTH_ONLY || calendarMode == CalendarMode.MONTH_WEEK) {
            add(CalendarSlice.MONTH to stringResource(Res.string.month))
        }
        if (calendarMode == CalendarMode.WEEK_ONLY || calendarMode == CalendarMode.MONTH_WEEK) {
            add(CalendarSlice.WEEK to stringResource(Res.string.week))
        }
        if (calendarMode == CalendarMode.DAY_ONLY) {
            add(CalendarSlice.DAY to stringResource(resource = Res.string.day))
        }
    }
    // Only `MONTH_WEEK` stretches the column to the full available size. This pairs with the
    // filling weight on the lazy column below; other modes let the column wrap its content.
    val mainColumnModifier = when (calendarMode) {
        CalendarMode.MONTH_WEEK -> modifier.fillMaxSize()
        else -> modifier
    }


    Column(
        modifier = mainColumnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Чипсы фильтров для переключения Месяцы/Недели/Дни
        if (showFilters && slicesList.size > SINGLE_SECTIONS_COUNT) {
            // Given how `slicesList` is built, more than one slice only happens in `MONTH_WEEK`,
            // so the chips appear only in that mode and only when `showFilters` is true. While
            // loading, the whole chip row is covered by a placeholder.
            Row(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m2)
                    .placeholder(
                        visible = isLoading,
                    ),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.Top
            ) {
                // A chip's "on" state comes only from the caller's `selectedSliceFilter`. Clicking
                // reports the chip's slice and keeps no local state, so the chip stays unselected
                // until the caller passes the new filter back.
                slicesList.forEachIndexed { index, slice ->
                    val selected = selectedSliceFilter == slice.first
                    FilterChipSingleWithIcon(
                        text = slice.second,
                        isOn = selected,
                        index = index,
                        onClick = { onSelectFilter(slice.first) },
                    )
                }
            }
        }

        // Список периодов, сгруппированных по слайсам (месяцам/неделям/дням)
        val content: LazyListScope.() -> Unit = remember(
            slicesList,
            selectedSliceFilter,
            slicesInfo,
            isLoading,
            firstVariantDescription,
            selectedPeriod,
            widgetType,
            onSelectPeriod,
            onApply,
            applyEnabled
        ) {
            {
                // The `remember` keys above are compared with `equals`. So `slicesList`, rebuilt
                // on every composition, does not invalidate the lambda while its pairs stay equal.
                // New lambda instances for `onSelectPeriod` or `onApply`, however, do rebuild it.
                // A filter of `UNDEFINED` shows every slice; any other filter keeps only the
                // matching slice. For example, filter WEEK in `MONTH_WEEK` skips MONTH, header
                // included.
                slicesList.forEach { (slice, title) ->
                    if (selectedSliceFilter == CalendarSlice.UNDEFINED || selectedSliceFilter == slice) {
                        Unit
                    } else return@forEach

                    // A slice with no entry in `slicesInfo` is skipped entirely, header included.
                    // A slice mapped to an empty list still gets its header but no rows.
                    val calendarSlice = slicesInfo[slice] ?: return@forEach

                    // Headers use the same more-than-one threshold as the chips. The header key is
                    // the localized title, and it must not clash with any other key in this lazy
                    // column.
                    if (slicesList.size > SINGLE_SECTIONS_COUNT) {
                        item(key = title) {
                            Text(
                                text = title,
                                modifier = Modifier
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(
                                        top = HaloTheme.spacings.m4,
                                        bottom = HaloTheme.spacings.m2,
                                    )
                                    .placeholder(
                                        visible = isLoading,
                                    )
                                    .semantics {
                                        // The description embeds the localized title, so this test
                                        // tag changes with the app language.
                                        contentDescription = "MonthWeekSelection_sections_$title"
                                    },
                                color = HaloTheme.colors.outlineVariant,
                                style = HaloTheme.typography.bodyMedium
                            )
                        }
                    }

                    // Each row key is the slice name, an underscore and the item's `auraStyle`,
                    // for example "MONTH_" followed by that value. Keys must be unique across the
                    // whole lazy column, so `auraStyle` values must not repeat within a slice. The
                    // index passed down restarts at 0 for every slice.
                    itemsIndexed(
                        items = calendarSlice,
                        key = { _, item -> "${slice.name}_${item.auraStyle}" }) { index, item ->
                        MonthWeekSelectionListItem(
                            item = item,
                            index = index,
                            firstVariantDescription = firstVariantDescription,
                            selectedPeriod = selectedPeriod,
                            isLoading = isLoading,
                            widgetType = widgetType,
                            onSelectPeriod = onSelectPeriod
                        )
                    }
                }

                // The apply button is the last lazy item, so it scrolls with the periods instead
                // of staying pinned. It is added even when no slice rows are emitted. The 16dp
                // spacer adds to the column's `m2` item spacing above it.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                    HaloFixedButtonBar {
                        HaloPrimaryLargeButton(
                            onClick = onApply,
                            modifier = Modifier
                                .fillMaxWidth()
                                .placeholder(visible = isLoading),
                            enabled = applyEnabled
                        ) {
                            // Same label and test tag as defined at the top of the file.
                            filterButtonText()
                        }
                    }
                }
            }
        }


        // Inside the column, `weight(1f, fill)` caps the list at the height left below the chips.
        // Only in `MONTH_WEEK` does `fill = true` force it to take all of that height; otherwise
        // it may be shorter. The bottom content padding `m12` is kept after the apply button.
        LazyColumn(
            contentPadding = PaddingValues(bottom = HaloTheme.spacings.m12),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            content = content,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, calendarMode == CalendarMode.MONTH_WEEK)
        )
    }
}

/**
 * Threshold above which the list counts as multi-slice, turning on both the filter chips and the
 * section headers.
 */
private const val SINGLE_SECTIONS_COUNT = 1
