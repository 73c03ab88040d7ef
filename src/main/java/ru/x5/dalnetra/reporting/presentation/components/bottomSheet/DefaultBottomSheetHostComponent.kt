/*
 * Shows at most one bottom sheet at a time through a Decompose child slot, driven by this
 * component's own MVI intents. show() and hide() only post intents. handleIntent then activates or
 * dismisses the slot, switches the back callback on or off, logs analytics, updates the state and
 * emits a shown or hidden effect. The slot factory builds one child per SheetConfig variant and
 * routes each child's result to the constructor callbacks before hiding. The factory stores the
 * child it built in activeChild, and the Apply and Reset intents act on that child.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.analytics.BottomSheetAnalytics
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component.DefaultMonthWeekSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.DefaultMultipleSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionIntent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionList
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListComponent
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListIntent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component.CalendarDatePickerComponent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component.DefaultCalendarDatePickerComponent

/**
 * The callbacks are the only way results leave the sheet. If onDatePicked or onPeriodSelected is
 * null, the applied value is dropped, but the sheet still closes.
 */
class DefaultBottomSheetHostComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    private val onDatePicked: ((from: LocalDate, to: LocalDate) -> Unit)? = null,
    private val onPeriodSelected: ((CalendarItemUi) -> Unit)? = null,
    private val onSelectionApplied: (SelectionItem) -> Unit = {},
    private val onMultipleSelectionApplied: (List<MultipleSelectionItem>) -> Unit = {},
) : DefaultMviComponent<BottomSheetHostComponent.Intent, BottomSheetHostComponent.State, BottomSheetHostComponent.Effect>(
    componentContext = componentContext,
    initialState = BottomSheetHostComponent.State(),
), BottomSheetHostComponent {

    // Last child created by the slot factory
    private var activeChild: SheetChild? = null

    // The slot holds at most one child, so activating a new config replaces whatever sheet is
    // currently present.
    private val sheetNavigation = SlotNavigation<SheetConfig>()
    // Koin resolves this lazily with the screen as a parameter, so the analytics instance is
    // created on first use rather than at construction.
    private val analytics: BottomSheetAnalytics by inject { parametersOf(screen) }

    // The callback starts disabled and is enabled only while a sheet is shown. Because the slot
    // passes handleBackButton = false, this callback is what turns a back press into hide(). It is
    // registered with the host context's back handler once, at construction.
    private val backCallback = BackCallback(isEnabled = false) { hide() }
        .also { componentContext.backHandler.register(it) }

    // The config is serializable so the slot can be saved and restored. On restore the factory
    // runs again, and its trailing also() points activeChild at the rebuilt child.
    override val slot: Value<ChildSlot<SheetConfig, SheetChild>> = childSlot(
        source = sheetNavigation,
        serializer = SheetConfig.serializer(),
        handleBackButton = false,
        childFactory = { config, childContext ->
            when (config) {
                is SheetConfig.Calendar -> SheetChild.Calendar(
                    component = DefaultCalendarDatePickerComponent(
                        componentContext = childContext,
                        initialFrom = config.initialFrom,
                        initialTo = config.initialTo,
                        minDate = config.minDate,
                        maxDate = config.maxDate,
                        screen = screen,
                        onOutput = { output ->
                            if (output is CalendarDatePickerComponent.Output.Applied) {
                                // Only an Applied output with both bounds set reaches
                                // onDatePicked. Any other output, or a range such as from set and
                                // to null, skips the callback, and hide() still runs.
                                val from = output.from
                                val to = output.to
                                if (from != null && to != null) {
                                    onDatePicked?.invoke(from, to)
                                }
                            }
                            hide()
                        },
                    ),
                )

                is SheetConfig.MonthWeekSelection -> SheetChild.MonthWeekSelection(
                    component = DefaultMonthWeekSelectionComponent(
                        componentContext = childContext,
                        screen = screen,
                        calendarMode = config.mode,
                        selectedPeriod = config.selectedPeriod,
                        firstVariantDescription = config.firstVariantDescription,
                        monthsDepth = config.monthsDepth,
                        weeksDepth = config.weeksDepth,
                        daysDepth = config.daysDepth,
                        skip = config.skip,
                        reversed = config.reversed,
                        onApplied = { period ->
                            period?.let { onPeriodSelected?.invoke(it) }
                            hide()
                        },
                    ),
                )

                is SheetConfig.SelectionList -> SheetChild.SelectionList(
                    component = SelectionListComponent(childContext).apply {
                        // The items are seeded by an intent right after construction. Every row
                        // and the initially highlighted index therefore come from the config and
                        // not from the list component.
                        postIntent(
                            SelectionListIntent.SetItems(
                                items = SelectionList(config.items.map { SelectionItem(it) }),
                                selectedItemIndex = config.selectedItemIndex,
                            ),
                        )
                    },
                )

                is SheetConfig.GroupsSelectionList -> SheetChild.GroupsSelectionList(
                    component = SelectionListComponent(childContext).apply {
                        // Only the map's keys become rows, in the map's key iteration order. The
                        // map values are not passed to the list.
                        postIntent(
                            SelectionListIntent.SetItems(
                                items = SelectionList(config.itemsMap.keys.map { SelectionItem(it) }),
                                selectedItemIndex = config.selectedItemIndex,
                            ),
                        )
                    },
                )

                is SheetConfig.Custom -> SheetChild.Custom(
                    content = config.content,
                )

                is SheetConfig.WeekSelectionList -> SheetChild.WeekSelectionList(
                    component = SelectionListComponent(childContext).apply {
                        // Each week date is shown as its toString() text and tagged with its
                        // position. This lets a selected row be traced back to its entry in
                        // config.items.
                        postIntent(
                            SelectionListIntent.SetItems(
                                items = SelectionList(
                                    config.items.mapIndexed { index, weekDate ->
                                        SelectionItem(weekDate.toString(), index = index)
                                    },
                                ),
                                selectedItemIndex = config.selectedItemIndex,
                            ),
                        )
                    },
                )

                is SheetConfig.MultipleSelection -> SheetChild.MultipleSelection(
                    component = DefaultMultipleSelectionComponent(
                        componentContext = childContext,
                        onOutput = { output ->
                            when (output) {
                                is MultipleSelectionComponent.Output.Applied -> {
                                    // Only an Applied output is forwarded to the callback.
                                    // Whatever the output, the sheet is hidden afterwards.
                                    onMultipleSelectionApplied(output.selectedItems)
                                }
                            }
                            hide()
                        },
                    ).apply {
                        // Each title gets its position as index, so the entries in
                        // config.selectedIndices refer to positions in config.items.
                        postIntent(
                            MultipleSelectionIntent.SetItems(
                                items = config.items.mapIndexed { index, text ->
                                    MultipleSelectionItem(title = text, index = index)
                                },
                                selectedIndices = config.selectedIndices,
                            ),
                        )
                    },
                )
            }.also { activeChild = it }
        },
    )

    // Navigation is not touched here. The Show branch of handleIntent does all of that work.
    override fun show(config: SheetConfig) {
        postIntent(BottomSheetHostComponent.Intent.Show(config))
    }

    // Only currentConfig in the state changes. The slot is not reactivated, so the visible child
    // keeps the config it was built with. The dismiss analytics on Hide will report this new
    // config.
    override fun updateConfig(config: SheetConfig) {
        updateState { it.copy(currentConfig = config) }
    }

    // Hide can be posted while nothing is shown. The navigation dismiss and the state update then
    // change nothing, but SheetHidden is still emitted.
    override fun hide() {
        postIntent(BottomSheetHostComponent.Intent.Hide)
    }

    override fun handleIntent(intent: BottomSheetHostComponent.Intent) {
        when (intent) {
            is BottomSheetHostComponent.Intent.Show -> {
                // Activating first builds the child through the factory, which sets activeChild
                // before the back callback, analytics and state reflect the open sheet.
                sheetNavigation.activate(intent.config)
                backCallback.isEnabled = true
                analytics.openSheet(intent.config)
                updateState { it.copy(currentConfig = intent.config, isShown = true) }
                postEffect(BottomSheetHostComponent.Effect.SheetShown)
            }

            BottomSheetHostComponent.Intent.Hide -> {
                sheetNavigation.dismiss()
                backCallback.isEnabled = false
                // The config is read before the state update below clears it. Swapping the two
                // steps would leave analytics nothing to report. If no config is stored, the
                // dismiss event is skipped.
                state.value.currentConfig?.let { config ->
                    analytics.dismiss(config)
                }
                updateState { it.copy(currentConfig = null, isShown = false) }
                postEffect(BottomSheetHostComponent.Effect.SheetHidden)
            }

            BottomSheetHostComponent.Intent.ApplyClicked -> {
                // The local copy gives a stable value for smart casts. A Calendar child receives
                // Apply and closes itself through its onOutput.
                when (val activeChild = activeChild) {
                    is SheetChild.Calendar -> activeChild.component.postIntent(CalendarDatePickerComponent.Intent.Apply)

                    is SheetChild.SelectionList -> {
                        // The selection is read from the list's current state value at the moment
                        // of the click.
                        val listState = activeChild.component.state.value
                        val selectedIndex = listState.selectedItemIndex
                        // A null index, missing items or an out-of-range index all give null. For
                        // example, index 5 in a 3-row list reports nothing, but the sheet still
                        // hides.
                        val selectedItem = selectedIndex?.let {
                            listState.items?.items?.getOrNull(it)
                        }

                        selectedItem?.let {
                            analytics.applyPeriod(it)
                            onSelectionApplied(it)
                        }
                        // The sheet is hidden whether or not a selection was reported.
                        postIntent(BottomSheetHostComponent.Intent.Hide)
                    }

                    is SheetChild.GroupsSelectionList -> {
                        // This is the same lookup as the plain list, but it is logged as a group
                        // choice.
                        val listState = activeChild.component.state.value
                        val selectedIndex = listState.selectedItemIndex
                        val selectedItem = selectedIndex?.let {
                            listState.items?.items?.getOrNull(it)
                        }

                        selectedItem?.let {
                            analytics.applyGroup(it)
                            onSelectionApplied(it)
                        }
                        postIntent(BottomSheetHostComponent.Intent.Hide)
                    }

                    is SheetChild.WeekSelectionList -> {
                        // The selection is read from the week list's current state value at the
                        // moment of the click.
                        val listState = activeChild.component.state.value
                        val selectedIndex = listState.selectedItemIndex
                        // If an index is set and in range, that row is copied with index set to
                        // the selected position. With no selection it falls back to the first row,
                        // so 4 weeks and a null index report week 0. An out-of-range index still
                        // gives null.
                        val selectedItem = selectedIndex
                            ?.let { listState.items?.items?.getOrNull(it)?.copy(index = it) }
                            ?: listState.items?.items?.getOrNull(selectedIndex ?: 0)

                        // The week choice is logged and reported only when a row was found.
                        selectedItem?.let {
                            analytics.applyWeek(it)
                            onSelectionApplied(it)
                        }
                        // The sheet is hidden even when no week was found.
                        postIntent(BottomSheetHostComponent.Intent.Hide)
                    }

                    is SheetChild.MultipleSelection -> {
                        // Apply is delegated to the child. The child's Applied output then calls
                        // the callback and hides the sheet through the factory's onOutput, so
                        // nothing is hidden here.
                        activeChild.component.postIntent(MultipleSelectionIntent.Apply)
                    }

                    // With no child, a Custom sheet or a MonthWeekSelection sheet, the click is
                    // ignored and the sheet stays open. A MonthWeekSelection sheet closes through
                    // its own onApplied.
                    null -> Unit
                    is SheetChild.Custom,
                    is SheetChild.MonthWeekSelection,
                    -> Unit
                }
            }

            // Only the multiple-selection child supports reset. Every other case, including no
            // child, ignores it.
            BottomSheetHostComponent.Intent.ResetClicked -> {
                when (val activeChild = activeChild) {
                    is SheetChild.MultipleSelection -> {
                        // The child clears its own selection state, and the sheet stays open.
                        activeChild.component.postIntent(MultipleSelectionIntent.Reset)
                    }

                    is SheetChild.Calendar,
                    is SheetChild.Custom,
                    is SheetChild.SelectionList,
                    is SheetChild.GroupsSelectionList,
                    is SheetChild.WeekSelectionList,
                    is SheetChild.MonthWeekSelection,
                    null,
                    -> Unit
                }
            }
        }
    }
}
