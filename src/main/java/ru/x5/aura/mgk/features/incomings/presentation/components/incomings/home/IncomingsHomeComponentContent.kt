/*
 * Draws the incomings home screen: a top bar, an optional bottom button bar, filter chips, type
 * tabs and swipeable list pages, with a loading dialog on top. Content reads the component's
 * uiState, splits out its loading, filter and archive values, and sends every user action back as
 * an IncomingsHomeComponent.Intent through postIntent, so no screen logic runs here. HomeContent
 * picks one of three outcomes: nothing while loading, a message when both incoming types are
 * switched off, or a column of chips, tabs and pages. The chips come from toChipData, which turns
 * each non-null IncomingsFilter field into a label paired with the field that tapping the chip
 * clears.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_archive
import brilerel.features.incomings.presentation.generated.resources.incomings_home_btn_scan
import brilerel.features.incomings.presentation.generated.resources.incomings_home_no_feature_flags
import brilerel.features.incomings.presentation.generated.resources.incomings_home_tab_external
import brilerel.features.incomings.presentation.generated.resources.incomings_home_tab_internal
import brilerel.features.incomings.presentation.generated.resources.incomings_home_title
import brilerel.features.incomings.presentation.generated.resources.incomings_home_title_archive

import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.router.pages.ChildPages as ChildPagesState
import com.arkivanov.decompose.value.Value

import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent.FilterFieldName
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent.State
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.ExternalIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.Content
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal.InternalIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal.Content
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Screen entry point as an extension on the component, so the lambdas below can reach the
 * component as this@Content and post intents to it.
 */
@Composable
fun IncomingsHomeComponent.Content(
    modifier: Modifier = Modifier
) {
    // Inside this block uiState, postIntent and messageHostState are read. Each button, tab, swipe
    // and chip only posts an intent; any resulting state change comes back through uiState.
    ScreenMviComponentContent(this) {
        // Each derivedStateOf is remembered once and re-reads uiState.value, so its readers are
        // notified only when that single field changes, not on every state update.
        val isLoadingState = remember { derivedStateOf { uiState.value.isLoading } }
        val incomingsFilter = remember { derivedStateOf { uiState.value.filter } }
        val isArchiveModeState = remember { derivedStateOf { uiState.value.isArchive } }

        // These two flags are read straight from the state, so a change to either one reaches the
        // remember key below.
        val externalIncomingsEnabled = uiState.value.externalIncomingsEnabled
        val internalIncomingsEnabled = uiState.value.internalIncomingsEnabled


        // True when at least one incoming type is enabled. For example, external off and internal
        // on gives true, so the bottom bar is shown; both off gives false and hides it.
        val availablePagesNotEmpty = remember(externalIncomingsEnabled, internalIncomingsEnabled) {
            externalIncomingsEnabled || internalIncomingsEnabled
        }

        // The Scaffold's inner padding is passed on to HomeContent, so the content is laid out
        // clear of the top and bottom bars.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    isArchive = isArchiveModeState.value,
                    onBackClick = {
                        this@Content.postIntent(
                            IncomingsHomeComponent.Intent.BackClick
                        )
                    },
                    onFilterClick = {
                        this@Content.postIntent(
                            IncomingsHomeComponent.Intent.OnFilterClicked
                        )
                    },
                    onSortClick = {
                        this@Content.postIntent(
                            IncomingsHomeComponent.Intent.OnSortClicked
                        )
                    },
                    incomingsFilterState = incomingsFilter.value
                )
            },
            bottomBar = {
                if (availablePagesNotEmpty) {
                    // features: show only if flags not empty
                    BottomBar(
                        isArchiveModeState = isArchiveModeState.value,
                        onArchiveClick = {
                            this@Content.postIntent(IncomingsHomeComponent.Intent.OnArchiveClicked)
                        },
                        onScanClick = {
                            this@Content.postIntent(IncomingsHomeComponent.Intent.ShowScanner)
                        }
                    )
                }
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            HomeContent(
                paddingValues = paddingValues,
                state = uiState.value,
                incomingsFilterState = incomingsFilter.value,
                onClearFilterField = {
                    this@Content.postIntent(
                        IncomingsHomeComponent.Intent.ClearFilterField(it)
                    )
                },
                pages = this@Content.pages,
                onPageSelect = { pageNumber ->
                    this@Content.postIntent(
                        IncomingsHomeComponent.Intent.SelectPage(pageNumber)
                    )
                },
                onSortClick = {
                    this@Content.postIntent(IncomingsHomeComponent.Intent.OnSortClicked)
                }
            )
        }

        // Drawn after the Scaffold so the loading dialog sits over it. HomeContent returns early
        // during loading, so only the bars and this dialog are visible then.
        if (isLoadingState.value) {
            HaloDialog(state = HaloDialogState.loading())
        }
    }
}

/**
 * Stateless top bar. Its title depends on archive mode, and its filter icon shows a badge whenever
 * the filter is not at its default.
 */
@Composable
private fun TopBar(
    isArchive: Boolean,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    incomingsFilterState: IncomingsFilter
) {
    // The archive title is used in archive mode; otherwise the regular home title is shown.
    HaloTopBar(
        title = stringResource(
            if (isArchive) Res.string.incomings_home_title_archive else Res.string.incomings_home_title
        ),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                Icon(HaloIcons.X24.ArrowLeft)
            }
        },
        actions = {
            HaloIconButton(
                onClick = onSortClick
            ) {
                Icon(HaloIcons.X24.Sorting)
            }

            HaloAnchoredBadgeLayout(
                badge = {
                    HaloBadge(if (incomingsFilterState.isDefault) HaloBadgeState.Hidden else HaloBadgeState.Empty)
                }
            ) { anchorModifier ->
                HaloIconButton(
                    onClick = onFilterClick
                ) {
                    // The badge layout's anchorModifier goes on the icon itself, so the badge is
                    // placed relative to the filter glyph and not the whole button.
                    Icon(
                        HaloIcons.X24.filter,
                        modifier = anchorModifier
                    )
                }
            }
        }
    )
}

/**
 * Bottom bar with the archive and scan actions. The scan button is always present; the archive
 * button appears only outside archive mode.
 */
@Composable
private fun BottomBar(
    isArchiveModeState: Boolean,
    onArchiveClick: () -> Unit,
    onScanClick: () -> Unit
) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // In archive mode the archive button and its spacer are both left out. The scan
            // button, weighted 1f, is then the only weighted child and fills the row.
            if (!isArchiveModeState) {
                // Both buttons use weight(1f), so outside archive mode they split the width left
                // after the m2 spacer equally.
                HaloSecondaryLargeButton(
                    onClick = onArchiveClick,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.incomings_home_btn_archive))
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            }

            HaloPrimaryLargeButton(
                onClick = onScanClick,
                modifier = Modifier.weight(1f)
            ) {
                // The scan label is kept to one line and cut with an ellipsis, so a long
                // translation cannot make the fixed bar taller.
                Text(
                    text = stringResource(Res.string.incomings_home_btn_scan),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Body under the bars. It returns before any other work while loading, shows a message when no
 * incoming type is enabled, and otherwise lays out filter chips, tabs and pages from top to
 * bottom.
 */
@Composable
private fun HomeContent(
    paddingValues: PaddingValues,
    state: State,
    incomingsFilterState: IncomingsFilter,
    pages: Value<ChildPagesState<*, *>>,
    onClearFilterField: (filterFieldName: FilterFieldName) -> Unit,
    onPageSelect: (index: Int) -> Unit,
    onSortClick: () -> Unit
) {
    // This early return skips the remember below during loading, so availablePages is computed
    // only once loading has finished.
    if (state.isLoading) {
        return
    }

    val externalIncomingsEnabled = state.externalIncomingsEnabled
    val internalIncomingsEnabled = state.internalIncomingsEnabled
    // Tabs are built in a fixed order: external first, then internal. The index sent through
    // onPageSelect is the position in this list, so with only internal enabled its tab sends index
    // 0.
    val availablePages = remember(externalIncomingsEnabled, internalIncomingsEnabled) {
        buildList {
            if (state.externalIncomingsEnabled) add(IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS)
            if (state.internalIncomingsEnabled) add(IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC)
        }
    }

    // Both flags off leaves the list empty. Instead of tabs and pages, a centred message is shown
    // inside the Scaffold padding.
    if (availablePages.isEmpty()) {
        // features: show message if flags are empty
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Text(text = stringResource(Res.string.incomings_home_no_feature_flags))
        }
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Filter chips go above the tabs; FilterContent draws nothing when the filter is clear,
        // and the tabs then move up.
        FilterContent(
            filterState = incomingsFilterState,
            onClearFilterField = onClearFilterField
        )
        IncomingsTabs(availablePages, state, onPageSelect)
        // Swipes and tab taps both post SelectPage through the same onPageSelect callback. Only
        // the component's type picks the list drawn; any other component renders an empty page.
        ChildPages(
            pages = pages,
            onPageSelected = onPageSelect,
            modifier = Modifier.fillMaxSize(),
            pageContent = { _, component ->
                when (component) {
                    is ExternalIncomingsListComponent -> component.Content()
                    is InternalIncomingsListComponent -> component.Content()
                }
            }
        )
    }
}

@Composable
private fun IncomingsTabs(
    availablePages: List<IncomingsHomeComponent.IncomingType>,
    state: State,
    onPageSelect: (index: Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // One single-select chip per enabled type, in the same order as availablePages.
        availablePages.forEachIndexed { index, type ->
            val label = when (type) {
                // The tab label comes from the type; types not listed here fall to the else
                // branch.
                IncomingsHomeComponent.IncomingType.EXTERNAL_INCOMINGS -> stringResource(Res.string.incomings_home_tab_external)
                IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC -> stringResource(Res.string.incomings_home_tab_internal)
                else -> ""
            }

            // Selection compares the type with state.selectedTypeIncomings rather than the index.
            // The highlighted tab therefore follows the component's chosen type, and a tap only
            // posts the index.
            val selected = state.selectedTypeIncomings == type
            HaloFilterChipSingle(
                selected = selected,
                onClick = { onPageSelect(index) },
                modifier = Modifier.height(HaloTheme.spacings.m16),
                enabled = true,
                colors = HaloFilterChipSingleDefaults.colors().copy(
                    containerColor = HaloTheme.colors.surfaceContainer,
                    contentColor = HaloTheme.colors.onSurface,
                    selectedContainerColor = HaloTheme.colors.primaryContainer
                ),
                content = {
                    Text(
                        text = label,
                        style = HaloTheme.typography.labelMedium
                    )
                }
            )
        }
    }
}

/**
 * Row of removable chips, one per set field of the filter. Clearing a chip reports its
 * FilterFieldName to the caller instead of changing the filter here.
 */
@Composable
fun FilterContent(
    filterState: IncomingsFilter,
    onClearFilterField: (filterFieldName: FilterFieldName) -> Unit,
    modifier: Modifier = Modifier
) {
    // A clear filter emits nothing at all, so no empty padded row is left above the tabs.
    if (filterState.isClear) return

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Chips are rebuilt from the filter whenever this content lambda runs. Each item is keyed
        // by its chip's hashCode rather than its position in the row.
        val chips = filterState.toChipData()
        items(count = chips.size, key = { chips[it].hashCode() }) { index ->
            FilterChipItem(chips, onClearFilterField, index)
        }
    }
}

/**
 * A filter chip: tapping it clears its filter field.
 */
@Composable
private fun FilterChipItem(
    chips: List<ChipInfo>,
    onClearFilterField: (filterFieldName: FilterFieldName) -> Unit,
    index: Int
) {
    // The chip is looked up by the index the LazyRow passes in, which always lies within
    // chips.size because items uses that same count.
    val chip = chips[index]
    // Drawn as unselected with a close icon. The click clears only this chip's own field through
    // onClearFilterField.
    HaloFilterChip(
        selected = false,
        trailingIcon = HaloIcons.X16.close,
        onClick = { onClearFilterField(chip.associatedFieldName) }
    ) {
        Text(text = chip.text)
    }
}

/**
 * Builds chips in a fixed order: order, TTN, TTN period, supplier, supply dates, pallet, TN, PLU
 * and goods name. Every null field is skipped, so a filter with only plu set gives one chip.
 */
private fun IncomingsFilter.toChipData(): List<ChipInfo> {
    val chips = mutableListOf<ChipInfo>()
    // Every date chip uses the same day-month-two-digit-year format.
    val datesFormat = LocalDateTimeFormat.dd_MM_yy

    orderNumber?.let { chips.add(ChipInfo(it, associatedFieldName = FilterFieldName.ORDER_NUMBER)) }
    ttnNumber?.let { chips.add(ChipInfo(it, associatedFieldName = FilterFieldName.TTN_NUMBER)) }

    // The TTN period is split into its start and optional end, and the two share one chip. With
    // both ends the label is start-end; with no end it is only the start.
    ttnDatePeriod?.let { (from, to) ->
        val formattedFrom = from.format(datesFormat)
        val formattedTo = to?.format(datesFormat)
        val interval = if (formattedTo != null) "$formattedFrom-$formattedTo" else formattedFrom
        chips.add(ChipInfo(interval, associatedFieldName = FilterFieldName.TTN_DATE_PERIOD))
    }

    // A supplier chip shows only the supplier's name, while clearing it targets the whole SUPPLIER
    // field.
    supplier?.let { chips.add(ChipInfo(it.name, associatedFieldName = FilterFieldName.SUPPLIER)) }
    // Unlike the TTN period, the supply date bounds are two separate chips, so each bound can be
    // cleared on its own.
    supplyDateFrom?.let { chips.add(ChipInfo(it.format(datesFormat), associatedFieldName = FilterFieldName.SUPPLY_DATE_FROM)) }
    supplyDateTo?.let { chips.add(ChipInfo(it.format(datesFormat), associatedFieldName = FilterFieldName.SUPPLY_DATE_TO)) }
    palletNumber?.let { chips.add(ChipInfo(it, associatedFieldName = FilterFieldName.PALLET_NUMBER)) }
    tnNumber?.let { chips.add(ChipInfo(it, associatedFieldName = FilterFieldName.TN_NUMBER)) }
    plu?.let { chips.add(ChipInfo(it, associatedFieldName = FilterFieldName.PLU)) }
    goodsName?.let { chips.add(ChipInfo(it, associatedFieldName = FilterFieldName.GOODS_NAME)) }

    // Returns a read-only copy of the list so that the mutable builder list is never handed to the
    // caller.
    return chips.toList()
}
