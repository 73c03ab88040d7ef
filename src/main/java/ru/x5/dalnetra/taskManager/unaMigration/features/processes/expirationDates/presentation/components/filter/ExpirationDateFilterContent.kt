/*
 * Renders a filter screen for expiration-date processes from the state of an
 * `ExpirationDateFilterComponent` and sends every user action back to it as an `Intent`.
 * `ExpirationDateFilterContent` reads the component's current state and hands it, together with a
 * remembered intent callback, to `ScreenComponent`. That function picks between an error
 * placeholder and the filter list, framed by a back-button top bar and a Reset/Apply bottom bar.
 * The list starts with two scope buttons, followed by root filters and, beneath each expanded
 * root, its child groups. Each row's checkbox state comes from `calculateParentToggleState`, and
 * both the checkbox and the row itself post `FilterClick`.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_toolbar_title
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_state
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.ControlsPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterComponent.SelectOption
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI

@Composable
fun ExpirationDateFilterContent(
    component: ExpirationDateFilterComponent,
) {
    // `uiState` is read inside this lambda's scope, and each read of `uiState.value` gives the
    // current `State` snapshot that the loader and screen below are built from.
    ScreenMviComponentContent(component) {
        LegacyFullScreenLoader(
            visible = uiState.value.isLoading
        ) {
            // This outer loader covers the whole screen while `isLoading` is true, and
            // `ScreenContent` wraps the list in a second loader keyed on the same flag.
            ScreenComponent(
                uiState.value,
                remember(component) {
                    {
                        intent: Intent -> component.postIntent(intent)
                    }
                }
            )
        }
    }
}

@Composable
fun ScreenComponent(
    state: ExpirationDateFilterComponent.State,
    onIntent: (Intent) -> Unit,
) {
    // The Scaffold measures the top and bottom bars and passes their insets as `paddingValues`,
    // which both branches below must honour so that content does not sit under the bars.
    Scaffold(
        topBar = { TopBar(onBackClick = { onIntent(Intent.OnBackClick) }) },
        bottomBar = { BottomBar(onIntent, state) },
    ) { paddingValues ->
        // A failed child-group load keeps the loaded list on screen, so the group can be collapsed
        // and expanded again to retry.
        if (state.isError && state.filters.isEmpty()) {
            // The error placeholder fills the padded area and reuses the product-list empty-state
            // text and a box icon.
            HaloErrorState(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                text = stringResource(Res.string.features_expiration_dates__product_list_screen_empty_state),
                icon = HaloIcons.X24.box,
            )
        } else {
            ScreenContent(state, onIntent, paddingValues)
        }
    }
}


@Composable
private fun ScreenContent(
    state: ExpirationDateFilterComponent.State,
    onIntent: (Intent) -> Unit,
    paddingValues: PaddingValues,
) {
    // Keyed on the filter list, so this is recomputed whenever a new list arrives. all() returns
    // true on an empty list, so an empty filter list also counts as director.
    val isDirector = remember(state.filters) { state.filters.all { it.isUserCategory } }
    // Start and end insets depend on LTR or RTL direction, so the current layout direction is
    // needed to resolve them into plain start and end values.
    val layoutDirection = LocalLayoutDirection.current
    // Each scaffold inset gets an extra `m8` of spacing, so the first and last rows stay clear of
    // the bars while the list can still scroll under them.
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        top = paddingValues.calculateTopPadding()  + HaloTheme.spacings.m8,
        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = paddingValues.calculateBottomPadding()  + HaloTheme.spacings.m8,
    )
    LegacyFullScreenLoader(
        visible = state.isLoading,
    ) {
        val lazyListState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
        ) {
            // The first list item is always the scope button row. It carries no key, so it stays
            // at the top whatever filters arrive.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4, Alignment.End),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The "Только себя" button is enabled only when `MY_ONLY` is not already
                    // selected and the user is not a director. With all filters flagged
                    // `isUserCategory`, or an empty list, it stays disabled.
                    HaloSecondarySmallButton(
                        onClick = { onIntent(Intent.ChipClick(SelectOption.MY_ONLY)) },
                        enabled = state.selectedOption != SelectOption.MY_ONLY && !isDirector,
                        content = { Text("Только себя") }
                    )
                    // The "Всех" button is disabled only while `ALL` is already the selected
                    // option, so tapping it once greys it out until the selection changes.
                    HaloSecondarySmallButton(
                        onClick = { onIntent(Intent.ChipClick(SelectOption.ALL)) },
                        enabled = state.selectedOption != SelectOption.ALL,
                        content = { Text("Всех") }
                    )
                }
            }
            // Root and child rows share one LazyColumn key space, and Compose rejects duplicate
            // keys, so every `id` must be unique across roots and all of their children.
            state.filters.forEach { rootFilter ->
                item(key = rootFilter.id) {
                    FilterItem(
                        filter = rootFilter,
                        onExpandClick = { onIntent(Intent.FilterExpandClick(rootFilter)) },
                        onFilterClick = { onIntent(Intent.FilterClick(rootFilter)) },
                    )
                }

                // Children are emitted only while their root is expanded. Collapsing a root
                // removes those items entirely, and expanding it re-adds them from the current
                // `childGroups`.
                if (rootFilter.isExpanded) {
                    rootFilter.childGroups.forEach { childFilter ->
                        item(key = childFilter.id) {
                            // Child rows get a no-op expand handler, so even an expandable child
                            // cannot expand further from here. Only one level of nesting is drawn.
                            FilterItem(
                                filter = childFilter,
                                onExpandClick = {},
                                onFilterClick = { onIntent(Intent.FilterClick(childFilter)) },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit,
) {
    // The back icon sends `Intent.OnBackClick` through the callback supplied by `ScreenComponent`,
    // and the title comes from a string resource.
    HaloTopBar(
        title = stringResource(Res.string.features_expiration_dates__filter_screen_toolbar_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
                content = { HaloIcons.X16.chevron1Left.Icon() })
        },
    )
}

@Composable
private fun BottomBar(
    onIntent: (Intent) -> Unit,
    state: ExpirationDateFilterComponent.State,
) {
    // The result is recomputed only when the filter list changes. It checks roots and one level of
    // children, so a list with one selected child and no selected roots still counts as having a
    // selection.
    val hasSelectedFilters = remember(state.filters) {
        state.filters.any { filter -> filter.isSelected || filter.childGroups.any { it.isSelected } }
    }
    HaloFixedButtonBar {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top

        ) {
            // Reset is enabled only when something is selected, and its surface-coloured container
            // marks it as the secondary action.
            HaloSecondarySmallButton(
                onClick = { onIntent(Intent.ResetFilterClick) },
                content = { Text(text = "Сбросить") },
                enabled = hasSelectedFilters,
                colors = HaloSecondarySmallButtonDefaults.colors(
                    containerColor = HaloTheme.colors.surface,
                    contentColor = HaloTheme.colors.ext.color3Highest,
                ),
                modifier = Modifier.weight(1f),
            )
            // Apply shares the same enable rule as Reset. Once every selection has been cleared,
            // Apply is disabled, so an empty selection cannot be applied from this screen.
            HaloSecondarySmallButton(
                onClick = { onIntent(Intent.ApplyFilterClick) },
                content = { Text(text = "Применить") },
                enabled = hasSelectedFilters,
                colors = HaloSecondarySmallButtonDefaults.colors(
                    containerColor = HaloTheme.colors.primary,
                    contentColor = HaloTheme.colors.onPrimary,
                ),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun FilterItem(
    filter: MerchantIdUI,
    onExpandClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // Any filter that is not expandable, whether root or child, is treated as a subgroup and
    // indented by `m16`.
    val isSubgroup = !filter.isExpandable

    LegacyControls(
        title = AnnotatedString(filter.name),
        modifier = Modifier
            .fillMaxWidth()
            .then(if (isSubgroup) Modifier.padding(start = HaloTheme.spacings.m16) else Modifier),
        controlsPosition = ControlsPosition.END,
        controlsContent = {
            if (filter.isExpandable) {
                HaloIconButton(
                    onClick = onExpandClick,
                    colors = IconButtonDefaults.iconButtonColors(contentColor = HaloTheme.colors.primary),
                ) {
                    // The chevron points up while the filter is expanded and down while it is
                    // collapsed.
                    if (filter.isExpanded) HaloIcons.X24.chevron1Up.Icon() else HaloIcons.X24.chevron1Down.Icon()
                }
            }

            HaloCheckbox(
                state = calculateParentToggleState(filter),
                onClick = { onFilterClick() },
            )
        },
        onClick = { onFilterClick() },
    )
}

/**
 * Derives the checkbox state for a filter. A selected parent is always On. Otherwise the state
 * comes from its children: with two children and one selected, the result is Indeterminate; with
 * both selected it is On; with none it is Off. Non-expandable filters and expandable filters with
 * no children map `isSelected` straight to On or Off.
 */
private fun calculateParentToggleState(item: MerchantIdUI): ToggleableState {
    return when {
        item.isExpandable && item.childGroups.isNotEmpty() -> {
            when {
                item.isSelected -> ToggleableState.On
                item.childGroups.count { it.isSelected } == 0 -> ToggleableState.Off
                item.childGroups.count { it.isSelected } == item.childGroups.size -> ToggleableState.On
                else -> ToggleableState.Indeterminate
            }
        }
        else -> ToggleableState(item.isSelected)
    }
}

/**
 * Renders `ScreenComponent` inside the theme with the sample list and a no-op intent handler. The
 * `State` is built from `filters` alone, so every other field keeps its default.
 */
@Composable
private fun FilterComponentPreview() {
    HaloTheme {
        ScreenComponent(
            state = ExpirationDateFilterComponent.State(filters = filterList),
            onIntent = {},
        )
    }
}

/**
 * Sample filters for the preview: the first is a root with two nested children, followed by
 * further roots built with positional arguments, where omitted arguments keep their defaults.
 */
private val filterList = listOf(
    MerchantIdUI(
        "UI1",
        "2",
        false,
        true,
        "Молочка",
        true,
        true,
        listOf(
            MerchantIdUI(
                "UI1-1",
                "21",
                false,
                false,
                "Кефир",
            ),
            MerchantIdUI(
                "UI1-2",
                "22",
                false,
                true,
                "Йогурт",
            ),
        )
    ),
    MerchantIdUI(
        "UI1-1",
        "21",
        false,
        false,
        "Кефир",
    ),
    MerchantIdUI(
        "UI1-2",
        "22",
        false,
        true,
        "Йогурт",
    ),
    MerchantIdUI(
        "UI2",
        "3",
        false,
        false,
        "Мясо",
        true,
    ),
    MerchantIdUI(
        "UI3",
        "4",
        false,
        true,
        "Хлеб",
        true,
    ),
    MerchantIdUI(
        "UI4",
        "6",
        false,
        false,
        "Овощи",
        true,
    )
)
