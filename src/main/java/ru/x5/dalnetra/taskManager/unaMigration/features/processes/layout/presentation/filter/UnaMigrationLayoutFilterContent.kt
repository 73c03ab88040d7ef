/*
 * Renders the filter screen for the processes layout and wires it to its MVI component. The
 * current `State` flows one way, from `uiState` into the stateless `ScreenContent`, which draws a
 * top bar, a footer button and a list of filter rows. Each user action flows back as an `Intent`
 * posted to the component: close and back post `Back`, the footer can post `Apply`, and rows post
 * `FilterClick`, `FilterClear` or `ClearAll` with a filter id where needed. A back handler is
 * registered while the screen is composed and disabled when it leaves.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__apply
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__cancel
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__clear_filters
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__filters
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__selected

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FilterItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FooterButtonType

/**
 * Shared by the count header and the filter rows, so every list row is at least 56dp tall even
 * when its text is a single short line.
 */
private val filterMinHeight = 56.dp

@Composable
fun UnaMigrationLayoutFilterContent(
    component: UnaMigrationLayoutFilterComponent,
) {
    ScreenMviComponentContent(component) {
        // Keyed on the component, so system back posts the same `Intent.Back` as the close icon.
        // When the screen leaves composition or the component changes, `onDispose` sets the back
        // handler to `isEnabled = false`, so a screen that is gone stops taking back presses.
        DisposableEffect(component) {
            component.registerBackHandler { component.postIntent(UnaMigrationLayoutFilterComponent.Intent.Back) }
            onDispose { component.updateBackHandler(isEnabled = false) }
        }
        // State is read here and passed down whole, so `ScreenContent` depends only on plain
        // values and callbacks, not on the component.
        val state = uiState.value
        val messageHostState = this.messageHostState

        ScreenContent(
            state = state,
            messageHostState = messageHostState,
            onCloseClick = remember(component) {
                { component.postIntent(UnaMigrationLayoutFilterComponent.Intent.Back) }
            },
            onApplyClick = remember(component) {
                { component.postIntent(UnaMigrationLayoutFilterComponent.Intent.Apply) }
            },
            onFilterClick = remember(component) {
                { filterId: Int -> component.postIntent(UnaMigrationLayoutFilterComponent.Intent.FilterClick(filterId)) }
            },
            onFilterClear = remember(component) {
                { filterId: Int -> component.postIntent(UnaMigrationLayoutFilterComponent.Intent.FilterClear(filterId)) }
            },
            onClearAll = remember(component) {
                { component.postIntent(UnaMigrationLayoutFilterComponent.Intent.ClearAll) }
            },
        )
    }
}

/**
 * Stateless: it only reads `state` and calls the given callbacks, so it can be composed with any
 * `State` value.
 */
@Composable
private fun ScreenContent(
    state: UnaMigrationLayoutFilterComponent.State,
    messageHostState: AuraMessageHostState,
    onCloseClick: () -> Unit,
    onApplyClick: () -> Unit,
    onFilterClick: (Int) -> Unit,
    onFilterClear: (Int) -> Unit,
    onClearAll: () -> Unit,
) {
    // The whole themed scaffold is the content of `LegacyFullScreenLoader`, driven by
    // `state.isLoading`.
    LegacyFullScreenLoader(state.isLoading) {
        HaloTheme {
            Scaffold(
                containerColor = Color.White,
                topBar = {
                    TopAppBar(
                        title = { Text(text = stringResource(Res.string.processes_layout__filters)) },
                        navigationIcon = {
                            IconButton(onClick = onCloseClick) {
                                HaloIcons.X24.Close.Icon()
                            }
                        },
                    )
                },
                bottomBar = {
                    Surface(
                        color = Color.White,
                    ) {
                        // `navigationBarsPadding` keeps the footer button above the system
                        // navigation bar, with `m8` spacing around it inside the white surface.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .navigationBarsPadding()
                                .padding(HaloTheme.spacings.m8),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The footer is chosen by state. `APPLY` shows the primary button that
                            // posts `Intent.Apply`. `CLOSE` shows a secondary button labelled as
                            // cancel, which reuses `onCloseClick` and so behaves exactly like the
                            // top-bar close icon and system back. The `when` names both enum
                            // values with no else branch.
                            when (state.footerButton) {
                                FooterButtonType.APPLY -> HaloPrimaryLargeButton(
                                    onClick = onApplyClick,
                                    modifier = Modifier.fillMaxWidth(),
                                ) {
                                    Text(stringResource(Res.string.processes_layout__apply))
                                }
                                FooterButtonType.CLOSE -> HaloSecondaryLargeButton(
                                    onClick = onCloseClick,
                                    modifier = Modifier.fillMaxWidth(),
                                ) {
                                    Text(stringResource(Res.string.processes_layout__cancel))
                                }
                            }
                        }
                    }
                },
                snackbarHost = { AuraMessageHost(messageHostState) },
            ) { innerPadding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    contentPadding = PaddingValues(vertical = HaloTheme.spacings.m6),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                ) {
                    // Rows appear in the order of `state.items` and are keyed by position, since
                    // no key is given. Each entry is dispatched by type: `FilterCount` becomes the
                    // header with the clear-all action, and `SimpleFilter` becomes a tappable
                    // filter row.
                    items(state.items) { item ->
                        when (item) {
                            is FilterItem.FilterCount -> FilterCountRow(
                                item = item,
                                onClearAll = onClearAll,
                            )
                            is FilterItem.SimpleFilter -> SimpleFilterItemRow(
                                item = item,
                                onClick = onFilterClick,
                                onClear = onFilterClear,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one filter as a title, an optional selected value and a trailing icon. Both callbacks
 * receive `item.id`, so the component identifies the filter by id, not by list position.
 */
@Composable
fun SimpleFilterItemRow(
    item: FilterItem.SimpleFilter,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onClear: (Int) -> Unit,
) {
    // A filter counts as selected whenever `value` is non-null, so an empty string still counts.
    // For example, `value = ""` shows the clear icon and an empty second line.
    val isSelected = item.value != null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = filterMinHeight)
            .clickable { onClick(item.id) }
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `weight(1f)` gives the text all width left after the fixed-size icon box, so long titles
        // wrap instead of pushing the icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.title,
                color = Color.Black,
                style = HaloTheme.typography.bodyLarge,
            )
            if (isSelected) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                Text(
                    text = item.value.orEmpty(),
                    color = Color.Gray,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
        // The box has a fixed `m12` size, so the row layout is the same in both states. It clips
        // its content to a circle only when selected, which is when the icon acts as a clear
        // button.
        Box(
            modifier = Modifier
                .size(HaloTheme.spacings.m12)
                .then(
                    if (isSelected) Modifier.clip(CircleShape) else Modifier,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon button handles its own taps, so a tap on it does not reach the row's
            // `clickable`. When selected it posts `onClear(item.id)`. When not selected, a tap on
            // the chevron does nothing, and only the rest of the row opens the filter.
            IconButton(
                onClick = {
                    if (isSelected) {
                        onClear(item.id)
                    }
                },
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = if (isSelected) {
                        Color.Gray
                    } else {
                        Color.Black
                    },
                ),
            ) {
                if (isSelected) {
                    HaloIcons.X24.Close.Icon()
                } else {
                    HaloIcons.X24.Chevron1Right.Icon()
                }
            }
        }
    }
}

/**
 * Header row showing how many filters are selected, with a clear-all action.
 */
@Composable
fun FilterCountRow(
    item: FilterItem.FilterCount,
    modifier: Modifier = Modifier,
    onClearAll: () -> Unit,
) {
    // Fixed height for the clear-all text button.
    val textButtonHeight = 36.dp

    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = filterMinHeight)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label and the count are joined with one space. For example, a count of 3 gives the
        // "selected" string, a space and "3", in that order whatever the language.
        val title = buildString {
            append(stringResource(Res.string.processes_layout__selected))
            append(' ')
            append(item.count)
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Clear-all appears only for a positive count. A count of 0 or less shows the title alone,
        // with no way to post `ClearAll` from this row.
        if (item.count > 0) {
            TextButton(
                onClick = onClearAll,
                modifier = Modifier.height(textButtonHeight),
                contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m4),
            ) {
                Text(stringResource(Res.string.processes_layout__clear_filters))
            }
        }
    }
}
