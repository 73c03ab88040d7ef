/*
 * Renders the print queue screen in Compose from a PrintQueueComponent. The Content extension
 * reads the component's state, snackbar host and bottom sheet slot, then passes the state and an
 * intent callback to the stateless PrintQueueComponentContent. Nothing here changes state
 * directly: each button sends an Intent through onIntent, and the next State decides what is
 * drawn. The body shows either an empty state or a select-all toggle above a keyed list, framed by
 * a top bar for going back and a bottom bar for settings, print and delete.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__clear_selection
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__print
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__queue
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__scan_price_tags
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__select_all
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__still_empty
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__to_task
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Delete
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Settings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Child
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.State
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout.Content
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.Content

/**
 * Prefix for LazyColumn item keys, so an item with id 42 gets the key "position_42"; LazyColumn
 * throws on duplicate keys, so ids must be unique within positions.
 */
private const val POSITION_PREFIX = "position_"
/**
 * Shared height of the settings and delete buttons; with aspectRatio(1f) each becomes a 60dp
 * square.
 */
private val BUTTONS_SIZE = 60.dp

/**
 * Binds the component to the UI: the screen is drawn inside the base screen wrapper, and the
 * bottom sheet is composed beside it whenever the slot holds a child.
 */
@Composable
fun PrintQueueComponent.Content(modifier: Modifier = Modifier) {
    // The uiState value is cast to State, which throws if the component exposes another state
    // type; postIntent is passed as a bound reference, so intents go straight to this component.
    BaseScreenComponentContent(this) {
        PrintQueueComponentContent(
            uiState = uiState.value as State,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
    // subscribeAsState turns the slot into Compose state, so opening or closing a sheet recomposes
    // this block; each child type draws its own component's Content, and a null child draws
    // nothing.
    when (val bottomSheet = bottomSheetSlot.subscribeAsState().value.child?.instance) {
        is Child.PrintQueueLayoutChild -> bottomSheet.component.Content(Modifier)
        is Child.PrintQueueSortChild -> bottomSheet.component.Content(Modifier)
        null -> Unit
    }
}

/**
 * Stateless screen body: everything shown comes from uiState, and every user action leaves only
 * through onIntent.
 */
@Composable
fun PrintQueueComponentContent(
    uiState: State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold's paddingValues are applied to the inner Column so content is not drawn under
    // the top and bottom bars.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { TopBar(uiState, onIntent) },
        bottomBar = {
            BottomBar(uiState, onIntent)
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The sort button is drawn in both branches below, including the empty state; it only
            // sends SortClick.
            HaloIconButton(
                onClick = { onIntent(Intent.SortClick) },
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .testTag("PrintQueueComponentContent_SortButton"),
                colors = HaloIconButtonDefaults.colors(containerColor = HaloTheme.colors.surfaceContainerLow),
            ) {
                Icon(imageVector = HaloIcons.X24.Sort, contentDescription = null)
            }

            // The empty state needs both conditions: while loading with no positions yet, the else
            // branch runs instead, so the select-all button shows its loading placeholder rather
            // than the "still empty" message.
            if (!uiState.isLoading && uiState.positions.isEmpty()) {
                HaloEmptyState(
                    modifier = Modifier.fillMaxSize(),
                    icon = HaloIcons.X24.ErrorX
                ) {
                    Text(
                        text = stringResource(Res.string.features_print_v2_price_tags__still_empty),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.titleLarge,
                    )
                    Text(
                        text = stringResource(Res.string.features_print_v2_price_tags__scan_price_tags),
                        color = HaloTheme.colors.outlineVariant,
                        textAlign = TextAlign.Center,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    // Sends the same Back intent as the top bar's navigation button.
                    HaloPrimarySmallButton(
                        onClick = { onIntent(Intent.Back) },
                        modifier = Modifier.testTag("PrintQueueComponentContent_EmptyStateToTaskButton")
                    ) {
                        Text(text = stringResource(Res.string.features_print_v2_price_tags__to_task))
                    }
                }
            } else {
                // Кнопка "Выбрать все" / "Снять выделение"
                val isAllChecked = uiState.positions.isNotEmpty() && uiState.positions.all { it.checked }

                // The isNotEmpty check is needed because all{} is true on an empty list, which
                // would otherwise label the button "clear selection" while nothing is listed. With
                // 3 of 3 positions checked a tap sends UncheckAll; with 2 of 3 checked it sends
                // CheckAll.
                TextButton(
                    onClick = {
                        if (isAllChecked) {
                            onIntent(Intent.UncheckAll)
                        } else {
                            onIntent(Intent.CheckAll)
                        }
                    },
                    modifier = Modifier
                        .placeholder(uiState.isLoading)
                        .padding(horizontal = HaloTheme.spacings.m6)
                        .testTag("PrintQueueComponentContent_SelectAllButton"),
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = HaloTheme.colors.primary
                    ),
                ) {
                    // The label follows the same isAllChecked flag as the click handler, so the
                    // text always names the action the tap will perform.
                    Text(
                        text = if (isAllChecked) {
                            stringResource(Res.string.features_print_v2_price_tags__clear_selection)
                        } else {
                            stringResource(Res.string.features_print_v2_price_tags__select_all)
                        }
                    )
                }

                // The scroll state is remembered only inside this branch, so it is dropped when
                // the screen switches to the empty state and starts fresh when positions return.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("PrintQueueComponentContent_List"),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(
                        HaloTheme.spacings.m1
                    )
                ) {
                    // Items are keyed by position id rather than by index, so each row keeps its
                    // identity when the list is re-sorted or when positions are deleted.
                    itemsIndexed(
                        items = uiState.positions,
                        key = { _, item -> "$POSITION_PREFIX${item.id}" }
                    ) { i, ctg ->

                    }
                }
            }
        }
    }
}

/**
 * A fixed bar with a square settings button, a print button that stretches between the two
 * squares, and a square delete button.
 */
@Composable
private fun BottomBar(
    uiState: PrintQueueComponent.State,
    onIntent: (PrintQueueComponent.Intent) -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface
    ) {
        // Settings has no enabled condition, so it stays usable while loading and when nothing is
        // checked.
        HaloIconButton(
            onClick = { onIntent(Intent.SettingClick) },
            modifier = Modifier
                .height(BUTTONS_SIZE)
                .aspectRatio(1f)
                .testTag("PrintQueueComponentContent_SettingsButton"),
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerLow,
                contentColor = HaloTheme.colors.onSurface,
                disabledContainerColor = HaloTheme.colors.surfaceContainer,
                disabledContentColor = HaloTheme.colors.onSurfaceVariant
            ),
            shape = HaloTheme.shapes.large,
        ) {
            Icon(imageVector = HaloIcons.X24.Settings, contentDescription = null)
        }

        // weight(1f) gives the print button all width left after the two 60dp buttons. It is
        // enabled only when loading has finished, isReady is true and at least one position is
        // checked; for example, isReady false with 3 checked positions keeps it disabled.
        HaloPrimaryLargeButton(
            onClick = {
                onIntent(Intent.Print)
            },
            modifier = Modifier
                .weight(1f)
                .testTag("PrintQueueComponentContent_PrintButton"),
            enabled = !uiState.isLoading && uiState.isReady && uiState.positions.any { it.checked },
        ) {
            Text(text = stringResource(Res.string.features_print_v2_price_tags__print))
        }

        // Delete uses the same loading and checked conditions as print but not isReady, so checked
        // positions can be removed before printing is ready.
        HaloIconButton(
            onClick = { onIntent(Intent.Delete) },
            modifier = Modifier
                .height(BUTTONS_SIZE)
                .aspectRatio(1f)
                .testTag("PrintQueueComponentContent_DeleteButton"),
            enabled = !uiState.isLoading && uiState.positions.any { it.checked },
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.errorContainer,
                contentColor = HaloTheme.colors.error,
                disabledContainerColor = HaloTheme.colors.surfaceContainer,
                disabledContentColor = HaloTheme.colors.onSurfaceVariant
            ),
            shape = HaloTheme.shapes.large
        ) {
            Icon(imageVector = HaloIcons.X24.Delete, contentDescription = null)
        }
    }
}

/**
 * Top bar with the queue title and a back button that sends Intent.Back; its colors match the
 * screen's surface.
 */
@Composable
private fun TopBar(
    uiState: PrintQueueComponent.State,
    onIntent: (PrintQueueComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloTopBar(
        title = stringResource(Res.string.features_print_v2_price_tags__queue),
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(Intent.Back) },
                modifier = Modifier.testTag("PrintQueueComponentContent_BackButton"),
            ) {
                Icon(imageVector = HaloIcons.X24.ArrowLeft, contentDescription = null)
            }
        },
        colors = HaloTopBarDefaults.colors(
            container = HaloTheme.colors.surface,
        )
    )
}
