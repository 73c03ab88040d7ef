/*
 * Draws the screen that lists an invoice's defective products and its pallets, and turns every tap
 * or search edit into an Intent for InvoiceProductListComponent. The component's State goes down a
 * chain of stateless composables: InvoiceProductListContent builds the scaffold, TopBar handles
 * search mode, ContentList lays out the lazy list, and Footer shows the totals and the done
 * button. No composable here keeps state of its own. Pallet expansion, search text and loading all
 * come from State. Each callback only posts an Intent, so the component must send back a new State
 * for anything on screen to change.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__defect_list_volume
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_pallet_number
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__defect_count
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_product_list_defects_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_product_list_empty
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_product_list_pallets_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__invoice_product_list_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__ttn_number_short_format

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.utils.getStockString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarSearchExtension
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceProduct
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Pallet
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.ProductWithDefectCount
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.defectList.Content

/**
 * Used both as the search field placeholder and as the prefix of the PLU line in both kinds of
 * product row.
 */
private const val PLU = "PLU"

@Deprecated("")
@Composable
internal fun InvoiceProductListComponent.Content() {
    // Inside this block uiState and messageHostState come from the scope that
    // ScreenMviComponentContent provides. The explicit this@Content label is needed because the
    // bare receiver here is that scope, not the component.
    ScreenMviComponentContent(this) {
        // The defects child is composed only while the slot holds one; with an empty slot child is
        // null and this line draws nothing. It is composed before the list, and both live in the
        // same content block.
        this@Content.defectsSlot.subscribeAsState().value.child?.instance?.Content()
        InvoiceProductListContent(
                state = uiState.value,
                messageHostState = messageHostState,
                onIntent = { this@Content.postIntent(it) },
        )
    }
}

@Composable
private fun InvoiceProductListContent(
        state: InvoiceProductListComponent.State,
        messageHostState: AuraMessageHostState,
        onIntent: (InvoiceProductListComponent.Intent) -> Unit,
) {
    // The whole scaffold, bars included, sits inside the loader, so isLoading governs the entire
    // screen and not just the list.
    LegacyFullScreenLoader(visible = state.isLoading) {
        Scaffold(
                containerColor = HaloTheme.colors.background,
                topBar = {
                    TopBar(
                            isSearchMode = state.isSearchMode,
                            searchQuery = state.searchQuery,
                            onBack = { onIntent(InvoiceProductListComponent.Intent.BackClick) },
                            onSearchOpen = { onIntent(InvoiceProductListComponent.Intent.SearchOpenClick) },
                            onSearchClose = { onIntent(InvoiceProductListComponent.Intent.SearchCloseClick) },
                            onSearchChange = { onIntent(InvoiceProductListComponent.Intent.SearchInputChange(it)) },
                    )
                },
                bottomBar = {
                    Footer(
                            invoice = state.invoice,
                            onDone = { onIntent(InvoiceProductListComponent.Intent.DoneClick) },
                    )
                },
                snackbarHost = { AuraMessageHost(messageHostState) },
        ) { padding ->
            val invoice = state.invoice
            // With no invoice yet, the body is only a padded Spacer, so nothing is listed. Footer
            // still gets the null invoice and has to cope with it on its own.
            if (invoice == null) {
                Spacer(Modifier.padding(padding))
            } else {
                // Padding from the scaffold goes last so the list is inset below the top bar and
                // above the footer, while fillMaxSize lets it take the rest of the height.
                ContentList(
                        invoice = invoice,
                        onPalletClick = { palletId ->
                            onIntent(InvoiceProductListComponent.Intent.PalletClick(palletId))
                        },
                        onProductClick = { productId, palletId ->
                            onIntent(
                                    InvoiceProductListComponent.Intent.ProductClick(
                                            productId = productId,
                                            palletId = palletId,
                                    )
                            )
                        },
                        modifier = Modifier
                                .fillMaxSize()
                                .padding(padding),
                )
            }
        }
    }
}

@Composable
private fun TopBar(
        isSearchMode: Boolean,
        searchQuery: String,
        onBack: () -> Unit,
        onSearchOpen: () -> Unit,
        onSearchClose: () -> Unit,
        onSearchChange: (String) -> Unit,
) {
    // In search mode the search action icon is hidden and the search extension is shown instead.
    // Closing the extension only posts SearchCloseClick, so the bar stays open until State reports
    // isSearchMode false.
    HaloTopBar(
            title = stringResource(Res.string.features_processes_acts_disagreement__invoice_product_list_title),
            navigationIcon = {
                HaloIconButton(onBack) {
                    Icon(
                            imageVector = HaloIcons.X24.arrowLeft,
                            contentDescription = null,
                    )
                }
            },
            actions = {
                if (!isSearchMode) {
                    // There is no contentDescription, so this icon button has no spoken label for
                    // accessibility services.
                    HaloIconButton(onSearchOpen) {
                        Icon(
                                imageVector = HaloIcons.X24.search,
                                contentDescription = null,
                        )
                    }
                }
            },
            showExtension = isSearchMode,
            extension = {
                HaloTopBarSearchExtension(
                        input = searchQuery,
                        onInputChange = onSearchChange,
                        onClose = onSearchClose,
                        placeholder = { Text(text = PLU) },
                )
            },
    )
}

/**
 * Builds the list in a fixed order: the invoice header, then an optional defects section, then
 * either every pallet or an empty message. Defect rows report a fixed pallet id of 0L through
 * onProductClick, while product rows under a pallet report that pallet's id.
 */
@Composable
private fun ContentList(
        invoice: InvoiceWithPalletList,
        onPalletClick: (Long) -> Unit,
        onProductClick: (Long, Long) -> Unit,
        modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // The header is a single unkeyed item that is always first, so it scrolls away with the
        // list rather than staying pinned.
        item {
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .background(HaloTheme.colors.surface)
                            .padding(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An empty number, date or supplier falls back to a dash. For example, number
                    // "" gives the format argument "—", while "123" is passed through unchanged.
                    Text(
                            text = stringResource(
                                    Res.string.features_processes_acts_disagreement__ttn_number_short_format,
                                    invoice.number.ifEmpty { "—" },
                            ),
                            style = HaloTheme.typography.titleMedium,
                            color = HaloTheme.colors.onSurface,
                    )
                    Text(
                            text = invoice.releaseDate.ifEmpty { "—" },
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
                Text(
                        text = invoice.supplierName.ifEmpty { "—" },
                        modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                )
            }
        }
        // Both the defects title and the pallets title exist only inside this block. When the
        // defect list is empty, the pallets (or the empty message) follow the invoice header
        // directly, with no section title.
        if (invoice.productWithDefectCountList.isNotEmpty()) {
            item {
                SectionHeader(stringResource(Res.string.features_processes_acts_disagreement__invoice_product_list_defects_title))
            }
            // Keys must be unique across the whole LazyColumn, not just this block. The prefix
            // keeps these keys apart from pallet keys; a repeated product id still makes the list throw.
            items(
                    items = invoice.productWithDefectCountList,
                    key = { "defect_${it.id}" },
            ) { product ->
                ProductWithDefectRow(product, onClick = { onProductClick(product.id, 0L) })
            }
            // This header is placed after the defect rows, so it separates the two sections rather
            // than introducing a section that always shows.
            item {
                SectionHeader(stringResource(Res.string.features_processes_acts_disagreement__invoice_product_list_pallets_title))
            }
        }

        // The empty message depends only on pallets. A list with defects but no pallets therefore
        // shows the defects, then the pallets title, then this message.
        if (invoice.pallets.isEmpty()) {
            item {
                EmptyMessage(stringResource(Res.string.features_processes_acts_disagreement__invoice_product_list_empty))
            }
        } else {
            // Pallet keys are raw Long ids and defect keys are "defect_" strings, so they never
            // equal one another. Pallet ids still have to be unique among themselves, or the list
            // throws.
            items(
                    items = invoice.pallets,
                    key = { it.id },
            ) { pallet ->
                PalletRow(
                        pallet = pallet,
                        onClick = { onPalletClick(pallet.id) },
                )
                // Products of an expanded pallet are listed right under it
                if (pallet.isOpen) {
                    // The products are part of the pallet's single lazy item, not separate items.
                    // An expanded pallet therefore composes all of its products at once, and they
                    // scroll and recompose together with the pallet row.
                    pallet.products.forEach { product ->
                        ProductRow(
                                product = product,
                                onClick = { onProductClick(product.id, pallet.id) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * A one-line title that is cut with an ellipsis when it is too long.
 */
@Composable
private fun SectionHeader(title: String) {
    Text(
            text = title,
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
            style = HaloTheme.typography.titleSmall,
            color = HaloTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun EmptyMessage(text: String) {
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
    ) {
        Text(
                text = text,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * The row only shows pallet.isOpen. Tapping it posts PalletClick, and the list expands or
 * collapses only once the component emits a pallet with a changed isOpen.
 */
@Composable
private fun PalletRow(
        pallet: Pallet,
        onClick: () -> Unit,
) {
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .background(HaloTheme.colors.surface)
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
                text = stringResource(
                        Res.string.features_acts_disagreement_pallet_number,
                        pallet.number,
                ),
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
        )
        // The chevron points up while the pallet is open and down while it is closed. This is the
        // only visual sign of its state besides the product rows below it.
        Icon(
                imageVector = if (pallet.isOpen) {
                    HaloIcons.X24.chevron1Up
                } else {
                    HaloIcons.X24.chevron1Down
                },
                tint = HaloTheme.colors.onSurfaceVariant,
                contentDescription = null,
        )
    }
}

/**
 * The start padding is m12 against m8 on pallet rows, so products are indented under their pallet.
 * There is no background here, so these rows show the scaffold's background colour, not the
 * surface colour.
 */
@Composable
private fun ProductRow(
        product: InvoiceProduct,
        onClick: () -> Unit,
) {
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(start = HaloTheme.spacings.m12, end = HaloTheme.spacings.m8, top = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start,
    ) {
        Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
        ) {
            // The weight lets the name take the remaining width, so the stock text always keeps
            // its natural size at the end of the row. Long names wrap to two lines and are then
            // cut.
            Text(
                    text = product.name,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
            )
            Text(
                    text = getStockString(product.quantity, product.unit),
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.outlineVariant,
            )
        }
        // Builds text such as "PLU 12345", with a single space between the prefix and product.plu.
        Text(
                text = "$PLU ${product.plu}",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A defective product drawn as three lines: the name, the PLU, and then the stock and defect count
 * joined by a bullet. Unlike ProductRow it has the surface background and no pallet indent.
 */
@Composable
private fun ProductWithDefectRow(
        product: ProductWithDefectCount,
        onClick: () -> Unit,
) {
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .background(HaloTheme.colors.surface)
                    .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            horizontalAlignment = Alignment.Start,
    ) {
        Text(
                text = product.name,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
        )
        // This PLU line has no maxLines, so a long value wraps instead of being cut.
        Text(
                text = "$PLU ${product.plu}",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
        )
        Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                    text = getStockString(product.quantity, product.unit),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                    text = "•",
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
            )
            // defectCount is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 and 5 can select different forms, each showing its own
            // number.
            Text(
                    text = pluralStringResource(
                            Res.plurals.features_processes_acts_disagreement__defect_count,
                            product.defectCount,
                            product.defectCount,
                    ),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Invoice is nullable because the bottom bar is drawn before State has an invoice. Every read
 * therefore goes through a safe call with a fallback.
 */
@Composable
private fun Footer(
        invoice: InvoiceWithPalletList?,
        onDone: () -> Unit,
) {
    // Sums defectCount over every defect row. For example, rows with 2 and 3 give 5, while a null
    // invoice or an empty list gives 0.
    val defectCount = invoice?.productWithDefectCountList?.sumOf { it.defectCount } ?: 0
    // isNullOrEmpty covers both a missing invoice and an empty pallet list. For example, null
    // gives false, an empty list gives false, and one pallet gives true.
    val hasPallets = invoice?.pallets.isNullOrEmpty().not()
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .navigationBarsPadding()
                    .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // The totals column appears only when pallets exist, and hasPallets being true means
        // invoice is non-null. Inside this block the null fallbacks for invoice can therefore only
        // apply to the properties themselves.
        if (hasPallets) {
            Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                Text(
                        text = pluralStringResource(
                                Res.plurals.features_processes_acts_disagreement__defect_count,
                                defectCount,
                                defectCount,
                        ),
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.onSurfaceVariant,
                )
                // Both values are turned into strings before formatting. The maximum falls back to
                // 20 when maxVolumeActAttachments yields null.
                Text(
                        text = stringResource(
                                Res.string.features_acts_disagreement__defect_list_volume,
                                invoice?.totalDefectVolumeBytes.toString(),
                                (invoice?.maxVolumeActAttachments ?: 20).toString(),
                        ),
                        style = HaloTheme.typography.labelMedium,
                        color = HaloTheme.colors.outlineVariant,
                )
            }
        }
        // The weight gives the button all the width the totals column leaves. With no pallets it
        // spans the whole row, apart from the trailing spacer and the arrangement gap.
        HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onDone,
                content = {},
        )
        // Because of spacedBy, this spacer adds an m4 gap plus its own m1 width after the button.
        Spacer(Modifier.size(HaloTheme.spacings.m1))
    }
}
