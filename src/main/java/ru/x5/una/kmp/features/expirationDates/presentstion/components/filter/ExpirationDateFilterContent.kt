/*
 * Renders the expiration-date filter screen: a loader around a scaffold with a back-arrow top bar,
 * a scrolling list of checkbox filters headed by two scope chips, and a bottom bar with reset and
 * show buttons. Every user action becomes an Intent and travels up through a single onIntent
 * callback to the component's postIntent, so these composables keep no filter state of their own.
 * The component's State drives all of it: isLoading selects the loader, isError swaps the list for
 * an empty state, and selectedOption plus each filter's isSelected flag decide which buttons are
 * enabled and which boxes are ticked.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_chip_all_name
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_chip_my_name
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_reset_button
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_show_button
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__filter_screen_toolbar_title
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_list_screen_empty_state

import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.Intent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.SelectOption
import ru.x5.una.kmp.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.button.UnaBasicTinyButton
import ru.x5.una.kmp.ui.components.controls.ControlsPosition
import ru.x5.una.kmp.ui.components.controls.UnaControls
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.Box
import ru.x5.una.kmp.ui.icons.x24.Check
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent

/**
 * Connects the component to the stateless screen: the loader gets the isLoading flag, and the
 * screen gets the uiState holder from DefaultScreenContent's block along with a lambda that
 * forwards each Intent to component.postIntent.
 */
@Composable
internal fun ExpirationDateFilterContent(component: ExpirationDateFilterComponent) {
    DefaultScreenContent(component) {
        UnaFullScreenLoader(uiState.value.isLoading) { ScreenComponent(uiState, { component.postIntent(it) }) }
    }
}

/**
 * Takes the State holder rather than one snapshot and reads .value inside each slot, so the top
 * bar, bottom bar and body all follow the latest state.
 */
@Composable
fun ScreenComponent(
    uiState: State<ExpirationDateFilterComponent.State>,
    onIntent: (Intent) -> Unit
) {
    // This single scroll behavior is passed to both the top bar and the list's nestedScroll, and
    // that shared object is what ties list scrolling to the app bar.
    val topAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    UnaScaffold(
        topBar = {
            TopBar(
                scrollBehavior = topAppBarScrollBehavior,
                onBackClick = { onIntent(Intent.OnBackClick) },
            )
        },
        bottomBar = { BottomBar(onIntent, uiState.value) }
    ) { paddingValues ->
        UnaEmptyState(
            visible = uiState.value.isError,
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            description = AnnotatedString(stringResource(Res.string.features_expiration_dates__product_list_screen_empty_state)),
            icon = UnaIcons.x24.Box
        )
        // Hidden on error, so the list does not cover the empty state.
        if (!uiState.value.isError) {
            // The scaffold's padding is passed down, so the list can pad around the bars instead
            // of being laid out underneath them.
            ScreenContent(uiState.value, onIntent, topAppBarScrollBehavior, paddingValues)
        }
    }
}

/**
 * Uses one LazyColumn: its first item is the chip row, and every item after it is one row per
 * filter, keyed by filter id.
 */
@Composable
private fun ScreenContent(
    state: ExpirationDateFilterComponent.State,
    onIntent: (Intent) -> Unit,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    paddingValues: PaddingValues
) {
    // Keyed on the filter list, so it is evaluated again when the loaded list arrives
    val isDirector = remember(state.filters) { state.filters.all { it.isUserCategory } }
    // Start and end insets depend on left-to-right versus right-to-left layout, so the current
    // direction is needed to resolve them.
    val layoutDirection = LocalLayoutDirection.current
    // The insets go into contentPadding rather than a padding modifier, so rows can scroll beneath
    // the bars and the first and last rows can still scroll fully into view; each side is the
    // scaffold inset plus a theme spacing.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection) + UnaTheme.dimens.side,
            top = paddingValues.calculateTopPadding() + UnaTheme.dimens.dp16,
            end = paddingValues.calculateEndPadding(layoutDirection) + UnaTheme.dimens.side,
            bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.dp16,
        ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
    ) {
        // The chip row is a single unkeyed item placed before the keyed filter rows.
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = UnaTheme.dimens.dp16),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                // Enabled only when MY_ONLY isn't already chosen and isDirector is false. With
                // filters A(isUserCategory=true) and B(false), isDirector is false, so the chip is
                // enabled while ALL is selected. With an empty list, all() returns true, so the
                // chip stays disabled.
                UnaBasicTinyButton(
                    text = AnnotatedString(stringResource(Res.string.features_expiration_dates__filter_screen_chip_my_name)),
                    enabled = state.selectedOption != SelectOption.MY_ONLY && !isDirector,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    onClick = { onIntent(Intent.ChipClick(SelectOption.MY_ONLY)) },
                )

                // The chip for the current option is disabled, so its disabled look marks the
                // active choice and tapping it again sends nothing.
                UnaBasicTinyButton(
                    text = AnnotatedString(stringResource(Res.string.features_expiration_dates__filter_screen_chip_all_name)),
                    enabled = state.selectedOption != SelectOption.ALL,
                    colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
                    onClick = { onIntent(Intent.ChipClick(SelectOption.ALL)) },
                )
            }
        }

        // Each id must be unique within filters, because LazyColumn rejects duplicate keys. Using
        // the item class as the content type lets rows of the same class reuse one another's
        // compositions.
        items(
            items = state.filters,
            key = { it.id },
            contentType = { it::class },
        ) { item ->
            UnaControls(
                modifier = Modifier.fillMaxWidth(),
                title = AnnotatedString(item.name),
                controlsContent = {
                    UnaCheckBox(
                        selected = item.isSelected,
                        onClick = {
                            onIntent(Intent.FilterClick(item))
                        }
                    )
                }
            )
        }
    }
}

/**
 * The back arrow calls onBackClick. The title comes from string resources, and scrollBehavior is
 * the same object the list scrolls with.
 */
@Composable
private fun TopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit
) {
    UnaTopAppBar(
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = UnaIcons.x24.ArrowLeft,
                    contentDescription = null
                )
            }
        },
        title = AnnotatedString(stringResource(Res.string.features_expiration_dates__filter_screen_toolbar_title)),
        scrollBehavior = scrollBehavior
    )
}

/**
 * Both buttons share the row through weight(1f), so each takes half the width. Both are enabled
 * only while at least one filter is selected, so an empty list or an all-clear list disables them.
 */
@Composable
private fun BottomBar(
    onIntent: (Intent) -> Unit,
    state: ExpirationDateFilterComponent.State
) {
    UnaBottomAppBar {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // The secondary default colors are copied with the container, content,
            // disabled-content and border colors overridden, which gives the reset button its
            // negative-coloured styling.
            UnaBasicTinyButton(
                text = AnnotatedString(stringResource(Res.string.features_expiration_dates__filter_screen_reset_button)),
                modifier = Modifier.weight(1f),
                enabled = state.filters.any { it.isSelected },
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                    containerColor = UnaTheme.colors.surface,
                    contentColor = UnaTheme.colors.negative,
                    disabledContentColor = UnaTheme.colors.contentSecondary,
                    borderColor = UnaTheme.colors.negative
                ),
                onClick = { onIntent(Intent.ResetFilterClick) },
            )

            // Uses the same copy-and-override approach with accent fill, white content and a
            // positive border.
            UnaBasicTinyButton(
                text = AnnotatedString(stringResource(Res.string.features_expiration_dates__filter_screen_show_button)),
                modifier = Modifier.weight(1f),
                enabled = state.filters.any { it.isSelected },
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                    containerColor = UnaTheme.colors.accent,
                    contentColor = UnaTheme.colors.contentWhite,
                    disabledContentColor = UnaTheme.colors.contentSecondary,
                    borderColor = UnaTheme.colors.positive
                ),
                onClick = { onIntent(Intent.ApplyFilterClick) },
            )
        }
    }
}

/**
 * Draws a 24.dp square. When selected it shows a fill with a check mark; when not selected it
 * shows an empty box with a border. The selection semantics are attached only when a click handler
 * is supplied.
 */
@Composable
private fun UnaCheckBox(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    selectedColor: Color = UnaTheme.colors.accent,
) {
    val icon = if (selected) UnaIcons.x24.Check else null
    // The fill has three cases: selected and enabled gives selectedColor; selected and disabled
    // gives selectedColor at 0.5 alpha; unselected gives transparent, so only the border shows.
    val backgroundColor = if (selected && enabled) {
        selectedColor
    } else if (selected && !enabled) {
        selectedColor.copy(alpha = CheckBoxAlpha)
    } else UnaTheme.colors.transparent

    Box(
        modifier = modifier
            .size(CheckBoxSize)
            .modifyIf(condition = onClick != null) {
                // The !! can't fail here, because modifyIf runs this block only when onClick !=
                // null.
                selectable(
                    selected = selected,
                    enabled = enabled,
                    role = Role.Checkbox,
                    onClick = onClick!!
                )
            }
            .background(backgroundColor, UnaTheme.shapes.medium)
            .clip(UnaTheme.shapes.medium)
            .modifyIf(condition = !selected) {
                // The border is added only while unselected, so a ticked box shows a solid fill
                // with no outline. A disabled box draws its border at the same 0.5 alpha.
                border(
                    width = CheckBoxBorderWidth,
                    color = if (enabled) UnaTheme.colors.border else UnaTheme.colors.border.copy(alpha = CheckBoxAlpha),
                    shape = UnaTheme.shapes.medium,
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon is non-null exactly when selected, so the check mark and the coloured fill
        // always appear together.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = UnaTheme.colors.surface,
            )
        }
    }
}

/**
 * Applies block only when condition is true and otherwise returns the receiver unchanged, which
 * keeps the modifier chain intact. The block is composable, so it can read UnaTheme values.
 */
@Composable
private fun Modifier.modifyIf(condition: Boolean, block: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

private val CheckBoxSize = 24.dp

private val CheckBoxBorderWidth = 2.dp

/**
 * This one alpha is shared by the disabled fill and the disabled border.
 */
private const val CheckBoxAlpha = 0.5f
