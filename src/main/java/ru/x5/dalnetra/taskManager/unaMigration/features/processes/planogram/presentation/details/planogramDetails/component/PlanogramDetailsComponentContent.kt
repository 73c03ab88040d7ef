/*
 * Draws the planogram details screen from a PlanogramDetailsComponent and sends user actions back
 * to it as intents. The Content extension reads the component's UI state and passes it, with
 * intent-posting callbacks, to the stateless PlanogramDetailsComponentContent. That function lays
 * out a top bar, an optional header with segment and shelf dropdowns, and a lazy list of items.
 * The bottom-sheet slot of the component is watched separately, and its child is drawn after the
 * main screen content while the slot is active.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_planogram_number
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_segment_number_value
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__details_shelf_number_value
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.dropdown.LegacyDropdown
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent.Child.PlanogramInfoChild
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent.Intent

/**
 * Entry point tied to the component: reads its state and message host, and adds the info bottom
 * sheet when its slot holds a child.
 */
@Composable
fun PlanogramDetailsComponent.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent {
    // Property delegation reads the current uiState value, so this block recomposes whenever the
    // component publishes a new state.
    val state by uiState
    PlanogramDetailsComponentContent(
        state = state,
        messageHostState = messageHostState,
        onBackClick = remember(this@Content) { { postIntent(Intent.BackClick) } },
        onPlanogramInfoItemClick = remember(this@Content) { { postIntent(Intent.PlanogramInfoItemClick) } },
        onPositionInfoClick = remember(this@Content) { { postIntent(Intent.PositionInfoClick(it)) } },
        onAttachmentPrintClick = remember(this@Content) { { postIntent(Intent.PrintAttachmentClick(it)) } },
        onSegmentSelect = remember(this@Content) { { postIntent(Intent.SegmentSelect(it)) } },
        onShelfSelect = remember(this@Content) { { postIntent(Intent.ShelfSelect(it)) } },
        onAttachmentClick = remember(this@Content) { { postIntent(Intent.AttachmentClick(it)) } },
        onPhotosClick = remember(this@Content) { { postIntent(Intent.PhotosClick(it)) } },
        modifier = modifier
    )

    // subscribeAsState turns the Decompose slot value into Compose state; child is null while no
    // bottom sheet is active, so nothing extra is drawn then.
    val slot by planogramInfoBottomSheet.subscribeAsState()
    slot.child?.instance?.let { child ->
        when (child) {
            is PlanogramInfoChild -> child.component.Content()
        }
    }
}

/**
 * Stateless layout that takes only plain state and callbacks, so it can be previewed or tested
 * without a component.
 */
@Composable
fun PlanogramDetailsComponentContent(
    state: PlanogramDetailsComponent.State,
    messageHostState: AuraMessageHostState,
    onBackClick: () -> Unit,
    onPlanogramInfoItemClick: () -> Unit,
    onPositionInfoClick: (String) -> Unit,
    onAttachmentPrintClick: (Int) -> Unit,
    onSegmentSelect: (Int) -> Unit,
    onShelfSelect: (Int) -> Unit,
    onAttachmentClick: (Int) -> Unit,
    onPhotosClick: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole Scaffold is passed as the loader's content, and state.isLoading is handed to the
    // loader alongside it.
    LegacyFullScreenLoader(state.isLoading) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    planogramNumber = state.planogramNumber,
                    planogramName = state.planogramName,
                    onBackClick = onBackClick,
                    onPlanogramInfoIconClick = onPlanogramInfoItemClick,
                )
            },
            snackbarHost = {
                AuraMessageHost(hostState = messageHostState)
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(innerPadding)
            ) {
                // The header, the divider and the dropdown row appear only when headerData is
                // non-null; the item list below is drawn either way.
                state.headerData?.let {
                    PlanogramHeader(
                        headerData = it,
                        onAttachmentClick = { attachmentId -> onAttachmentClick(attachmentId) },
                        onAttachmentPrintClick = { attachmentId -> onAttachmentPrintClick(attachmentId) },
                        onPhotosClick = onPhotosClick,
                    )

                    LegacyContentDivider()

                    // Only the segment options gate this row, so the shelf dropdown is also shown
                    // whenever segments exist, even if its own option list is empty.
                    if (state.segmentDropdownOptions.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(HaloTheme.colors.surface)
                                .padding(HaloTheme.spacings.m8),
                        ) {
                            // The dropdown reports both index and option text, but only the index
                            // goes on. For example, segments [3, 5] show two labels built from 3
                            // and 5, and picking the second posts SegmentSelect(1) rather than the
                            // segment number 5.
                            LegacyDropdown(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = HaloTheme.spacings.m4),
                                selectedOptionIndex = state.selectedSegmentIndex,
                                options = state.segmentDropdownOptions.toSegmentOptions(),
                                onOptionSelect = { index, _ -> onSegmentSelect(index) }
                            )

                            // Shelf selection works like segment selection. The shelf index is
                            // forwarded as a position in shelfDropdownOptions, and
                            // selectedShelfIndex must point into that same list.
                            LegacyDropdown(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = HaloTheme.spacings.m4),
                                selectedOptionIndex = state.selectedShelfIndex,
                                options = state.shelfDropdownOptions.toShelfOptions(),
                                onOptionSelect = { index, _ -> onShelfSelect(index) }
                            )
                        }
                    }
                }

                // Remembered list state keeps the scroll position across recompositions of this
                // content.
                val listState = androidx.compose.foundation.lazy.rememberLazyListState()
                LazyColumn(
                    state = listState
                ) {
                    // Items are keyed by id, so each id in state.items must be unique. Compose's
                    // lazy list rejects duplicate keys, and the keys keep item identity when the
                    // list changes.
                    itemsIndexed(
                        items = state.items,
                        key = { _, planogram -> planogram.id }
                    ) { index, planogram ->
                        PlanogramItem(
                            item = planogram,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Header bar showing the formatted planogram number as title and the name as subtitle, with a back
 * button and an info button.
 */
@Composable
private fun TopBar(
    planogramNumber: String,
    planogramName: String,
    onBackClick: () -> Unit,
    onPlanogramInfoIconClick: () -> Unit,
) {
    // The title comes from a string resource with planogramNumber as its format argument, so the
    // surrounding wording is set in resources.
    HaloTopBar(
        title = stringResource(
            Res.string.features_processes_planogram__details_planogram_number,
            planogramNumber
        ),
        subtitle = planogramName,
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                // The icon has a null content description, so accessibility services get no label
                // for it.
                Icon(
                    imageVector = HaloIcons.X24.ArrowLeft,
                    contentDescription = null
                )
            }
        },
        actions = {
            HaloIconButton(onClick = onPlanogramInfoIconClick) {
                // This info icon also has a null content description. Tapping it runs
                // onPlanogramInfoIconClick, which the screen maps to the intent that opens the
                // info sheet.
                Icon(
                    imageVector = HaloIcons.X24.Info,
                    contentDescription = null
                )
            }
        },
    )
}

/**
 * The function is composable because stringResource is. map keeps the order, so label i matches
 * segment i and the dropdown index can be sent back unchanged.
 */
@Composable
private fun List<Int>.toSegmentOptions(): List<String> = map {
    stringResource(
        Res.string.features_processes_planogram__details_segment_number_value,
        it
    )
}

/**
 * Builds the shelf labels the same way as the segment labels, one formatted string per shelf
 * number, in the same order.
 */
@Composable
private fun List<Int>.toShelfOptions(): List<String> = map {
    stringResource(
        Res.string.features_processes_planogram__details_shelf_number_value,
        it
    )
}
