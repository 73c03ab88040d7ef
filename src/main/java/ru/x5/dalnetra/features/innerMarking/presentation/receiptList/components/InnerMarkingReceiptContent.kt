/*
 * Renders the receipt list screen from InnerMarkingReceiptComponent.State and turns user actions
 * into its intents. Content() binds the component's current state, message host and postIntent to
 * ScreenComponent. ScreenComponent wraps a scaffold in a loader driven by isLoading, then picks
 * list, error or empty view from the content state. ReceiptListItem maps each receipt into card
 * data and reports clicks through a callback that ScreenComponent turns into ReceiptClick.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__no_products_for_marking
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__receipts_with_product_for_marking_loading_error
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__supplies
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.UiInnerMarkingReceipt
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.ui.InnerMarkingReceiptCard
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.ui.UiInnerMarkingReceiptCardData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon

/**
 * The header key and receipt keys share one LazyColumn, so they must not repeat; receipt keys are
 * built as RECEIPT_PREFIX plus the document number, e.g. "RECEIPT_123".
 */
private const val RECEIPT_HEADER_KEY = "RECEIPT_HEADER"
private const val RECEIPT_PREFIX = "RECEIPT_"

@Deprecated("")
@Composable
fun InnerMarkingReceiptComponent.Content() {
    // postIntent is passed as the callback, so every click in ScreenComponent goes back to the
    // component as an Intent.
    ScreenMviComponentContent {
        ScreenComponent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
        )
    }
}

@Deprecated("")
@Composable
fun ScreenComponent(
    state: InnerMarkingReceiptComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (InnerMarkingReceiptComponent.Intent) -> Unit,
) {
    // The loader depends only on isLoading, so it can cover any content state, including Data or
    // Error.
    LegacyFullScreenLoader(visible = state.isLoading) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_inner_marking__title),
                    navigationIcon = {
                        IconButton(onClick = { onIntent(InnerMarkingReceiptComponent.Intent.BackClick) }) {
                            Icon(
                                imageVector = HaloIcons.X24.arrowLeft,
                                contentDescription = null
                            )
                        }
                    }
                )
            },
            snackbarHost = { AuraMessageHost(messageHostState) }
        ) { paddingValues ->

            val receiptList = (state
                .innerMarkingReceiptState as? InnerMarkingReceiptComponent.State.InnerMarkingReceiptState.Data)
                ?.list.orEmpty()

            // receiptList above falls back to an empty list for Loading and Error, so in those
            // states the LazyColumn holds only its header slot.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The header item is always emitted with a fixed key; it draws text only for a
                    // non-empty Data list and stays empty otherwise.
                    item(key = RECEIPT_HEADER_KEY) {
                        if (state.innerMarkingReceiptState is InnerMarkingReceiptComponent.State.InnerMarkingReceiptState.Data
                            && receiptList.isNotEmpty()
                        ) {
                            // Example: with three receipts the text is the supplies string, a
                            // space and "3", all uppercased.
                            Text(
                                text = "${stringResource(Res.string.features_inner_marking__supplies)} ${receiptList.size}".uppercase(),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.labelMedium,
                                modifier = Modifier
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(top = HaloTheme.spacings.m16, bottom = HaloTheme.spacings.m8)
                            )
                        }
                    }
                    // Document numbers must be unique within the list, because LazyColumn requires
                    // each item key to be distinct; each click posts ReceiptClick with that item's
                    // number.
                    items(
                        items = receiptList,
                        key = { RECEIPT_PREFIX + it.documentNumber }
                    ) { data ->
                        ReceiptListItem(
                            data = data,
                            onClick = {
                                onIntent(
                                    InnerMarkingReceiptComponent.Intent.ReceiptClick(data.documentNumber)
                                )
                            }
                        )
                    }
                }
                // The error view sits in the centered Box over the empty list; its text is a fixed
                // resource, so the Error fields title, description and id are not shown here, and
                // its button posts Retry.
                if (state.innerMarkingReceiptState is InnerMarkingReceiptComponent.State.InnerMarkingReceiptState.Error) {
                    HaloErrorState(
                        text = stringResource(Res.string.features_inner_marking__receipts_with_product_for_marking_loading_error),
                        onButtonClick = {
                            onIntent(InnerMarkingReceiptComponent.Intent.Retry)
                        },
                    )
                }

                // The empty state appears only once data has loaded with no receipts; in Loading
                // neither the error nor the empty view is drawn.
                if (state.innerMarkingReceiptState is InnerMarkingReceiptComponent.State.InnerMarkingReceiptState.Data
                    && receiptList.isEmpty()
                ) {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_inner_marking__no_products_for_marking),
                        modifier = Modifier.fillMaxSize(),
                        icon = HaloIcons.X24.box,
                        backgroundColor = HaloTheme.colors.transparent
                    )
                }
            }
        }
    }
}

@Composable
internal fun ReceiptListItem(
    data: UiInnerMarkingReceipt,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember(data) rebuilds the card data only when the receipt changes by equality, so
    // recomposing the list does not recreate it for unchanged items.
    val cardData =
        remember(data) {
            UiInnerMarkingReceiptCardData(
                ttn = data.ttn,
                supplier = data.supplier,
                deliveryDate = data.deliveryDate,
                positionQuantity = data.positionQuantity
            )
        }
    // The order of modifiers matters: background and clickable come before the padding, so the
    // colored and clickable area includes the padding.
    InnerMarkingReceiptCard(
        data = cardData,
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8)
    )
}

/**
 * Draws only a back arrow button that calls onBackClick; it reads no state and posts no intent.
 */
@Composable
internal fun InnerMarkingReceiptContent(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(HaloIcons.X24.arrowLeft)
    }
}
