/*
 * Draws the detail screen for one basket product from a ProductDetailComponent's state and turns
 * each user action back into an Intent posted to that component. The state is read from the MVI
 * content scope on every recomposition. When detailProduct is null, the fields are still shown and
 * receive null values instead of being hidden. The top bar buttons, the photo, the footer buttons
 * and system back each post one Intent. The footer keeps a local quantity that its three buttons
 * send with the Edit, Sum and Save intents.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_balance
import aura.features.basketproducts.presentation.generated.resources.feature_basket_checkout_price
import aura.features.basketproducts.presentation.generated.resources.feature_basket_expected_delivery_date
import aura.features.basketproducts.presentation.generated.resources.feature_basket_last_delivery
import aura.features.basketproducts.presentation.generated.resources.feature_basket_last_sale_abbreviated
import aura.features.basketproducts.presentation.generated.resources.feature_basket_manufacturer
import aura.features.basketproducts.presentation.generated.resources.feature_basket_presentation_stock
import aura.features.basketproducts.presentation.generated.resources.feature_basket_product_on_way
import aura.features.basketproducts.presentation.generated.resources.feature_basket_sold_today

import com.arkivanov.essenty.backhandler.BackCallback

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Vertical gap between the stacked product fields in the scrollable column, applied through
 * Arrangement.spacedBy, so no gap is added before the first field or after the last.
 */
private val columnVertSpacing16 = 16.dp

/**
 * Horizontal gap placed between the checkout price and the struck-through old price; it is only
 * laid out when the old price is shown.
 */
private val spacerWidth8 = 8.dp

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults.pinnedScrollBehavior are marked
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDetailContent(
    component: ProductDetailComponent,
    modifier: Modifier = Modifier,
) {
    // uiState and messageHostState are used unqualified below, so they come from the scope this
    // wrapper provides for the component.
    ScreenMviComponentContent(component = component) {
        // Delegating through by unwraps the state holder, so every read of state below is tracked
        // and a new state recomposes this block.
        val state by uiState
        // The behavior is created inside the content lambda and handed to TopAppBar below.
        val appBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        // System back is routed to the same Back intent as the top bar arrow. The callback is
        // disabled while state.isLoading is true, so during loading this screen does not turn a
        // back press into an intent.
        BackCallback(
            isEnabled = state.isBackCallbackEnabled(),
            onBack = { component.postIntent(ProductDetailComponent.Intent.Back) },
        )

        // The whole Scaffold is the content of the loader, and its visibility follows
        // state.isLoading directly.
        LegacyFullScreenLoader(visible = state.isLoading) {
            // Only the top bar and the snackbar host are Scaffold slots. The footer is part of the
            // body column, so the paddings must be applied and consumed there by hand.
            Scaffold(
                topBar = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The title is left empty, so the bar only carries the back arrow and the
                        // two action buttons.
                        TopAppBar(
                            title = {},
                            navigationIcon = {
                                IconButton(onClick = { component.postIntent(ProductDetailComponent.Intent.Back) }) {
                                    // contentDescription is null here and on the Print and Delete
                                    // icons, so the buttons carry no spoken label of their own.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = null,
                                    )
                                }
                            },
                            actions = {
                                IconButton(onClick = {
                                    component.postIntent(
                                        ProductDetailComponent.Intent.AddPrintQueueClick
                                    )
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Print,
                                        contentDescription = null,
                                    )
                                }
                                IconButton(onClick = {
                                    component.postIntent(
                                        ProductDetailComponent.Intent.DeleteProductClick
                                    )
                                }) {
                                    Icon(
                                        imageVector = Icons.Filled.Delete,
                                        contentDescription = null,
                                    )
                                }
                            },
                            scrollBehavior = appBarScrollBehavior,
                        )
                    }
                },
                modifier = modifier,
                snackbarHost = { AuraMessageHost(messageHostState) },
                contentColor = HaloTheme.colors.surfaceContainerLowest,
            ) { paddings ->
                val scrollState = rememberScrollState()
                // Padding with the Scaffold paddings first keeps the surface background and the
                // footer inside the area left by the top bar.
                Column(
                    modifier = Modifier
                        .padding(paddings)
                        .fillMaxSize()
                        .background(HaloTheme.colors.surface),
                ) {
                    // weight(1f) gives the scrollable fields all height the footer does not need,
                    // so the footer stays pinned at the bottom while only the fields scroll.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m4,
                            )
                            .weight(1f)
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.spacedBy(columnVertSpacing16),
                    ) {
                        // The product card reads straight from detailProduct. A missing photo
                        // becomes an empty string through orEmpty, while the name and PLU are
                        // passed on as null, and no category is ever shown.
                        LegacyBaseProductCardV2(
                            productPhoto = state.detailProduct?.photo.orEmpty(),
                            productName = state.detailProduct?.name,
                            productCategory = null,
                            productPlu = state.detailProduct?.plu,
                            onPhotoClick = {
                                state.detailProduct?.fullSizePhoto?.let {
                                    // A tap posts PhotoClick only when fullSizePhoto is not null;
                                    // otherwise the tap does nothing. The position is always 0
                                    // because the card shows a single photo.
                                    component.postIntent(
                                        ProductDetailComponent.Intent.PhotoClick(
                                            fullSizePhoto = it,
                                            position = 0,
                                        )
                                    )
                                }
                            },
                        )

                        // Stock-like quantities all go through StockString with the product's
                        // unit, so balance, sold today, presentation stock and en route use one
                        // formatting rule.
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_balance),
                            text = StockString(
                                value = state.detailProduct?.stock,
                                unit = state.detailProduct?.unit,
                            )
                        )
                        // This field uses the content slot instead of text because it may hold two
                        // price texts side by side.
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_checkout_price),
                        ) {
                            // The old price decides the price layout: when it exists, it is drawn
                            // struck through beside the checkout price.
                            val isVisibleOldPrice = state.detailProduct?.oldPrice != null
                            // alignByBaseline on both price texts lines their baselines up inside
                            // the field's row.
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = priceString(
                                    value = state.detailProduct?.checkoutPrice,
                                ),
                                style = HaloTheme.typography.bodyLarge,
                                color = HaloTheme.colors.onSurface,
                            )
                            // With an old price of 129.90 and a checkout price of 99.90, the row
                            // shows 99.90, an 8 dp gap, then 129.90 in the variant color and
                            // struck through; with no old price, only 99.90 is drawn.
                            if (isVisibleOldPrice) {
                                Spacer(Modifier.width(spacerWidth8))
                                Text(
                                    modifier = Modifier.alignByBaseline(),
                                    text = priceString(
                                        value = state.detailProduct?.oldPrice,
                                    ),
                                    style = HaloTheme.typography.bodyLarge,
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    textDecoration = TextDecoration.LineThrough,
                                )
                            }
                        }
                        // Sold today is shown in the product's own unit, the same as the balance.
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_sold_today),
                            text = StockString(
                                value = state.detailProduct?.soldToday,
                                unit = state.detailProduct?.unit,
                            )
                        )
                        // A null producer, or a null detailProduct, shows the same placeholder
                        // text that the date fields below use.
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_manufacturer),
                            text = state.detailProduct?.producer ?: "\u2014",
                        )
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_presentation_stock),
                            text = StockString(
                                value = state.detailProduct?.presentationStock,
                                unit = state.detailProduct?.unit,
                            )
                        )
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_product_on_way),
                            text = StockString(
                                value = state.detailProduct?.enRoute,
                                unit = state.detailProduct?.unit,
                            )
                        )
                        // Each date field builds its own baseline-aligned Text in the content slot
                        // so that it can apply its own date format and placeholder.
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_expected_delivery_date),
                        ) {
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = state.detailProduct?.expectedShipDate?.date?.let {
                                    // Only the date part of expectedShipDate is formatted, with a
                                    // day-month-year pattern and no time, unlike the two fields
                                    // below.
                                    LocalDateTimeFormat.dd_MM_yyyy.format(it)
                                } ?: "\u2014",
                                style = HaloTheme.typography.bodyLarge,
                                color = HaloTheme.colors.onSurface,
                            )
                        }
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_last_delivery),
                        ) {
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = state.detailProduct?.lastShipDate?.let {
                                    // The last delivery keeps its time, formatted with the pattern
                                    // that adds hours and minutes to the date.
                                    LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
                                } ?: "\u2014",
                                style = HaloTheme.typography.bodyLarge,
                                color = HaloTheme.colors.onSurface,
                            )
                        }
                        LegacyHorizontalField(
                            title = stringResource(Res.string.feature_basket_last_sale_abbreviated),
                        ) {
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = state.detailProduct?.lastSellDate?.let {
                                    // The last sale uses the same date-and-time pattern as the
                                    // last delivery, and shows the same placeholder when it is
                                    // missing.
                                    LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
                                } ?: "\u2014",
                                style = HaloTheme.typography.bodyLarge,
                                color = HaloTheme.colors.onSurface,
                            )
                        }

                    }
                    // This holds the last quantity the footer reported, and a null report is
                    // stored as 0f. It starts at 0f and changes only through onQuantityChange, so
                    // every footer action below posts whatever was last stored here. It is
                    // remembered without keys, so it survives recomposition but not leaving
                    // composition.
                    var currentQuantity by remember { mutableFloatStateOf(0f) }
                    // The footer receives the product's unit, falling back to ProductUnit.ST, and
                    // the stored quantity converted to Float as counted. Its own quantity input
                    // always starts as null. Because the footer sits after the weighted column,
                    // consumeWindowInsets followed by imePadding lifts it above the keyboard
                    // without adding the Scaffold insets a second time.
                    BasketProductsProductDetailFooter(
                        data = UiBasketProductsProductDetailFooterData(
                            unit = state.detailProduct?.unit ?: ProductUnit.ST,
                            counted = state.detailProduct?.quantity?.toFloat(),
                            quantity = null,
                        ),
                        onQuantityChange = { value -> currentQuantity = value ?: 0f },
                        onCorrectionClick = { component.postIntent(ProductDetailComponent.Intent.Edit(currentQuantity)) },
                        onSumClick = { component.postIntent(ProductDetailComponent.Intent.Sum(currentQuantity)) },
                        onSaveClick = { component.postIntent(ProductDetailComponent.Intent.Save(currentQuantity)) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .consumeWindowInsets(paddings)
                            .imePadding(),
                    )
                }
            }
        }
    }
}

/**
 * Back handling is turned off only by loading: it returns true exactly when isLoading is false,
 * and no other state field is checked.
 */
private fun ProductDetailComponent.State.isBackCallbackEnabled(): Boolean {
    return !isLoading
}
