/*
 * Shows the details of one basket product and routes the user's actions through
 * ProductDetailViewModel. When the screen first composes it posts Init with the basket id and the
 * item converted by ExtendedBasketItemMapper, and the fields below are filled from the view
 * model's uiState. Taps on the photo, back, print, delete and the footer's quantity buttons become
 * UI events. The view model answers with route events, which HandleRouteEvents turns into stack
 * pops, a gallery push or the GK auth flow, whose success is posted back as GkAuthSuccess. Only
 * screenData is written to a Parcel, so a restored screen is rebuilt from that data.
 */
package ru.x5.mrm.basketProducts.ui.productDetail

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.basketProducts.ui.productDetail.common.BasketProductsProductDetailFooter
import ru.x5.mrm.basketProducts.ui.productDetail.common.UiBasketProductsProductDetailFooterData
import ru.x5.mrm.basketProducts.ui.productDetail.mapper.ExtendedBasketItemMapper
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailRouteEvent
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailUIEvent
import ru.x5.mrm.basketProducts.ui.productDetail.model.ProductDetailUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Screen node whose whole persistent state is screenData; everything shown comes from the view
 * model's uiState except the gallery photo, which is read from screenData directly.
 */
internal class ProductDetailScreen(
    private val screenData: ProductDetailScreenData
) : VMScreen<ProductDetailUIEvent, ProductDetailUIState, ProductDetailRouteEvent>() {

    /**
     * Uses the Compose viewModel() helper, so the same ProductDetailViewModel instance is returned
     * across recompositions for the current ViewModelStoreOwner rather than being created on each
     * call.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            ProductDetailUIEvent, ProductDetailUIState, ProductDetailRouteEvent, *> {
        return viewModel<ProductDetailViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // The launcher must be registered during composition, before any route event can call
        // launch on it. Only a true result posts GkAuthSuccess; a false result is ignored, so the
        // view model hears nothing when auth fails or is cancelled.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) viewModel.postEvent(ProductDetailUIEvent.GkAuthSuccess)
        }

        // Each ProductDetailRouteEvent is exhaustively matched here; adding a new route event case
        // requires a branch in this when.
        RouteEventsEffect { event: ProductDetailRouteEvent ->
            when (event) {
                ProductDetailRouteEvent.Back -> {
                    stackNavigator.pop()
                }

                // The photo comes from screenData, not uiState, so it reflects the item the screen
                // was opened with. When fullSizePhoto is null the click does nothing; otherwise
                // the gallery opens on a one-element list at index 0 and slides up from the
                // bottom.
                ProductDetailRouteEvent.PhotoClick ->
                    screenData.extendedBasketItem.fullSizePhoto?.let { photo ->
                        stackNavigator.push(
                            GalleryScreen(
                                listOf(photo),
                                0
                            ).withTransition(transition = NodeTransition.SlideFromDownToUp)
                        )
                    }

                ProductDetailRouteEvent.LoginGk -> {
                    // Starts the GK auth activity; its outcome arrives in the openGkAuth callback
                    // above, not here.
                    openGkAuth.launch(Any())
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // The mapper converts the screen's extendedBasketItem into the model the view model works
        // with, and the raw basketId is passed alongside it.
        InitEffect {
            postEvent(
                ProductDetailUIEvent.Init(
                    basketId = screenData.extendedBasketItem.basketId,
                    extendedBasketItem = ExtendedBasketItemMapper(screenData.extendedBasketItem)
                )
            )
        }

        // Clearing uiMessage on dismiss matters: the LaunchedEffect below is keyed on uiMessage,
        // so it must return to null for the next message to count as a change.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // Restarts whenever uiMessage changes; a null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }

        // The loader wraps the whole scaffold, so the top bar and footer are covered too while
        // isLoading is true.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState
                ),
                topBar = { ProductDetailAppBar() },
                contentColor = AppTheme.colors.background5,
            ) { padding ->
                val scrollState = rememberScrollState()
                // Outer column splits the height between the scrolling fields and the footer below
                // them.
                Column(
                    modifier = Modifier
                        .padding(paddingValues = padding)
                        .fillMaxSize()
                        .background(color = AppTheme.colors.surface),
                ) {
                    // weight(1f) gives this column all height left after the footer, and
                    // verticalScroll lets the fields scroll inside it while the footer stays
                    // pinned at the bottom.
                    Column(
                        modifier = Modifier
                            .padding(
                                start = AppTheme.dimens.offset.side,
                                end = AppTheme.dimens.offset.side,
                                bottom = AppTheme.dimens.offset.dp8,
                            )
                            .weight(weight = 1f)
                            .verticalScroll(scrollState),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16),
                    ) {
                        // Name, photo and plu may all be null before detailProduct arrives;
                        // tapping the card posts PhotoClick, which the view model turns into the
                        // PhotoClick route event handled above.
                        BaseProductCardV2(
                            uiState.detailProduct?.photo,
                            uiState.detailProduct?.name,
                            null,
                            uiState.detailProduct?.plu,
                            onClick = { postEvent(ProductDetailUIEvent.PhotoClick) },
                        )
                        // Stock, sold today, presentation stock and en route all share
                        // detailProduct's unit, so they are formatted the same way by StockString.
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.balance),
                            text = StockString(
                                value = uiState.detailProduct?.stock,
                                unit = uiState.detailProduct?.unit,
                            )
                        )
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.checkout_price),
                        ) {
                            // When an old price exists the current price drops its currency symbol
                            // and is followed by the struck-through old price in secondary colour;
                            // with oldPrice null only the checkout price is shown, with its
                            // symbol.
                            val visibleOldPrice = uiState.detailProduct?.oldPrice != null
                            Text(
                                text = PriceString(
                                    value = uiState.detailProduct?.checkoutPrice,
                                    withCurrencySymbol = !visibleOldPrice,
                                ),
                                modifier = Modifier.alignByBaseline(),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1,
                            )
                            if (visibleOldPrice) {
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                                // alignByBaseline on both texts keeps the two prices on the same
                                // text baseline despite the spacer between them.
                                Text(
                                    text = PriceString(
                                        value = uiState.detailProduct?.oldPrice,
                                    ),
                                    modifier = Modifier.alignByBaseline(),
                                    color = AppTheme.colors.textSecondary,
                                    textDecoration = TextDecoration.LineThrough,
                                    style = AppTheme.typography.body1,
                                )
                            }
                        }
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.sold_today),
                            text = StockString(
                                value = uiState.detailProduct?.soldToday,
                                unit = uiState.detailProduct?.unit,
                            )
                        )
                        // A missing producer, or a missing detailProduct, shows a dash.
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.manufacturer),
                            text = uiState.detailProduct?.producer ?: "-"
                        )
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.presentation_stock),
                            text = StockString(
                                value = uiState.detailProduct?.presentationStock,
                                unit = uiState.detailProduct?.unit,
                            ),
                        )
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.product_on_way),
                            text = StockString(
                                value = uiState.detailProduct?.enRoute,
                                unit = uiState.detailProduct?.unit,
                            ),
                        )
                        // Only the date is shown for the expected delivery; a null date, or no
                        // detailProduct, falls back to a dash.
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.expected_delivery_date),
                        ) {
                            Text(
                                text = uiState.detailProduct?.expectedShipDate
                                    ?.format(DateTimePattern.DD_MM_YYYY) ?: "-",
                                modifier = Modifier.alignByBaseline(),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1,
                            )
                        }
                        // Last delivery and last sale below include hours and minutes, unlike the
                        // expected delivery date above.
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.last_delivery),
                        ) {
                            Text(
                                text = uiState.detailProduct?.lastShipDate
                                    ?.format(DateTimePattern.DD_MM_YYYY_HH_MM) ?: "-",
                                modifier = Modifier.alignByBaseline(),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1,
                            )
                        }
                        HorizontalField(
                            title = stringResource(ru.x5.mrm.resources.R.string.last_sale_abbreviated),
                        ) {
                            Text(
                                text = uiState.detailProduct?.lastSellDate
                                    ?.format(DateTimePattern.DD_MM_YYYY_HH_MM) ?: "-",
                                modifier = Modifier.alignByBaseline(),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1,
                            )
                        }
                    }
                    // Holds the footer's latest entered quantity across recompositions. It starts
                    // at 0f and changes only through onQuantityChange, with null mapped to 0f. For
                    // example, if the footer shows a quantity of 3 from uiState and the user
                    // presses Save without editing, Save(value = 0f) is posted.
                    var currentQuantity by remember { mutableFloatStateOf(0f) }
                    // Unit defaults to ProductUnit.ST while detailProduct is null, and the shown
                    // quantity is converted to Float from uiState. Correction, sum and save each
                    // post currentQuantity with their own event type, leaving the meaning of each
                    // to the view model.
                    BasketProductsProductDetailFooter(
                        data = UiBasketProductsProductDetailFooterData(
                            uiState.detailProduct?.unit ?: ProductUnit.ST,
                            null,
                            uiState.detailProduct?.quantity?.toFloat(),
                        ),
                        onQuantityChange = { currentQuantity = it ?: 0f },
                        onCorrectionClick = { postEvent(ProductDetailUIEvent.Edit(value = currentQuantity)) },
                        onSumClick = { postEvent(ProductDetailUIEvent.Sum(value = currentQuantity)) },
                        onSaveClick = { postEvent(ProductDetailUIEvent.Save(value = currentQuantity)) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    /**
     * Top bar with back, print and delete buttons. None of them navigates or changes data
     * directly: each only posts a UI event, so the view model decides what happens, for instance
     * by emitting the Back route event that pops the stack.
     */
    @Composable
    private fun ProductDetailAppBar() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AppTopBar(
                navigationIcon = {
                    IconButton(onClick = { viewModel.postEvent(ProductDetailUIEvent.Back) }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                            tint = AppTheme.colors.accent,
                        )
                    }
                },
                title = stringResource(ru.x5.mrm.resources.R.string.product_in_basket),
                actions = {
                    IconButton(onClick = { postEvent(ProductDetailUIEvent.AddPrintQueueClick) }) {
                        Icon(
                            imageVector = Icons.Outlined.Print,
                            contentDescription = null,
                            tint = AppTheme.colors.accent,
                        )
                    }
                    IconButton(onClick = { postEvent(ProductDetailUIEvent.DeleteProductClick) }) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null,
                            tint = AppTheme.colors.accent,
                        )
                    }
                },
            )
        }
    }

    // Parcelable
    override fun describeContents(): Int = 0

    /**
     * Writes only screenData. createFromParcel must read the same layout through
     * ProductDetailScreenData.CREATOR, so any change to what is written here has to be mirrored
     * there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        screenData.writeToParcel(dest, flags)
    }

    /**
     * Android's Parcelable lookup expects a static field named CREATOR, which naming the companion
     * object CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailScreen> {
        override fun createFromParcel(parcel: Parcel): ProductDetailScreen {
            return ProductDetailScreen(ProductDetailScreenData.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for array creation.
         */
        override fun newArray(size: Int): Array<ProductDetailScreen?> {
            return arrayOfNulls(size)
        }
    }
}
