/*
 * Renders whichever bottom sheet the host component's slot currently holds, and draws nothing
 * while the slot is empty. It watches both the Decompose slot and the host state flow, then picks
 * the sheet UI by the type of the child instance. Every sheet closes through component::hide,
 * while apply and reset actions are posted to the host as intents rather than handled here.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.content.Content as MonthWeekSelectionContent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui.CalendarSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui.GroupSelectionListSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui.MultipleSelectionSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui.SelectionListSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.ui.WeekSelectionListSheet

@Composable
fun Content(component: BottomSheetHostComponent) {
    // Recomposes whenever the slot child changes, for example when a sheet is shown or hidden.
    val slot by component.slot.subscribeAsState()
    // Collected so the selection list branch always reads the latest currentConfig.
    val host by component.state.collectAsState()

    slot.child?.also { child ->
        when (val instance = child.instance) {
            is SheetChild.Calendar -> {
                // Assumes the slot builds a Calendar child only from a Calendar configuration,
                // otherwise this cast throws. The other branches that cast child.configuration
                // rely on the same pairing.
                val config = child.configuration as SheetConfig.Calendar
                CalendarSheet(instance.component, config.title, component::hide)
            }

            is SheetChild.SelectionList -> {
                // The selection list config is taken from the host state, not from the slot configuration
                val config = host.currentConfig as? SheetConfig.SelectionList ?: return

                // Reached only when currentConfig is a SelectionList. Otherwise the return above
                // exits Content, so nothing is drawn for this composition.
                SelectionListSheet(
                    component = instance.component,
                    config = config,
                    title = config.title,
                    onClose = component::hide,
                    onApply = { component.postIntent(BottomSheetHostComponent.Intent.ApplyClicked) }
                )
            }

            is SheetChild.MultipleSelection -> {
                val config = child.configuration as SheetConfig.MultipleSelection
                // This is the only sheet that also offers reset, which posts ResetClicked to the
                // host.
                MultipleSelectionSheet(
                    component = instance.component,
                    config = config,
                    title = config.title,
                    onClose = component::hide,
                    onApply = { component.postIntent(BottomSheetHostComponent.Intent.ApplyClicked) },
                    onReset = { component.postIntent(BottomSheetHostComponent.Intent.ResetClicked) },
                )
            }

            is SheetChild.MonthWeekSelection -> {
                val config = child.configuration as SheetConfig.MonthWeekSelection
                // The month-week content is an extension on the child component. It gets no apply
                // callback, only onClose, so any confirmation is left to that component.
                instance.component.MonthWeekSelectionContent(
                    title = config.title,
                    mode = config.mode,
                    showFilters = config.showFilters,
                    widgetType = config.widgetType,
                    onClose = component::hide,
                )
            }

            is SheetChild.WeekSelectionList -> {
                val config = child.configuration as SheetConfig.WeekSelectionList

                WeekSelectionListSheet(
                    component = instance.component,
                    config = config,
                    title = config.title,
                    onClose = component::hide,
                    onApply = { component.postIntent(BottomSheetHostComponent.Intent.ApplyClicked) }
                )
            }

            is SheetChild.GroupsSelectionList -> {
                val config = child.configuration as SheetConfig.GroupsSelectionList

                GroupSelectionListSheet(
                    component = instance.component,
                    config = config,
                    title = config.title,
                    onClose = component::hide,
                    onApply = { component.postIntent(BottomSheetHostComponent.Intent.ApplyClicked) }
                )
            }

            is SheetChild.Custom -> {
                // The custom sheet is passed null as its first argument, and its body comes
                // entirely from the child's own content lambda.
                SelectionBottomSheet(
                    null,
                    onClose = component::hide,
                ) {
                    // The content receives hide so it can close the sheet itself.
                    instance.content(component::hide)
                }
            }
        }
    }
}
