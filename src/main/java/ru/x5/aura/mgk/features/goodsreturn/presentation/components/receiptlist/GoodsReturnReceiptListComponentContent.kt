/*
 * Draws the supplier receipt list screen for goods return from the component's current uiState.
 * User actions do not change anything here; back, pull-to-refresh and a tap on a card each post an
 * Intent to the same component, which then updates uiState. The receipts DataState picks one of
 * two views: a keyed card list, or an empty-state message when no receipts are available.
 * ReceiptItem and EmptyContent are private helpers that only render what they are given.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.receiptlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_order
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_ttn
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.common.utils.datastate.dataOrNull
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SupplierReceipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun GoodsReturnReceiptListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Reads uiState once per recomposition, so all values derived below come from the same
        // state snapshot.
        val state = uiState.value
        // Whenever dataOrNull yields null, this becomes an empty list, so the empty-state branch
        // is shown rather than the list.
        val receipts = state.receipts.dataOrNull().orEmpty()
        // Only the Loading variant counts as loading; the other states leave the refresh indicator
        // off.
        val isLoading = state.receipts is DataState.Loading
        // Handed straight to Scaffold as its snackbarHost, so snackbars from the base component
        // appear in this screen's layout.
        val snackbarHostState = snackbar

        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.goods_return_receipt_list_title),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { this@Content.postIntent(GoodsReturnReceiptListComponent.Intent.BackClick) },
                        ) {
                            // A null contentDescription gives the back button no accessibility
                            // label.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            snackbarHost = snackbarHostState,
            containerColor = HaloTheme.colors.surface
        ) { innerPadding ->
            PullToRefreshContainer(
                onRefresh = { this@Content.postIntent(GoodsReturnReceiptListComponent.Intent.Refresh) },
                isRefreshing = isLoading && receipts.isNotEmpty(),
                state = rememberPullToRefreshState(),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // The refresh indicator is on only when loading and the list is already non-empty.
                // On a first load with no data the indicator stays off and the empty message is
                // shown instead. Either branch stays inside the container, so the user can pull to
                // refresh from either view.
                if (receipts.isEmpty()) {
                    // EmptyContent scrolls vertically, so the pull gesture still has scrollable
                    // content when there are no receipts.
                    EmptyContent()
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    ) {
                        // Receipt ids are used as item keys, so each id must be unique, or
                        // LazyColumn will fail. Stable keys also keep each item's identity when a
                        // refresh reorders the list. The Select intent carries the whole receipt
                        // object, not just its id.
                        items(
                            receipts,
                            key = { it.id },
                        ) { receipt ->
                            ReceiptItem(
                                receipt = receipt,
                                onClick = { this@Content.postIntent(GoodsReturnReceiptListComponent.Intent.Select(receipt)) },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ReceiptItem(
    receipt: SupplierReceipt,
    onClick: () -> Unit
) {
    // One placeholder is resolved here and reused for all three fields that may be missing.
    val dash = stringResource(Res.string.goods_return_list_dash)
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
        ) {
            // A blank supplier name is treated like null. For example, "  " shows the dash, not an
            // empty title.
            Text(
                text = receipt.supplierName?.takeIf { it.isNotBlank() } ?: dash,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Only a null TTN falls back to the dash; an empty string is shown as an empty value.
            ValueDescriptionText(
                title = stringResource(Res.string.goods_return_receipt_list_ttn),
                description = receipt.ttn ?: dash,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // The order number follows the same rule: only null is replaced with the dash.
            ValueDescriptionText(
                title = stringResource(Res.string.goods_return_receipt_list_order),
                description = receipt.orderNumber ?: dash,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun EmptyContent() {
    // Filling the whole size with a center arrangement places the message in the middle of the
    // area. The scroll modifier is there for the pull gesture, not for overflow.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(HaloTheme.spacings.m20),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(Res.string.goods_return_receipt_list_empty),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}
