/*
 * Draws the reclamations home screen: a top bar with back and sort, two tabs over a swipeable
 * pager of list pages, a pallet-number filter chip, and a create/scan bar that is hidden in
 * archive mode. Each user action in the screen becomes an Intent posted to the component, and the
 * screen reads back only the component's uiState and its pages Value, keeping no selection or
 * filter state of its own. The selected tab follows the pages' selectedIndex, while the archive
 * flag follows uiState.selectedType. While loading, a blocking dialog is shown and the terminal
 * key hints are hidden.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.ReclamationListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.list.Content
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_tab_action_create
import brilerel.features.incomings.presentation.generated.resources.reclamation_tab_action_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_tab_archive_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_tab_in_working_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_title
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.Content
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabCell
import ru.x5.dalnetra.aura.common.ui.ds.components.tab.HaloTabs
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortNumericExit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ReclamationsHomeComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent {
        // Each flag is wrapped in remember plus derivedStateOf, so its readers are invalidated
        // only when the boolean itself flips, not on every other change to uiState.
        val isLoading = remember { derivedStateOf { uiState.value.isLoading } }
        val isArchiveModeState = remember { derivedStateOf { uiState.value.selectedType.isArchive } }

        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    onBackClick = { postIntent(ReclamationsHomeComponent.Intent.BackClick) },
                    onSortClick = { postIntent(ReclamationsHomeComponent.Intent.OnSortClicked) }
                )
            },
            bottomBar = {
                BottomBar(
                    isArchiveModeState = isArchiveModeState.value,
                    onCreateClick = { postIntent(ReclamationsHomeComponent.Intent.CreateClick) },
                    onScanClick = { postIntent(ReclamationsHomeComponent.Intent.ShowScanner) }
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
            content = { paddingValues ->
                val auraDevice = koinInject<AuraDevice>()

                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // HomeContent fills the padded Box first, and the Row below is drawn over it.
                    // So the key hints float above the tabs and list rather than taking layout
                    // space from them.
                    HomeContent(
                        state = uiState.value,
                        pages = pages,
                        onClearFilterField = { postIntent(ReclamationsHomeComponent.Intent.ClearFilterField) },
                        onPageSelect = { postIntent(ReclamationsHomeComponent.Intent.SelectPage(it)) }
                    )

                    // Both hints share one visibility rule: a terminal device that is not loading.
                    // The weighted Spacer pushes the second hint to the right edge, so with a
                    // 360dp-wide Box the two hints sit at 0dp and at 360dp minus their width.
                    Row {
                        androidx.compose.animation.AnimatedVisibility(
                            visible = auraDevice.isTerminalDevice() && !isLoading.value,
                            enter = expandHorizontally(
                                expandFrom = Alignment.End
                            ),
                            exit = shrinkHorizontally(
                                shrinkTowards = Alignment.End
                            )
                        ) {
                            // The side scan keys' hints, one at each edge.
                            FakeHardwareButton()
                        }

                        Spacer(modifier = Modifier.weight(1f))

                        // The right hint mirrors the left one. It grows from and shrinks toward
                        // its start edge, so both hints animate out of the screen sides rather
                        // than from the middle.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = auraDevice.isTerminalDevice() && !isLoading.value,
                            enter = expandHorizontally(
                                expandFrom = Alignment.Start
                            ),
                            exit = shrinkHorizontally(
                                shrinkTowards = Alignment.Start
                            )
                        ) {
                            FakeHardwareButton(isLeftButton = false)
                        }
                    }
                }
            }
        )

        // The dialog is emitted after the Scaffold, so it is drawn on top of the whole screen for
        // as long as isLoading is true.
        if (isLoading.value) {
            HaloDialog(
                state = HaloDialogState.loading()
            )
        }

        // The bottom sheet host is emitted last, so any sheet it shows is drawn above both the
        // Scaffold and the loading dialog.
        bottomSheetHost.Content()
    }

@Composable
private fun TopBar(onBackClick: () -> Unit, onSortClick: () -> Unit) {
    // Both icon buttons only forward their click. The screen reacts to back and sort through the
    // intents posted in Content, not here.
    HaloTopBar(
        title = stringResource(Res.string.reclamation_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(imageVector = HaloIcons.X16.arrowLeft, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(onClick = onSortClick) {
                Icon(imageVector = HaloIcons.X16.sortNumericExit, contentDescription = null)
            }
        }
    )
}

@Composable
private fun BottomBar(
    isArchiveModeState: Boolean,
    onCreateClick: () -> Unit,
    onScanClick: () -> Unit
) {
    // The archive has no actions to offer
    if (isArchiveModeState) return

    // When not in archive mode, the bar splits its width evenly. Create is a secondary button on
    // the left, scan is a primary button on the right, and there is an m2 gap between them.
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            HaloSecondaryLargeButton(
                onClick = onCreateClick::invoke,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.reclamation_tab_action_create))
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            HaloPrimaryLargeButton(
                onClick = onScanClick::invoke,
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.reclamation_tab_action_scan))
            }
        }
    }
}

@Composable
private fun HomeContent(
    state: ReclamationsHomeComponent.State,
    pages: Value<out ChildPages<*, *>>,
    onClearFilterField: () -> Unit,
    onPageSelect: (index: Int) -> Unit,
) {
    // subscribeAsState turns the Decompose Value into Compose state, so a page change pushed by
    // the component recomposes the tabs.
    val pagesState by pages.subscribeAsState()
    // Only selectedIndex is derived, so the tabs are recomposed when the index changes, not when
    // other page data changes.
    val selectedIndexState = remember { derivedStateOf { pagesState.selectedIndex } }
    Column(modifier = Modifier.fillMaxSize()) {

        ReclamationsTabs(
            selectedTabIndexState = selectedIndexState.value,
            onPageSelect = onPageSelect
        )

        // The filter row sits between the tabs and the pager and takes height only while a pallet
        // number filter is set.
        FilterContent(
            state = state,
            onClearFilterField = onClearFilterField
        )

        // The pager is given the raw Value rather than pagesState. A swipe posts the same
        // SelectPage intent as a tab tap, so the component alone decides the selected page. A page
        // that is not a ReclamationListComponent renders nothing.
        ChildPages(
            pages = pages,
            onPageSelected = onPageSelect,
            modifier = Modifier.fillMaxSize()
        ) { _, page ->
            (page as? ReclamationListComponent)?.Content()
        }
    }
}


@Composable
private fun ReclamationsTabs(selectedTabIndexState: Int, onPageSelect: (Int) -> Unit) {
    // Tab order must match the page order held by the component. Index 0 is the in-work list and
    // index 1 is the archive, and that index is what SelectPage receives.
    val tabsList = listOf(
        stringResource(Res.string.reclamation_tab_in_working_title),
        stringResource(Res.string.reclamation_tab_archive_title)
    )
    HaloTabs(
        selectedTabIndex = selectedTabIndexState,
        tabs = {
            tabsList.forEachIndexed { index, item ->
                val selected = selectedTabIndexState == index
                // A tab tap does not select the tab locally. It only posts the index, and the
                // highlight moves when the component's pages report the new selectedIndex.
                HaloTabCell(
                    selected = selected,
                    onClick = { onPageSelect(index) },
                    text = { Text(text = item) }
                )
            }
        }
    )
}

@Composable
fun FilterContent(
    state: ReclamationsHomeComponent.State,
    onClearFilterField: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The chip row appears only when palletNumber is non-null; a null palletNumber makes
    // FilterContent emit nothing, so the layout collapses with no gap.
    val filterField = state.filter.palletNumber
    if (filterField != null) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
        ) {
            item {
                // The whole chip is the click target, not just the close icon. Tapping anywhere on
                // it posts ClearFilterField, and the row disappears once the component's state no
                // longer holds a pallet number. selected is fixed at false, so the chip always
                // draws unselected.
                HaloFilterChip(
                    selected = false,
                    trailingIcon = HaloIcons.X16.close,
                    onClick = { onClearFilterField() }
                ) {
                    Text(text = filterField.orEmpty())
                }
            }
        }
    }
}

@Preview
@Composable
private fun TopBarPreview() = HaloTheme {
    TopBar(
        onBackClick = {},
        onSortClick = {}
    )
}

@Preview
@Composable
private fun BottomBarPreview() = HaloTheme {
    // isArchiveModeState is false here because a true value makes BottomBar return before drawing
    // anything, which would leave an empty preview.
    BottomBar(
        isArchiveModeState = false,
        onCreateClick = {},
        onScanClick = {}
    )
}

@PreviewLightDark
@Composable
private fun ReclamationsTabsPreview() {
    // The remembered index is never changed, because the click callback is a no-op. The preview
    // therefore always shows the first tab as selected.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    HaloTheme {
        ReclamationsTabs(selectedTabIndex.value) {}
    }
}

@PreviewLightDark
@Composable
private fun FilterContentPreview() = HaloTheme {
    // Only the filter is set, with a sample pallet number, so the preview shows the chip as it
    // appears when that filter is active.
    FilterContent(
        state = ReclamationsHomeComponent.State(filter = ReclamationFilter.DEFAULT.copy(palletNumber = "046123456789012345")),
        onClearFilterField = {}
    )
}
