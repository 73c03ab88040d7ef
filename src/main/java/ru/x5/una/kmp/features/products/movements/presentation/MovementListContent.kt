/*
 * Renders a product's movement history screen from the state of MovementListComponent. A
 * full-screen loader wraps a scaffold that holds a top bar with a back button, a message host and
 * a body. The body shows the product header with its stock, then either a lazy timeline of
 * expandable movement cards or an empty-list notice. An error empty state is emitted next to that
 * body and is shown only when the state carries an error. Back, expand/collapse and retry actions
 * are not handled here: each one is posted to the component as an intent.
 */
package ru.x5.una.kmp.features.products.movements.presentation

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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import model.UiMovementProductItem
import org.jetbrains.compose.resources.stringResource
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__empty_list
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__list_title
import taltavel.una_kmp.features.products.movements.presentation.generated.resources.features_products_movements__retry
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.features.products.common.presentation.ProductCardPhotoRight
import ru.x5.una.kmp.features.products.common.presentation.StockString
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyStateDefaults
import ru.x5.una.kmp.ui.components.message.UnaMessageHost
import ru.x5.una.kmp.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.Box
import ru.x5.una.kmp.ui.icons.x24.Close
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.error.UiError

@Composable
fun MovementListContent(
    component: MovementListComponent,
    modifier: Modifier = Modifier
) = DefaultScreenContent(
    component = component
) {
    // Reading the state through a delegate makes this block recompose whenever the component
    // publishes a new UI state, so loading, product and error always reflect the latest value.
    val state by uiState
    // The loader's visibility follows state.isLoading, and the whole scaffold is passed to it as
    // content, so the loading flag and the screen are driven by the same state read.
    UnaFullScreenLoader(
        visible = state.isLoading
    ) {
        UnaScaffold(
            modifier = modifier,
            topBar = {
                UnaTopAppBar(
                    title = AnnotatedString(stringResource(Res.string.features_products_movements__list_title)),
                    navigationIcon = {
                        IconButton(
                            onClick = { component.postIntent(MovementListComponent.Intent.BackClick) },
                        ) {
                            // With a null contentDescription the back icon has no accessibility
                            // label of its own.
                            Icon(
                                imageVector = UnaIcons.x24.ArrowLeft,
                                contentDescription = null
                            )
                        }
                    },
                    colors = UnaTopAppBarDefaults
                        .unaTopAppBarColors()
                        .copy(
                            containerColor = UnaTheme.colors.surface
                        ),
                )
            },
            snackbarHost = {
                UnaMessageHost(hostState = messageHostState)
            },
            content = { paddingValues ->
                MovementListBody(
                    component,
                    state.product,
                    state.error,
                    paddingValues
                )
            },
        )
    }
}

@Composable
private fun MovementListBody(
    component: MovementListComponent,
    product: UiMovementProductItem?,
    error: UiError?,
    paddingValues: PaddingValues
) {
    // Start and end insets depend on layout direction, so they must be resolved against it; in a
    // right-to-left layout, start resolves to the right edge.
    val layoutDirection = LocalLayoutDirection.current
    // Each side adds a theme margin to the scaffold inset: the side dimension horizontally and
    // dp16 vertically. For example, a 64dp top inset becomes 64dp plus dp16 at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                PaddingValues(
                    start = paddingValues.calculateStartPadding(layoutDirection) + UnaTheme.dimens.side,
                    end = paddingValues.calculateEndPadding(layoutDirection) + UnaTheme.dimens.side,
                    top = paddingValues.calculateTopPadding() + UnaTheme.dimens.dp16,
                    bottom = paddingValues.calculateBottomPadding() + UnaTheme.dimens.dp16
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When product is null, the column stays empty, and the error state below is the only
        // thing that can appear.
        if (product != null) {
            // Шапка товара
            ProductCardPhotoRight(
                productPhoto = product.url,
                productName = product.name,
                productPlu = product.plu,
                bottomContent = {
                    Text(
                        text = StockString(
                            value = product.stock,
                            unit = product.unit,
                        ),
                        style = UnaTheme.typography.textLineMedium,
                        color = UnaTheme.colors.contentSecondary,
                    )
                },
                backgroundColor = UnaTheme.colors.surface,
                photoBorderColor = UnaTheme.colors.cardBorder
            )
            // An empty movement list shows a notice with the box icon instead of an empty
            // timeline.
            if (product.items.isNotEmpty()) {
                // Таймлайн с разворачиваемыми карточками
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
                ) {
                    // No key is passed to items, so list entries are identified by position. The
                    // card's Boolean callback argument is sent as isExpand together with the item
                    // id.
                    items(product.items) { item ->
                        MovementCard(
                            data = item,
                            onExpand = {
                                component.postIntent(
                                    MovementListComponent.Intent.Expand(
                                        id = item.id,
                                        isExpand = it
                                    )
                                )
                            },
                            modifier = Modifier.fillParentMaxWidth(),
                            backgroundColor = UnaTheme.colors.backgroundLevel0,
                        )
                        // A divider follows every card, including the last one.
                        HorizontalDivider(color = UnaTheme.colors.cardBorder)
                    }
                }
            } else {
                // Visibility is fixed to true because this branch is reached only when the list is
                // empty.
                UnaEmptyState(
                    visible = true,
                    modifier = Modifier
                        .fillMaxSize(),
                    description = AnnotatedString(stringResource(Res.string.features_products_movements__empty_list)),
                    icon = UnaIcons.x24.Box,
                    colors = UnaEmptyStateDefaults.unaEmptyStateColors(),
                )
            }
        }
    }

    // This error state sits outside the column, so it uses only the scaffold padding, without the
    // theme margins. Title, description and error id are each shown only when present, and the
    // retry button posts RetryClick.
    UnaEmptyState(
        visible = error != null,
        title = error?.title?.let { AnnotatedString(it) },
        description = error?.description?.let { AnnotatedString(it) },
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        icon = UnaIcons.x24.Close,
        buttonText = AnnotatedString(stringResource(Res.string.features_products_movements__retry)),
        onButtonClick = { component.postIntent(MovementListComponent.Intent.RetryClick) },
        additionalText = error?.id?.let { AnnotatedString(it) },
        colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
    )
}
