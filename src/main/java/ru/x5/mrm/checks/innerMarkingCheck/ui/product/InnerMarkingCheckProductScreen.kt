/*
 * Shows one product during an inner marking check: the screen class wires a view model, a hardware
 * barcode scanner, a loader and a scaffold, and two composables draw the product's header banner
 * and its price and date rows. The screen hands its constructor data to the view model at init.
 * After that, scans and button taps become UI events, and the view model's uiState.product drives
 * the body. Route events either push the scan screen or finish the activity. Results from the scan
 * screen come back through ResultManager under the canonical name of
 * InnerMarkingCheckProductScreenData, are forwarded as an event, and are then cleared.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingNotificationType
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingProduct
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductRouteEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductUIEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.model.InnerMarkingCheckProductUIState
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.InnerMarkingCheckScanScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize writes screenData into the parcel along with the screen, so its type must be one that
 * Parcelize can serialize.
 */
@Parcelize
class InnerMarkingCheckProductScreen(private val screenData: InnerMarkingCheckProductScreenData) :
    VMScreen<InnerMarkingCheckProductUIEvent, InnerMarkingCheckProductUIState, InnerMarkingCheckProductRouteEvent>() {

    /**
     * The instance comes from the lifecycle viewModel() factory, so it belongs to the current
     * ViewModelStoreOwner and survives recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<InnerMarkingCheckProductUIEvent, InnerMarkingCheckProductUIState, InnerMarkingCheckProductRouteEvent, *> =
        viewModel<InnerMarkingCheckProductViewModel>()

    @Composable
    override fun ScreenContent() {
        // The body draws nothing until uiState.product is non-null, so this Init event is where
        // the view model first receives the product data.
        InitEffect {
            postEvent(InnerMarkingCheckProductUIEvent.Init(screenData))
        }
        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss stops the effect below from showing the same
                // message again.
                val uiMessageState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // The effect is keyed on uiMessage. When a message is set, the effect restarts and
                // shows it. When the user dismisses it, onDismiss sets the value to null, the
                // effect restarts again and dismisses the host.
                LaunchedEffect(uiMessage) { uiMessage?.let { uiMessageState.show(it) } ?: uiMessageState.dismiss() }
                // The scanner is disabled while isLoading is true, so barcodes read during a load
                // are not posted. Scanner errors go to postError rather than becoming UI events.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(InnerMarkingCheckProductUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = !isLoading,
                )
                // LoaderV2 takes isLoading and wraps the whole scaffold, including the top and
                // bottom bars.
                LoaderV2(isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageState),
                        topBar = {
                                AppTopBar(
                                    navigationIcon = {
                                        IconButton(
                                            onClick = { postEvent(InnerMarkingCheckProductUIEvent.BackClick) }
                                        ) { Icon(icon = AppTheme.icons.x24.arrowBack) }
                                    },
                                    title = stringResource(R.string.inner_marking_check),
                                    elevation = AppTheme.elevations.none
                                )
                        },
                        bottomBar = {
                            AppFooterBar(content = {
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // This button has an icon and no text. Tapping it only posts
                                    // ScanClick; navigation happens only when a Scan route event
                                    // reaches HandleRouteEvents.
                                    AppTextButton(
                                        onClick = { postEvent(InnerMarkingCheckProductUIEvent.ScanClick) },
                                        modifier = Modifier,
                                        icon = {
                                            Icon(
                                                icon = AppTheme.icons.x24.scanBarcodeRay,
                                                modifier = Modifier.size(AppTheme.dimens.size.icon)
                                            )
                                        },
                                    )
                                    // The spacer sets a side-offset gap between the scan icon and
                                    // the Ready button.
                                    Spacer(Modifier.width(AppTheme.dimens.offset.side))
                                    // weight(1f) lets the Ready button take all the row width left
                                    // after the icon button and the spacer.
                                    AppSecondaryButton(
                                        onClick = { postEvent(InnerMarkingCheckProductUIEvent.ReadyClick) },
                                        text = stringResource(R.string.ready_state),
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                            })
                        },
                    ) { paddingValues ->
                        Column(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Header and info are stacked only when a product exists; with a null
                            // product the column stays empty.
                            uiState.product?.let { product ->
                                val headerModifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.appbar)
                                    .borderBottom(AppTheme.colors.divider, 1.dp)
                                    .padding(bottom = AppTheme.dimens.offset.dp16)
                                // The header modifier applies its padding after background and
                                // borderBottom, so the 16dp bottom space lies inside the app bar
                                // colour, above the divider.
                                InnerMarkingCheckProductHeader(
                                    product = product,
                                    modifier = headerModifier
                                )
                                // Top padding comes before background, so an 8dp strip of the
                                // column's own background separates the header from the
                                // surface-coloured info card. The later padding sits inside the
                                // card.
                                val infoModifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = AppTheme.dimens.offset.dp8)
                                    .background(AppTheme.colors.surface)
                                    .borderBottom(AppTheme.colors.divider, 1.dp)
                                    .padding(
                                        horizontal = AppTheme.dimens.offset.side,
                                        vertical = AppTheme.dimens.offset.dp8
                                    )
                                // The info block is drawn from the same product as the header, so
                                // both update together when uiState.product changes.
                                InnerMarkingCheckProductInfo(
                                    product = product,
                                    modifier = infoModifier
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator is needed only for the Scan route.
        val navigator = LocalStackNavigator.currentOrThrow
        // The activity is captured during composition so that the Back route can finish it. Back
        // closes the whole activity instead of popping a screen.
        val activity = LocalContext.current.getActivity()
        // System back posts the same BackClick as the toolbar arrow, so both paths go through the
        // view model.
        BackHandler {
            postEvent(InnerMarkingCheckProductUIEvent.BackClick)
        }
        // Picks up the result returned by the scan screen and clears it once handled
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The scan screen must store its result under this same key. The !! assumes the class has
        // a canonical name.
        val resultScreenName = InnerMarkingCheckProductScreenData::class.java.canonicalName!!
        // A stored result of any other type becomes null here. It is not forwarded, but the clear
        // below still removes it.
        val screenResult = resultManager.getResult(resultScreenName) as? InnerMarkingCheckProductScreenData
        // This effect runs again each time screenResult changes. It forwards a non-null result
        // once and clears the slot either way, so a later recomposition does not deliver it twice.
        LaunchedEffect(screenResult) {
            screenResult?.let { postEvent(InnerMarkingCheckProductUIEvent.ResultFromScanScreen(it)) }
            resultManager.clearResult(resultScreenName)
        }
        RouteEventsEffect { event ->
            when (event) {
                is InnerMarkingCheckProductRouteEvent.Scan -> {
                    // The scan screen is pushed onto the same stack with a bottom-to-top slide.
                    navigator.push(InnerMarkingCheckScanScreen(false).withTransition(NodeTransition.SlideFromDownToUp))
                }
                is InnerMarkingCheckProductRouteEvent.Back -> activity.finish()
            }
        }
    }
}

/**
 * The header draws the product card and a notification banner whose icon and colour are chosen by
 * typeNotification and actionType.
 */
@Composable
fun InnerMarkingCheckProductHeader(product: UiInnerMarkingProduct, modifier: Modifier = Modifier) {
    // Card and banner stack at the top-left of the header.
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header card shows no image.
        BaseProductCardV2(
            productPhoto = null,
            productName = product.name,
            productPlu = product.plu
        )

        // Title and text go to the banner unchanged, whatever the notification type.
        val title = product.headerNotification
        val text = product.notification
        // The defaults are no icon and a positive tint; the OK branch keeps them.
        var icon: AppIcon? = null
        var tint = AppTheme.colors.positive

        when (product.typeNotification) {
            UiInnerMarkingNotificationType.OK -> { /* no op */
            }

            // With WARNING and DISCOUNT together, the triangle is replaced by the percent icon,
            // and the attention tint still applies. With WARNING and any other action type, the
            // triangle stays.
            UiInnerMarkingNotificationType.WARNING -> {
                icon = AppTheme.icons.x24.warningTriangleOutlined
                if (product.actionType == UiInnerMarkingActionType.DISCOUNT) {
                    icon = AppTheme.icons.x24.percentPolygonFilled
                }
                tint = AppTheme.colors.attention
            }

            // DANGER always uses the filled warning icon with the negative tint, whatever the
            // action type.
            UiInnerMarkingNotificationType.DANGER -> {
                icon = AppTheme.icons.x24.warningFilled
                tint = AppTheme.colors.negative
            }
        }

        // The banner is shown for every type, including OK, with only side padding and no vertical
        // gap under the card.
        ContentBanner(
            title = title,
            text = text,
            modifier = Modifier.padding(
                start = AppTheme.dimens.offset.side,
                top = 0.dp,
                end = AppTheme.dimens.offset.side,
                bottom = 0.dp
            ),
            leftIcon = icon,
            color = tint
        )
    }
}

/**
 * Draws label–value rows for the product's discount price and its manufacture and shelf-life
 * dates.
 */
@Composable
fun InnerMarkingCheckProductInfo(product: UiInnerMarkingProduct, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The discounted price row appears only for DISCOUNT products, formatted by PriceString
        // from priceAmount.
        if (product.actionType == UiInnerMarkingActionType.DISCOUNT) {
            HorizontalField(
                modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp10),
                title = stringResource(R.string.price_with_discount),
                text = PriceString(value = product.priceAmount),
            )
        }
        // A null date shows "-". A non-null date uses the day-month-year and hour-minute pattern.
        HorizontalField(
            modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp10),
            title = stringResource(R.string.date_of_manufacture),
            text = product.manufactureDateTime?.format(DateTimePattern.DD_MM_YYYY__HH_MM) ?: "-",
        )
        // The shelf-life row follows the same null rule and pattern as the manufacture date.
        HorizontalField(
            modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp10),
            title = stringResource(R.string.valid_until),
            text = product.shelfLifeDateTime?.format(DateTimePattern.DD_MM_YYYY__HH_MM) ?: "-",
        )
    }
}
