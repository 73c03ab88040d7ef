/*
 * Renders the layout screen of the migration task: a top bar, a scrollable product list or an
 * empty-state hint, a footer of actions, and a confirmation bottom sheet.
 * `UnaMigrationLayoutComponent.Content` reads `uiState` and passes it to `LayoutContent`. Every
 * user action in the layout becomes an `Intent` posted back to the component, so the screen keeps
 * no business state. The only local state is which product the confirmation sheet shows. That
 * value is set by a `ShowAddProductConfirmationDialog` effect and cleared when the sheet is
 * dismissed or confirmed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__confirm
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__layout
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__no_product_in_layout_for_add_return_to_hall
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__scan_product_or_price_tag
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__storage
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__to_storage

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCardPhotoRight
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filterWDot
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.settings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trash
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.UnaMigrationLayoutGkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.FooterButtonType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutItemCheckState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutProductItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.productBottomSheet.ProductBottomSheet

@Composable
@Deprecated(
    message = "",
)
fun UnaMigrationLayoutComponent.Content() = ScreenMviComponentContent(this) {
    // Holds the product the confirmation sheet shows; `null` means no sheet. It is kept in
    // `remember`, so it survives recomposition but not leaving the composition.
    var dialogProductState by remember { mutableStateOf<UnaMigrationLayoutGkProduct?>(null) }
    LayoutContent(
        state = uiState.value,
        messageHostState = messageHostState,
        onIntent = remember(this@Content) { this@Content::postIntent },
    )
    // Only the add-confirmation effect is handled here. Any other effect type passes through this
    // block without changing local state.
    UiEffect { effect ->
        if (effect is UnaMigrationLayoutComponent.Effect.ShowAddProductConfirmationDialog) {
            dialogProductState = effect.product
        }
    }
    // The sheet appears only while a product is stored. Setting the state back to `null` removes
    // the sheet from composition.
    dialogProductState?.let {
        ProductBottomSheet(
            gkProduct = it,
            onDismiss = { dialogProductState = null },
            onAddClick = {
                dialogProductState = null
                this@Content.postIntent(UnaMigrationLayoutComponent.Intent.AddProductAfterConfirmation)
            },
        )
    }
}

@Composable
private fun LayoutContent(
    state: UnaMigrationLayoutComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (UnaMigrationLayoutComponent.Intent) -> Unit,
) = LegacyFullScreenLoader(
    visible = state.isLoading,
) {
    // `navigationBarsPadding` keeps the footer clear of the system navigation bar. The
    // `paddingValues` passed to `content` keep the list and empty state clear of the top and
    // bottom bars.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.processes_layout__layout),
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(UnaMigrationLayoutComponent.Intent.Back) },
                        content = { HaloIcons.X24.arrowLeft.Icon() },
                    )
                },
                actions = {
                    HaloIconButton(
                        onClick = { onIntent(UnaMigrationLayoutComponent.Intent.FilterClick) },
                        content = {
                            val hasActiveFilters = (state.activeFiltersCount ?: 0) > 0
                            if (hasActiveFilters) {
                                HaloIcons.X24.filterWDot.Icon()
                            } else {
                                HaloIcons.X24.filter.Icon()
                            }
                        },
                    )
                    HaloIconButton(
                        onClick = { onIntent(UnaMigrationLayoutComponent.Intent.Clear) },
                        content = { HaloIcons.X24.trash.Icon() },
                    )
                },
            )
        },
        bottomBar = {
            Footer(
                buttons = state.footerButtons,
                onScan = { onIntent(UnaMigrationLayoutComponent.Intent.Scan) },
                onPrint = { onIntent(UnaMigrationLayoutComponent.Intent.Print) },
                onPrintSettings = { onIntent(UnaMigrationLayoutComponent.Intent.OpenLayoutSettings) },
                onToStorage = { onIntent(UnaMigrationLayoutComponent.Intent.ToStorage) },
                onConfirm = { onIntent(UnaMigrationLayoutComponent.Intent.Confirm) },
            )
        },
        snackbarHost = {
            AuraMessageHost(messageHostState)
        },
        containerColor = HaloTheme.colors.background,
        content = { paddingValues ->
            if (state.items.isNotEmpty()) {
                // The list is shown only when `state.items` is non-empty. For an empty list, the
                // empty-state hint is shown instead.
                ContentList(
                    items = state.items,
                    onPhotoClick = {
                        onIntent(UnaMigrationLayoutComponent.Intent.ClickPhoto(it))
                    },
                    onRemoveClick = {
                        onIntent(UnaMigrationLayoutComponent.Intent.Remove(it))
                    },
                    onProductStateChange = { gkProductId, state ->
                        onIntent(
                            UnaMigrationLayoutComponent.Intent.ProductStateChanged(
                                productId = gkProductId,
                                state = state,
                            ),
                        )
                    },
                    onHighlightChange = { gkProductId, shouldHighlight ->
                        onIntent(
                            UnaMigrationLayoutComponent.Intent.Highlight(
                                productId = gkProductId,
                                isHighlighted = shouldHighlight,
                            ),
                        )
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                )
            } else {
                // The hint depends on whether `state.title` equals the localized "storage" string.
                // When it matches, the return-to-hall message is shown. Any other title, including
                // a translated or differently worded one, gets the scan-product-or-price-tag
                // message.
                EmptyState(
                    text = if (state.title == stringResource(Res.string.processes_layout__storage)) {
                        stringResource(
                            Res.string.processes_layout__no_product_in_layout_for_add_return_to_hall,
                        )
                    } else {
                        stringResource(Res.string.processes_layout__scan_product_or_price_tag)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                )
            }
        },
    )
}

/**
 * Shows a centered barcode-scanner icon above a hint text on the surface colour. The caller passes
 * the final text already chosen.
 */
@Composable
private fun EmptyState(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(HaloTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            HaloIcons.X24.scannerBarcodeRay.Icon(
                tint = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = text,
                modifier = Modifier.padding(HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Draws one product card per item, keyed by `item.id`, and then one trailing spacer item. The
 * callbacks take the product id. Each row gets closures that bind its own `item.id`, so the row
 * never needs to know its id.
 */
@Composable
private fun ContentList(
    items: List<LayoutProductItem>,
    onPhotoClick: (gkProductId: String) -> Unit,
    onRemoveClick: (gkProductId: String) -> Unit,
    onProductStateChange: (gkProductId: String, productState: Int) -> Unit,
    onHighlightChange: (gkProductId: String, isMarkedToReturn: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(
    modifier = modifier.background(HaloTheme.colors.surface),
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
) {
    items(
        items = items,
        key = { it.id },
    ) { item ->
        LayoutProductRow(
            item = item,
            onPhotoClick = { onPhotoClick(item.id) },
            onRemoveClick = { onRemoveClick(item.id) },
            onProductStateChange = { onProductStateChange(item.id, it) },
            onHighlightChange = { onHighlightChange(item.id, it) },
        )
    }
    // This empty box adds navigation-bar-height space after the last card. The last card can then
    // scroll clear of the system bar.
    item {
        Box(modifier = Modifier.navigationBarsPadding())
    }
}

/**
 * Maps one `LayoutProductItem` onto the shared right-photo product card. A `null` photo becomes an
 * empty string. A highlighted item gets the `surfaceContainerLow` background.
 */
@Composable
private fun LayoutProductRow(
    item: LayoutProductItem,
    onPhotoClick: () -> Unit,
    onRemoveClick: () -> Unit,
    onProductStateChange: (productState: Int) -> Unit,
    onHighlightChange: (isMarkedToReturn: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) = ProductCardPhotoRight(
    productPhoto = item.photo.orEmpty(),
    productName = item.name,
    productCategory = item.categoryName,
    productPlu = item.plu,
    modifier = modifier,
    backgroundColor = if (item.isHighlight) HaloTheme.colors.surfaceContainerLow else HaloTheme.colors.surface,
    onClick = {
        if (item.isHighlight) {
            // Tapping the card only removes a highlight. It reports `false` for a highlighted item
            // and does nothing for an item that is not highlighted, so highlighting is never
            // switched on from here.
            onHighlightChange(false)
        }
    },
    onPhotoClick = onPhotoClick,
    actionContent = {
        HaloIconButton(
            onClick = onRemoveClick,
            content = { HaloIcons.X24.close.Icon() },
        )
    },
    bottomContent = {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // The stock line is shown only when `stock` is non-null. It is cut to one line with an
            // ellipsis.
            item.stock?.let {
                Text(
                    text = it,
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
            // The check row needs both the state and its label. If either is `null`, neither the
            // label nor the minus/plus chips are shown.
            if (item.state != null && item.stateString != null) {
                StorageCheckRow(
                    stateString = item.stateString,
                    state = item.state,
                    onStateClick = onProductStateChange,
                )
            }
        }
    },
)

/**
 * Lays out the state label, which takes all free width through `weight(1f)` and is ellipsized,
 * next to a minus chip and a plus chip. Chip taps are reported as integer codes rather than
 * `LayoutItemCheckState` values.
 */
@Composable
private fun StorageCheckRow(
    stateString: String,
    state: LayoutItemCheckState?,
    onStateClick: (productState: Int) -> Unit,
) = Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(
        text = stateString,
        modifier = Modifier.weight(1f),
        color = HaloTheme.colors.onSurfaceVariant,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HaloTheme.typography.bodyMedium,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top,
    ) {
        // The minus chip is highlighted for `STATE_NEGATIVE_CHECKED` and reports code 0 when
        // tapped. Tapping it again sends 0 again; nothing here toggles it off.
        CheckStateChip(
            icon = HaloIcons.X24.minus,
            selected = state == LayoutItemCheckState.STATE_NEGATIVE_CHECKED,
            onClick = { onStateClick(0) },
            selectedColor = HaloTheme.colors.error,
        )
        // The plus chip is highlighted for `STATE_POSITIVE_CHECKED` and reports code 1. Any other
        // state, such as an unchecked one, leaves both chips unselected.
        CheckStateChip(
            icon = HaloIcons.X24.plus,
            selected = state == LayoutItemCheckState.STATE_POSITIVE_CHECKED,
            onClick = { onStateClick(1) },
            selectedColor = HaloTheme.colors.primary,
        )
    }
}

/**
 * A small clickable tile. The background is `selectedColor` when selected and
 * `surfaceContainerLow` otherwise. The icon tint switches between `onPrimary` and `onSurface` to
 * match.
 */
@Composable
private fun CheckStateChip(
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    selectedColor: Color,
) = Box(
    modifier = Modifier
        .background(
            color = if (selected) selectedColor else HaloTheme.colors.surfaceContainerLow,
            shape = HaloTheme.shapes.small,
        )
        .clickable(onClick = onClick)
        .padding(
            horizontal = HaloTheme.spacings.m4,
            vertical = HaloTheme.spacings.m2,
        ),
    contentAlignment = Alignment.Center,
) {
    // `contentDescription` is `null`, so accessibility services get no label for the chip icon.
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = if (selected) HaloTheme.colors.onPrimary else HaloTheme.colors.onSurface,
    )
}

/**
 * Splits the footer into two parts. Icon buttons for scan, print settings and print sit on the
 * left in a weighted row. At most one large primary button, To Storage or Confirm, sits on the
 * right.
 */
@Composable
private fun Footer(
    buttons: List<FooterButtonType>,
    onScan: () -> Unit,
    onPrint: () -> Unit,
    onPrintSettings: () -> Unit,
    onToStorage: () -> Unit,
    onConfirm: () -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .background(HaloTheme.colors.surface)
        .padding(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8,
        ),
    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    verticalAlignment = Alignment.CenterVertically,
) {
    // `weight(1f)` gives the icon group whatever width the primary button leaves. `SpaceBetween`
    // then spreads the icons across that width.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon buttons appear in the order of `buttons`, and duplicates are drawn each time.
        // `ToStorage` and `Confirm` are skipped here because the primary slot below draws them.
        buttons.forEach { button ->
            when (button) {
                is FooterButtonType.Scan -> {
                    FooterIconButton(
                        onClick = onScan,
                        icon = { HaloIcons.X24.scannerBarcode.Icon() },
                    )
                }

                is FooterButtonType.PrintSettings -> {
                    FooterIconButton(
                        onClick = onPrintSettings,
                        icon = { HaloIcons.X24.settings.Icon() },
                    )
                }

                is FooterButtonType.Print -> {
                    FooterIconButton(
                        onClick = onPrint,
                        icon = { HaloIcons.X24.printer.Icon() },
                    )
                }

                is FooterButtonType.ToStorage -> Unit
                is FooterButtonType.Confirm -> Unit
            }
        }
    }
    // Only the first `ToStorage` or `Confirm` in the list is drawn. If the list holds both, the
    // one listed earlier wins and the other is not shown. The `Scan`, `PrintSettings` and `Print`
    // branches are never reached, because `firstOrNull` has already filtered them out.
    buttons
        .firstOrNull { it is FooterButtonType.ToStorage || it is FooterButtonType.Confirm }
        ?.let { button ->
            when (button) {
                is FooterButtonType.ToStorage -> {
                    HaloPrimaryLargeButton(
                        onClick = onToStorage,
                        content = { Text(stringResource(Res.string.processes_layout__to_storage)) },
                    )
                }

                is FooterButtonType.Confirm -> {
                    HaloPrimaryLargeButton(
                        onClick = onConfirm,
                    ) {
                        // The confirm label adds the not-in-basket count only when it is positive.
                        // With a count of 3, the label is the confirm string followed by " 3".
                        // With a count of 0 or less, the label is the confirm string alone.
                        Text(
                            stringResource(
                                resource = Res.string.processes_layout__confirm,
                            ) + if (button.productsNotInBasketCount > 0) {
                                " ${button.productsNotInBasketCount}"
                            } else {
                                ""
                            },
                        )
                    }
                }

                is FooterButtonType.Scan -> Unit
                is FooterButtonType.PrintSettings -> Unit
                is FooterButtonType.Print -> Unit
            }
        }
}

/**
 * Wraps a `HaloIconButton` in a column with small horizontal padding. The `icon` slot is invoked
 * inside the button's content.
 */
@Composable
private fun FooterIconButton(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) = Column(
    modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
) {
    HaloIconButton(
        onClick = onClick,
        content = { icon() },
    )
}
