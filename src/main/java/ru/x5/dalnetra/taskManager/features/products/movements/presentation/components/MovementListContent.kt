/*
 * Shows the movement history of one product as an MVI screen: the component's UI state decides
 * what is drawn, and user actions go back to the component only as intents. A full-screen loader
 * wraps a scaffold with a titled top bar and a message host. The body has a product card, then
 * either a lazy list of movement cards or an empty state. An error view is stacked on top of that
 * body. Back navigation, expanding or collapsing a card, and retry are each sent as a separate
 * intent, so this composable keeps no state of its own.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import org.jetbrains.compose.resources.stringResource
import evmebex.features.products.movements.presentation.generated.resources.Res
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__empty_list
import evmebex.features.products.movements.presentation.generated.resources.features_products_movements__list_title
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPhotoRight
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Recomposes whenever the component's state changes; the caller's modifier applies only to the
 * scaffold, not to the inner content.
 */
@Composable
@Deprecated("")
internal fun MovementListContent(
    component: MovementListComponent,
    modifier: Modifier = Modifier,
) {
    // The block reads uiState and messageHostState as names in scope, so both must be used inside
    // this lambda.
    ScreenMviComponentContent(
        component = component,
    ) {
        // Delegating through getValue means every read of state below tracks the state object, and
        // recomposition picks up each new value.
        val state by uiState

        // The loader gets the whole scaffold as its content, so the loading flag controls the
        // entire screen, including the top bar.
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            // The content lambda draws the data column first and the error view after it, so when
            // both are visible the error view is drawn over the column.
            Scaffold(
                modifier = modifier,
                topBar = {
                    HaloTopBar(
                        title = stringResource(Res.string.features_products_movements__list_title),
                        navigationIcon = {
                            HaloIconButton(
                                onClick = { component.postIntent(MovementListComponent.Intent.BackClick) },
                            ) {
                                // The arrow is the only child of the icon button, so the button's
                                // click posts BackClick rather than leaving the screen directly.
                                Icon(
                                    imageVector = HaloIcons.X24.arrowLeft,
                                    contentDescription = null,
                                )
                            }
                        },
                        colors = HaloTopBarDefaults.colors(HaloTheme.colors.surface),
                    )
                },
                snackbarHost = {
                    AuraMessageHost(messageHostState)
                },
                content = { paddingValues ->
                    // Scaffold insets plus the standard content spacing on every side
                    val layoutDirection = LocalLayoutDirection.current
                    val contentPadding = PaddingValues(
                        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
                        top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
                        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
                        bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8,
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(contentPadding),
                    ) {
                        // If product is null, the column stays empty and neither the list nor the
                        // empty state appears. The card turns the nullable url into a non-null
                        // string and shows the stock as value and unit in the supporting colour.
                        state.product?.let { product ->
                            ProductCardPhotoRight(
                                productPhoto = product.url.orEmpty(),
                                productName = product.name,
                                actionContent = {
                                    Text(
                                        text = StockString(
                                            value = product.stock,
                                            unit = product.unit,
                                        ),
                                        style = HaloTheme.typography.textLineMedium,
                                        color = HaloTheme.colors.onSurfaceVariant,
                                    )
                                },
                                productPlu = product.plu,
                                backgroundColor = HaloTheme.colors.surface,
                                photoBorderColor = HaloTheme.colors.outlineVariant,
                            )

                            // This is computed once per product and picks the branch below, so a
                            // product with no movements never builds a lazy list.
                            val isMovementListEmpty = product.items.isEmpty()

                            // A product with items still shows its list while an error is present,
                            // because this branch does not check state.error.
                            if (!isMovementListEmpty) {
                                // The column sits inside the padded Column, so it inherits the
                                // scaffold insets plus the m8 spacing and adds none of its own.
                                // Rows are spaced by m2.
                                LazyColumn(
                                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                ) {
                                    // Each row is a movement card followed by a divider, so a
                                    // divider is drawn after the last card too. For three
                                    // movements that makes six children and three dividers.
                                    items(
                                        items = product.items,
                                        itemContent = { movement ->
                                            MovementCard(
                                                modifier = Modifier.fillParentMaxWidth(),
                                                backgroundColor = HaloTheme.colors.background,
                                                onExpand = { expandCollapse ->
                                                    component.postIntent(
                                                        MovementListComponent.Intent.Expand(
                                                            id = movement.id,
                                                            isExpand = expandCollapse,
                                                        ),
                                                    )
                                                },
                                                data = movement,
                                            )

                                            HorizontalDivider(
                                                color = HaloTheme.colors.outlineVariant,
                                            )
                                        },
                                    )
                                }
                            } else {
                                // Inside this branch isMovementListEmpty is already true, so
                                // visibility depends only on state.error. For example, an empty
                                // list with an error hides the empty state and leaves room for the
                                // error view. The name is written out in full because the imported
                                // AnimatedVisibility name, used for the error view below, would
                                // resolve differently in this ColumnScope. The card forwards the
                                // expanded flag it asks for together with the movement id, so
                                // whether a card is open is decided by the component's state.
                                androidx.compose.animation.AnimatedVisibility(
                                    isMovementListEmpty && state.error == null,
                                ) {
                                    // The surrounding column has already applied the scaffold
                                    // insets, so the empty state adds none of its own.
                                    HaloEmptyState(
                                        modifier = Modifier
                                            .fillMaxSize(),
                                        icon = HaloIcons.X24.box,
                                        text = stringResource(Res.string.features_products_movements__empty_list),
                                    )
                                }
                            }
                        }
                    }

                    AnimatedVisibility(
                        visible = state.error != null,
                        content = {
                            HaloErrorState(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(paddingValues),
                                text = state.error?.description.orEmpty(),
                                onButtonClick = {
                                    component.postIntent(MovementListComponent.Intent.RetryClick)
                                },
                            )
                        },
                    )
                },
            )
        }
    }
}
