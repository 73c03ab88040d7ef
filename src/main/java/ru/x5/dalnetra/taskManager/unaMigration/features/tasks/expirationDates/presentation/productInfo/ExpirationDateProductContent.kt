/*
 * Renders the product-information screen of the expiration-date task from an MVI component's state
 * and turns taps into intents. The component's Content extension reads uiState and wraps a
 * Scaffold in a full-screen loader. It hands the same state and ::postIntent to three private
 * pieces: TopBar, the scrolling list Content and BottomBar. One LazyListState is created at the
 * top and shared: the list scrolls it, and the top bar reads its first visible index to decide
 * whether to show the product name. Nothing here changes state directly; the buttons only post
 * intents back to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__no_problem_stacks
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__problem_stacks
import evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources.features_task_expiration_dates__product_info

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.history
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components.ExpirationDateProductCard
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components.ExpirationDateProductStackCard
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.components.ProductActions

/**
 * Fixed item keys of the lazy list. Each must differ from the others and from every stack key,
 * because LazyColumn requires unique keys.
 */
private const val HEADER_KEY = "HEADER"

private const val EMPTY_STATE_KEY = "EMPTY_STATE"

private const val PRODUCT_CARD_KEY = "PRODUCT_CARD"

/**
 * Prepended to stack ids so a stack key can never equal one of the fixed keys above; a stack with
 * id 42 gets the key "STACK_42".
 */
private const val STACK_PREFIX = "STACK_"

private val FOOTER_COLLAPSED_HEIGHT = 56.dp

@Composable
fun ExpirationDateProductComponent.Content(
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent(this) {
    val state by uiState
    // Created here, not inside the list, so the top bar and the list observe the same scroll
    // position across recompositions.
    val lazyListState = rememberLazyListState()
    // The toolbar shows the product name only while the product card is the first visible item
    val isToolbarExpanded by remember { derivedStateOf { lazyListState.firstVisibleItemIndex == 0 } }

    // The `== true` comparison turns a missing product into false, so both flags reach BottomBar
    // as plain booleans.
    val isMarkdownDone = state.product?.isMarkdownDone == true
    val isWriteOffDone = state.product?.isWriteOffDone == true

    // The Scaffold is passed as the loader's content, and isLoading controls whether the loader is
    // visible.
    LegacyFullScreenLoader(
        visible = state.isLoading
    ) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    state = state,
                    isToolbarExpanded = isToolbarExpanded,
                    onIntent = ::postIntent
                )
            },
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            content = { paddingValues ->
                Content(
                    state = uiState.value,
                    modifier = Modifier.fillMaxSize(),
                    lazyListState = lazyListState,
                    paddingValues = paddingValues,
                    onIntent = ::postIntent
                )
            },
            bottomBar = {
                BottomBar(
                    state = state,
                    isMarkdownDone = isMarkdownDone,
                    isWriteOffDone = isWriteOffDone,
                    onIntent = ::postIntent
                )
            }
        )
    }
}

/**
 * Builds the scrolling body: the product card, then either a titled list of problem stacks or an
 * empty state. The Scaffold padding goes on the enclosing Box, so the list sits between the top
 * and bottom bars.
 */
@Composable
private fun Content(
    state: ExpirationDateProductComponent.State,
    lazyListState: LazyListState,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (ExpirationDateProductComponent.Intent) -> Unit
) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The item-building lambda is remembered per state and onIntent, so it is rebuilt only
        // when one of them changes, not on every recomposition.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyListState,
            content = remember(state, onIntent) {
                {
                    // Always the first item, at index 0, which is what the toolbar's expanded
                    // check relies on. It is added even when product is null, and the card
                    // receives the nullable value.
                    item(key = PRODUCT_CARD_KEY) {
                        Column(
                            modifier = Modifier.background(HaloTheme.colors.surface),
                        ) {
                            ExpirationDateProductCard(
                                product = state.product,
                                onProductPhotoClick = {
                                    onIntent(ExpirationDateProductComponent.Intent.ProductPhotoClick)
                                },
                                onCancelClick = {
                                    onIntent(ExpirationDateProductComponent.Intent.CancelClick)
                                },
                            )

                            HorizontalDivider()
                        }
                    }

                    // Read once into a local so the null check can smart-cast it for the header,
                    // the rows and the empty state.
                    val stacks = state.stacks
                    // A null stack list and an empty one both skip the header and rows. Only the
                    // empty case shows the empty state, as an item below the product card.
                    if (stacks != null && stacks.isNotEmpty()) {
                        item(key = HEADER_KEY) {
                            // Label plus count: with three stacks it reads the uppercased string
                            // followed by " 3". The two padding calls stack, so the top inset is
                            // twice m8 and the other sides get m8.
                            Text(
                                text =
                                    stringResource(Res.string.features_task_expiration_dates__problem_stacks)
                                        .uppercase() + " ${stacks.size}",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(HaloTheme.colors.background)
                                    .padding(top = HaloTheme.spacings.m8)
                                    .padding(HaloTheme.spacings.m8),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.labelMedium
                            )
                        }
                        // Duplicate stack ids would produce duplicate keys, which LazyColumn does
                        // not accept.
                        itemsIndexed(
                            items = stacks,
                            key = { _, item -> STACK_PREFIX + item.id }
                        ) { index, item ->
                            Column(modifier = Modifier.background(HaloTheme.colors.surface)) {
                                ExpirationDateProductStackCard(stack = item)
                                // Dividers only separate rows. With three stacks, indices 0 and 1
                                // get one, and index 2, the lastIndex, does not.
                                if (index != stacks.lastIndex) {
                                    HorizontalDivider()
                                }
                            }
                        }
                    } else if (stacks != null) {
                        // Shown as a list item below the product card, filling the visible list
                        // area.
                        item(key = EMPTY_STATE_KEY) {
                            LegacyListEmptyState(
                                text = stringResource(Res.string.features_task_expiration_dates__no_problem_stacks),
                                modifier = Modifier.fillParentMaxSize(),
                                textColor = HaloTheme.colors.onSurfaceVariant,
                                icon = HaloIcons.X24.box,
                                iconColor = HaloTheme.colors.onSurfaceVariant,
                                backgroundColor = HaloTheme.colors.surfaceContainerLowest
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Top bar with a fixed title, a back button that posts Back and a history action that posts
 * MovementsClick.
 */
@Composable
private fun TopBar(
    state: ExpirationDateProductComponent.State,
    isToolbarExpanded: Boolean,
    onIntent: (ExpirationDateProductComponent.Intent) -> Unit
) {
    HaloTopBar(
        title = stringResource(Res.string.features_task_expiration_dates__product_info),
        subtitle = when (isToolbarExpanded) {
            // The subtitle is null both when the list is scrolled past the card and when no
            // product has loaded yet.
            true -> state.product?.name
            else -> null
        },
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(ExpirationDateProductComponent.Intent.Back) },
            ) {
                Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(
                onClick = { onIntent(ExpirationDateProductComponent.Intent.MovementsClick) },
            ) {
                Icon(imageVector = HaloIcons.X24.history, contentDescription = null)
            }
        })
}

@Composable
private fun BottomBar(
    state: ExpirationDateProductComponent.State,
    isMarkdownDone: Boolean,
    isWriteOffDone: Boolean,
    onIntent: (ExpirationDateProductComponent.Intent) -> Unit
) {
    // Decides whether the fixed action bar appears at all. With a null product or TO_CHECK it is
    // shown. With CHECKED it is shown only once a markdown or a write-off is done. Any other state
    // hides the whole bar.
    val isShowContinueButton = when (state.product?.state) {
        null, TaskItemState.TO_CHECK -> true
        TaskItemState.CHECKED -> isMarkdownDone || isWriteOffDone
        else -> false
    }
    if (isShowContinueButton) {
        HaloFixedButtonBar {
            // Only isWriteOffDone is forwarded; isMarkdownDone affects only the visibility
            // decision above. The product state is passed as is, including null.
            ProductActions(
                state = state.product?.state,
                isWriteOffDone = isWriteOffDone,
                onNormalClick = { onIntent(ExpirationDateProductComponent.Intent.NormalClick) },
                onMarkdownClick = { onIntent(ExpirationDateProductComponent.Intent.MarkdownClick) },
                onWriteOffClick = { onIntent(ExpirationDateProductComponent.Intent.WriteOffClick) },
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            )
        }
    }
}
