/*
 * Builds the screen for creating a markdown of a product. It can start from a basket product id,
 * from a typed product or from expiration-dates data, and it sends one init event to the view
 * model that matches its source. The UI has a hardware scanner, a top bar, a footer with scan and
 * create buttons, and a scrolling column with product and price info, an optional expiration-date
 * field and a quantity box. Every user action becomes a MarkdownDetailUIEvent, and the view model
 * answers with route events. HandleRouteEvents maps those route events to navigation, bottom
 * sheets, GK authorisation or popping with the created ids, and results from child screens come
 * back in as events. The screen writes its three sources to a Parcel and reads them back in the
 * same order.
 */
package ru.x5.mrm.markdown.ui.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailRouteEvent
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIEvent
import ru.x5.mrm.markdown.ui.detail.model.MarkdownDetailUIState
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetResult
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetWithExpirationDate
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheet
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheetResult
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreen
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreenResult
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.markdown.ui.restore.model.UiRestoreAlcoholStampData
import ru.x5.mrm.markdown.ui.scan.add.MarkdownDetailScanScreen
import ru.x5.mrm.markdown.ui.scan.add.MarkdownDetailScanScreenResult
import ru.x5.mrm.markdown.ui.scan.delete.MarkdownDetailScanDeleteScreen
import ru.x5.mrm.markdown.ui.scan.delete.MarkdownDetailScanDeleteScreenResult
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import java.time.LocalDate
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.markdown.R
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Holds three nullable sources. Each public constructor sets exactly one of them and leaves the
 * other two null, so ScreenContent and the parcel code can tell from the nulls which source was
 * used.
 */
class MarkdownDetailScreen private constructor(
    private val markdownBasketProductId: String?,
    private val markdownTypedProduct: MarkdownTypedProduct?,
    private val dataFromExpirationDatesKmp: DataFromExpirationDatesKmp? = null
) : VMScreen<MarkdownDetailUIEvent, MarkdownDetailUIState, MarkdownDetailRouteEvent>(),
    ResultScreen<MarkdownDetailScreenResult> {

    /**
     * Entry by basket product id; the typed product and the expiration-dates data stay null, so
     * the screen posts Init with this id and a null product.
     */
    constructor(markdownBasketProductId: String) : this(
        markdownBasketProductId,
        null,
        null
    )

    /**
     * Entry by typed product; the screen posts Init with a null id and this product.
     */
    constructor(markdownTypedProduct: MarkdownTypedProduct) : this(null, markdownTypedProduct, null)

    /**
     * Entry from expiration-dates data; because this field is non-null, the screen posts
     * InitFromExpirationDates instead of Init.
     */
    constructor(dataFromExpirationDatesKmp: DataFromExpirationDatesKmp) : this(
        null,
        null,
        dataFromExpirationDatesKmp
    )

    /**
     * The view model is obtained with the lifecycle viewModel() helper, so it is scoped to the
     * current ViewModelStoreOwner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkdownDetailUIEvent, MarkdownDetailUIState, MarkdownDetailRouteEvent, *> =
        viewModel<MarkdownDetailViewModel>()

    @Composable
    override fun ScreenContent() {
        // The init event is chosen only by whether dataFromExpirationDatesKmp is null. For
        // example, a screen built from a basket id posts Init(id, null).
        InitEffect {
            // In the Init branch, at most one of markdownBasketProductId and markdownTypedProduct
            // is non-null when the screen comes from the public constructors.
            if (dataFromExpirationDatesKmp == null) {
                postEvent(
                    MarkdownDetailUIEvent.Init(
                        markdownBasketProductId,
                        markdownTypedProduct
                    )
                )
            } else {
                postEvent(
                    MarkdownDetailUIEvent.InitFromExpirationDates(
                        dataFromExpirationDatesKmp
                    )
                )
            }
        }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage back to null. That lets the LaunchedEffect
                // below run again when the next message arrives, even if it equals the last one.
                val uiMessageHostState: UiMessageHostState =
                    rememberUiMessageHostState(onDismiss = { uiMessage = null })

                // Keyed on uiMessage, so a new message restarts the effect and shows it; a null
                // message shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Scanner input is switched off while isLoading is true, so barcodes read during
                // loading are not posted as ScanResult. Scanner errors go to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(MarkdownDetailUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = !isLoading
                )

                // Taken from the composition so each click handler can clear focus from the price,
                // quantity or date field before posting its event.
                val focusManager: FocusManager = LocalFocusManager.current

                // LoaderV2 wraps the whole scaffold and follows the same isLoading flag that
                // disables the scanner.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            AppTopBar(
                                title = stringResource(id = R.string.create_markdown),
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            focusManager.clearFocus()
                                            postEvent(MarkdownDetailUIEvent.BackClick)
                                        },
                                        content = {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_arrow_left),
                                                contentDescription = null
                                            )
                                        }
                                    )
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar(
                                content = {
                                    Row(
                                        modifier = Modifier.fillMaxSize()
                                            .padding(
                                                horizontal = AppTheme.dimens.offset.side,
                                            ),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start,
                                    ) {
                                        // Posts ScanClick. What opens next is decided by the view
                                        // model through a route event.
                                        AppTextButton(
                                            onClick = {
                                                focusManager.clearFocus()
                                                postEvent(MarkdownDetailUIEvent.ScanClick)
                                            },
                                            modifier = Modifier,
                                            text = stringResource(id = R.string.scan_barcode),
                                        )

                                        Spacer(
                                            modifier = Modifier.width(AppTheme.dimens.offset.side)
                                        )

                                        // With weight(1f) the create button fills the row width
                                        // left after the scan button and the spacer.
                                        val buttonModifier = Modifier.weight(1f)
                                        val buttonName = stringResource(id = R.string.create_in_gk)
                                        // Create is enabled only after the view model has set a
                                        // product with a non-null uiProduct. Before init finishes,
                                        // product is null and the button stays disabled.
                                        val isEnabled = uiState.product?.uiProduct != null
                                        AppPrimaryButton(
                                            onClick = {
                                                focusManager.clearFocus()
                                                postEvent(MarkdownDetailUIEvent.Create)
                                            },
                                            text = buttonName,
                                            enabled = isEnabled,
                                            modifier = buttonModifier
                                        )
                                    }
                                }
                            )
                        },
                        content = { paddingValues ->
                            Box(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                // The column scrolls through the Box's verticalScroll, so the
                                // product info, date field and quantity box can be taller than the
                                // screen.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Product info is drawn only when uiProduct exists. The price
                                    // and its error make a round trip: edits post PriceChange or
                                    // PriceErrorChange, and the updated min, max and error values
                                    // come back through uiState.
                                    uiState.product?.uiProduct?.let { product ->
                                        val minMarkdownPrice = uiState.minMarkdownPrice
                                        val maxMarkdownPrice = uiState.maxMarkdownPrice
                                        val priceError = uiState.priceError
                                        MarkdownDetailProductInfo(
                                            product = product,
                                            maxMarkdownPrice = maxMarkdownPrice,
                                            minMarkdownPrice = minMarkdownPrice,
                                            priceError = priceError,
                                            onPriceChange = { newPrice ->
                                                postEvent(
                                                    MarkdownDetailUIEvent.PriceChange(newPrice)
                                                )
                                            },
                                            onPriceErrorChange = { newPriceErrorType ->
                                                postEvent(
                                                    MarkdownDetailUIEvent.PriceErrorChange(newPriceErrorType)
                                                )
                                            }
                                        )
                                    }

                                    // The date field needs both the view model's visibility flag
                                    // and a uiProduct. Without product info, no date field is
                                    // shown even if the flag is set.
                                    if (uiState.isExpirationDateVisible
                                        && uiState.product?.uiProduct != null
                                    ) {
                                        Spacer(
                                            modifier = Modifier
                                                .height(
                                                    AppTheme.dimens.offset.dp8
                                                )
                                        )

                                        // The date and its error flag come from uiState, and each
                                        // edit is posted as ExpirationDateChange. The field does
                                        // not keep its own copy of the date.
                                        ExpirationDateInput(
                                            uiState.expirationDate,
                                            { newExpirationDate ->
                                                postEvent(MarkdownDetailUIEvent.ExpirationDateChange(newExpirationDate))
                                            },
                                            uiState.expirationDateError
                                        )
                                    }

                                    // This spacer is drawn even when no product is loaded yet.
                                    Spacer(
                                        modifier = Modifier
                                            .height(
                                                AppTheme.dimens.offset.dp8
                                            )
                                    )

                                    // The quantity box needs only uiState.product, not uiProduct,
                                    // so it can show while the product info section above is
                                    // empty.
                                    uiState.product?.let {
                                        // Each callback from the box maps to one event. Deleting a
                                        // CIS or alcohol stamp, marking a CIS as not scanned and
                                        // restoring a stamp all go through the view model first,
                                        // which may then emit a route event.
                                        MarkdownDetailQuantityBox(
                                            markdownTypedProduct = it,
                                            quantityError = uiState.quantityError,
                                            onQuantityChange = { newQuantity ->
                                                postEvent(MarkdownDetailUIEvent.QuantityChange(newQuantity))
                                            },
                                            onQuantityErrorChange = { newQuantityError ->
                                                postEvent(MarkdownDetailUIEvent.QuantityErrorChange(newQuantityError))
                                            },
                                            onDelete = {
                                                postEvent(MarkdownDetailUIEvent.DeleteCisOrAlcoholStamp)
                                            },
                                            onCisNotScanned = {
                                                postEvent(MarkdownDetailUIEvent.CisNotScanned)
                                            },
                                            onRestore = {
                                                postEvent(MarkdownDetailUIEvent.RestoreAlcoholStamp)
                                            }
                                        )
                                    }

                                    // A bottom spacer so the last block does not sit directly
                                    // against the footer.
                                    Spacer(
                                        modifier = Modifier
                                            .height(
                                                AppTheme.dimens.offset.dp8
                                            )
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * This is the only place route events turn into navigation. Everything here takes the
     * navigator and router from composition locals and fails through currentOrThrow if they are
     * missing.
     */
    @Composable
    override fun HandleRouteEvents() {
        // The context is kept so the result effect for the restored stamp can resolve its dialog
        // strings.
        val context = LocalContext.current
        val activity = context.activity
        val router = LocalRouter.currentOrThrow
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow

        // System back posts the same BackClick as the toolbar arrow. The view model then decides
        // whether to emit Back, and the screen does not pop here on its own.
        BackHandler { postEvent(MarkdownDetailUIEvent.BackClick) }

        // The contract comes from the router. Only a successful result posts GkAuthSuccess; a
        // failed or cancelled result posts nothing, so the view model gets no event for it.
        val gkAuthLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isSuccessful ->
                if (isSuccessful) {
                    postEvent(MarkdownDetailUIEvent.GkAuthSuccess)
                }
            }
        )

        // Each result from a child screen or sheet is passed to the view model as its event (as the
        // result effects do); a restored stamp shows the dark-room dialog.
        ResultEffect<MarkdownDetailScanScreenResult> { result ->
            postEvent(MarkdownDetailUIEvent.DetailScanResult(result.scanData))
        }

        // The delete screen's scan data comes back as DetailScanDeleteResult, separate from the
        // add-scan result above.
        ResultEffect<MarkdownDetailScanDeleteScreenResult> { result ->
            postEvent(MarkdownDetailUIEvent.DetailScanDeleteResult(result.scanData))
        }

        // The count and expiration date chosen in the no-CIS sheet become a GenerateFakeCises
        // event.
        ResultEffect<NoCisBottomSheetResult> { result ->
            postEvent(MarkdownDetailUIEvent.GenerateFakeCises(result.count, result.expirationDate))
        }

        // The sheet sends back the CIS and the product that were passed in when it opened,
        // together with the chosen date, so the view model can match the date to that CIS.
        ResultEffect<NoExpirationDateBottomSheetResult> { result ->
            postEvent(
                MarkdownDetailUIEvent.AddExpirationDateToCis(result.cis, result.expirationDate, result.typedProduct)
            )
        }

        // The stamp result's content is not read. Any such result shows the same two-string dialog
        // through postMessage, and no event goes to the view model.
        ResultEffect<RestoreAlcoholStampScreenResult> {
            postMessage(
                UiMessage.SimpleDialog(
                    context.getString(ru.x5.mrm.resources.R.string.alcohol_stamp_sent_for_restore),
                    context.getString(ru.x5.mrm.resources.R.string.put_product_in_dark_room_and_continue_markdown)
                )
            )
        }

        // The handler is remembered, keyed on the navigator, the GK launcher and this screen, so
        // it is rebuilt only when one of them changes.
        val onHandleRouteEvent: (MarkdownDetailRouteEvent) -> Unit =
            remember(navigator, gkAuthLauncher, this) {
                { routeEvent ->
                    when (routeEvent) {
                        is MarkdownDetailRouteEvent.Back -> {
                            // Back pops without a result, so the caller gets no
                            // MarkdownDetailScreenResult on this path.
                            navigator.pop()
                        }

                        is MarkdownDetailRouteEvent.GkAuthScreen -> {
                            // The launcher is given Any() as its input.
                            gkAuthLauncher.launch(Any())
                        }

                        is MarkdownDetailRouteEvent.MarkdownCreated -> {
                            // Pops with a result stored under the canonical name of
                            // MarkdownDetailScreenResult. The result holds only the ids of the
                            // created markdowns, in order; for example, two created markdowns with
                            // ids a and b give [a, b]. The !! holds because a top-level class has
                            // a non-null canonical name.
                            pop(
                                navigator = navigator,
                                key = MarkdownDetailScreenResult::class.java.canonicalName!!,
                                result = MarkdownDetailScreenResult(
                                    routeEvent.createdMarkdowns.map { it.id }
                                )
                            )
                        }

                        is MarkdownDetailRouteEvent.RestoreAlcoholStamp -> {
                            // The four route event fields are copied into
                            // UiRestoreAlcoholStampData, and the screen slides up from the bottom.
                            // Its result is handled by the RestoreAlcoholStampScreenResult effect
                            // above.
                            navigator.push(
                                RestoreAlcoholStampScreen(
                                    UiRestoreAlcoholStampData(
                                        routeEvent.plu,
                                        routeEvent.name,
                                        routeEvent.categoryName,
                                        routeEvent.photoUrl
                                    )
                                ).withTransition(
                                    NodeTransition.SlideFromDownToUp
                                )
                            )
                        }

                        is MarkdownDetailRouteEvent.OpenDetailScan -> {
                            // The add-scan and delete-scan screens both take
                            // markdownDetailScanData from their route event and both slide up.
                            // Their results return through the two scan effects above.
                            navigator.push(
                                MarkdownDetailScanScreen(routeEvent.markdownDetailScanData).withTransition(
                                    NodeTransition.SlideFromDownToUp
                                )
                            )
                        }

                        is MarkdownDetailRouteEvent.OpenDetailScanDelete -> {
                            navigator.push(
                                MarkdownDetailScanDeleteScreen(
                                    routeEvent.markdownDetailScanData
                                ).withTransition(
                                    NodeTransition.SlideFromDownToUp
                                )
                            )
                        }

                        is MarkdownDetailRouteEvent.OpenNoCisBottomSheet -> {
                            // This sheet opens with no arguments. Its count and date return as
                            // NoCisBottomSheetResult.
                            navigator.showBottomSheet(NoCisBottomSheetWithExpirationDate())
                        }

                        is MarkdownDetailRouteEvent.OpenNoExpirationDateBottomSheet -> {
                            // The sheet gets the CIS and its typed product, and both come back
                            // unchanged in its result.
                            navigator.showBottomSheet(
                                NoExpirationDateBottomSheet(
                                    cis = routeEvent.cis,
                                    typedProduct = routeEvent.typedProduct
                                )
                            )
                        }
                    }
                }
            }
        // The handler is passed to the base class's RouteEventsEffect, which delivers the view
        // model's route events to it.
        RouteEventsEffect(onHandleRouteEvent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkdownDetailScreen> = object : Parcelable.Creator<MarkdownDetailScreen> {
            // Reads fields in exactly the order writeToParcel writes them: id string, typed
            // product, int flag, then the optional data. Any change to one method must be made in
            // the other too.
            override fun createFromParcel(source: Parcel): MarkdownDetailScreen {
                return MarkdownDetailScreen(
                    markdownBasketProductId = source.readString(),
                    markdownTypedProduct = source.readParcelable<MarkdownTypedProduct>(MarkdownDetailScreen::class.java.classLoader),
                    dataFromExpirationDatesKmp = if (source.readInt() == 0) {
                        null
                    } else {
                        // The data is read through its own CREATOR directly, with no class name in
                        // between, to match the direct writeToParcel call on the write side.
                        DataFromExpirationDatesKmp.CREATOR.createFromParcel(source)
                    }
                )
            }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<MarkdownDetailScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the three constructor fields in the order createFromParcel reads them. The null id
     * and null typed product are written as is, and the expiration-dates data uses the presence
     * flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(markdownBasketProductId)
            writeParcelable(markdownTypedProduct, flags)
            // presence flag for the optional expiration dates data
            if (dataFromExpirationDatesKmp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes the data directly, without a class name, so the reader has to call
                // DataFromExpirationDatesKmp.CREATOR itself.
                dataFromExpirationDatesKmp.writeToParcel(dest, flags)
            }
        }
    }
}

/**
 * Exposes only the expiration-dates entry point, as a NavigationNode, so callers outside can push
 * the screen without seeing its type.
 */
fun markdownDetailScreenFromExpirationDates(dataFromExpirationDatesKmp: DataFromExpirationDatesKmp): NavigationNode =
    MarkdownDetailScreen(dataFromExpirationDatesKmp)

/**
 * A date field with two error sources: an error flag passed in by the caller and a local check of
 * the date against today. Date changes are passed up through onDateChange and not stored here.
 */
@Composable
internal fun ExpirationDateInput(
    expirationDate: LocalDate?,
    onDateChange: (LocalDate?) -> Unit,
    expirationDateError: Boolean,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // The caller's error flag turns into its own message. When the flag is false, this text is
    // null and the local check decides.
    val expirationDateErrorText =
        if (expirationDateError) stringResource(R.string.markdown__expiration_date_error_text) else null
    val checkExpirationDateErrorText = stringResource(ru.x5.mrm.resources.R.string.remaining_shelf_life_not_allow_product_to_be_markdown_by_expiration_date)
    // Дата, наступившая сегодня или раньше, не позволяет уценку по сроку годности
    val errorExpirationDateField by remember(expirationDate) {
        // The block reads no snapshot state, so its value is computed again only when
        // expirationDate changes the remember key, using LocalDate.now() at that moment.
        derivedStateOf {
            expirationDate
                ?.let { date -> LocalDate.now().let { date.isBefore(it) || date == it } }
                ?.takeIf { it }
                ?.run { checkExpirationDateErrorText }
        }
    }
    DateTextField(
        modifier = modifier.padding(horizontal = AppTheme.dimens.offset.side),
        date = expirationDate,
        onDateChange = onDateChange,
        labelText = stringResource(R.string.markdown__expiration_date_label),
        errorText = expirationDateErrorText ?: errorExpirationDateField,
        decorationType = AppTextFieldDefaults.DecorationType.FILLED,
        keyboardActions = remember(focusManager) {
            // Pressing Done only clears focus and does not post any event itself.
            KeyboardActions(onDone = { focusManager.clearFocus() })
        },
    )
}
