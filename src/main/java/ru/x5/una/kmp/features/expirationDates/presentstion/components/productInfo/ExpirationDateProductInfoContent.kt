/*
 * Draws the product-info screen of the expiration dates feature from the component's ui state. A
 * hardware scanner posts its results back as intents, a full-screen loader covers loading, and the
 * top bar shows the product's name and PLU. The body follows the product-info state. On success,
 * the batches are listed write-off first, then markdown, then discount, and stackIntent maps each
 * batch's button to the intent for its action. On error, an empty state shows the error's title,
 * description and id.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.ExpirationDateProductInfoComponent.Intent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.components.ShelfLifeBatchComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiProductInfo
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData
import ru.x5.una.kmp.features.scanner.hardware.ui.HardwareScanner
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.emptyState.UnaEmptyState
import ru.x5.una.kmp.ui.components.message.UnaMessageHost
import ru.x5.una.kmp.ui.components.progress.UnaFullScreenLoader
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Error
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The product's shelf-life batches, each with the action that its date calls for; a hardware scan
 * loads another product or starts a marking check.
 */
@Composable
fun ExpirationDateProductInfoContent(component: ExpirationDateProductInfoComponent) {
    DefaultScreenContent(component = component) {
        val state = uiState.value
        val productInfoState = state.uiProductInfoState
        // The title, subtitle and history button all need this to be non-null.
        val productInfo = productInfoState.dataOrNull

        // Scanning is off only while product info loads, so no scan result is posted during a
        // load. In the Init, Success and Error states it stays on.
        HardwareScanner(
            onDetectedBarcode = { component.postIntent(Intent.HardwareScanResult(it)) },
            onError = {},
            enabled = productInfoState !is ProductInfoDataState.Loading,
        )

        // The loader covers the screen while product info loads and also while a write-off runs;
        // either flag alone is enough to show it.
        UnaFullScreenLoader(
            visible = productInfoState is ProductInfoDataState.Loading || state.isWriteOffLoading,
            modifier = Modifier.fillMaxSize(),
        ) {
            UnaScaffold(
                topBar = {
                    UnaTopAppBar(
                        title = productInfo?.let { AnnotatedString(it.name) },
                        subtitle = productInfo?.let { AnnotatedString(it.plu) },
                        navigationIcon = {
                            IconButton(onClick = { component.postIntent(Intent.BackClick) }) {
                                ExpirationDateBackIcon()
                            }
                        },
                        actions = {
                            if (productInfo != null) {
                                // The history button is offered only once a product is shown.
                                IconButton(onClick = { component.postIntent(Intent.HistoryButtonClick) }) {
                                    ExpirationDateSecondaryIcon()
                                }
                            }
                        },
                    )
                },
                snackbarHost = { UnaMessageHost(hostState = messageHostState) },
            ) { paddingValues ->
                when (productInfoState) {
                    is ProductInfoDataState.Success -> LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        contentPadding = PaddingValues(horizontal = UnaTheme.dimens.side),
                    ) {
                        // This concatenation fixes the order on screen: all write-off batches come
                        // first, then markdown ones, then discount ones, whatever their dates.
                        // Example: lists of 1, 2 and 0 batches give 3 rows, with the write-off
                        // batch on top.
                        val stacks = productInfoState.data.itemsToWriteOff +
                            productInfoState.data.itemsToMarkdown +
                            productInfoState.data.itemsToDiscount
                        items(stacks) { stack ->
                            ExpirationDateProductInfoSpacer()
                            // The button's intent is built from the product together with the
                            // clicked batch.
                            ShelfLifeBatchComponent(
                                uiExpirationDateProductStack = stack,
                                onButtonClick = {
                                    component.postIntent(productInfoState.data.stackIntent(it))
                                },
                            )
                        }
                    }

                    is ProductInfoDataState.Error -> UnaEmptyState(
                        visible = true,
                        modifier = Modifier.fillMaxSize().padding(paddingValues),
                        title = productInfoState.error.title?.let { AnnotatedString(it) },
                        description = productInfoState.error.description?.let { AnnotatedString(it) },
                        icon = UnaIcons.x24.Error,
                        additionalText = productInfoState.error.id?.let { AnnotatedString(it) },
                    )

                    // Nothing is drawn in the body before the first load or during one; during a
                    // load the loader above covers the screen.
                    ProductInfoDataState.Init,
                    ProductInfoDataState.Loading -> Unit
                }
            }
        }
    }
}

/**
 * A batch to write off goes to the write-off; the others (markdown and discount) go to the markdown
 * with the batch's date and quantity.
 */
private fun UiProductInfo.stackIntent(stack: UiExpirationDateProductStack): Intent =
    when (stack.uiExpirationAction) {
        // The write-off intent carries the whole product and the batch, while the markdown path
        // passes only selected fields.
        UiExpirationAction.WRITE_OFF -> Intent.ProductStackWriteOffClick(info = this, stack = stack)
        // Markdown and discount batches take the same path. The navigation data takes plu and
        // markFlag from the product, and the date, quantity and unit from the batch, with no data
        // matrix.
        UiExpirationAction.MARKDOWN,
        UiExpirationAction.DISCOUNT -> Intent.ProductStackMarkdownClick(
            KmpToUnaMarkdownNavigationData(
                plu = plu,
                markFlag = markFlag,
                expirationDate = stack.expirationDate,
                quantity = stack.quantity,
                productUnit = stack.productUnit,
                dataMatrix = null,
            )
        )
    }
