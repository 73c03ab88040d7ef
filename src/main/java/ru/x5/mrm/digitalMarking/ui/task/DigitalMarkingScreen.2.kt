/*
 * Shows the digital-marking check task in Compose and ties it to DigitalMarkingViewModel through
 * events and state. ScreenContent posts Init on each resume and sends hardware scans as ScanResult
 * events. It draws the uiStatusCises list and posts Scan, Complete and BackClick from the footer
 * and top bar. HandleRouteEvents turns each route event into a navigator push or pop, or into an
 * activity-result launch whose result comes back as a new event. The Parcelable part stores no
 * state, so a restored screen is a fresh instance that reloads through Init.
 */
package ru.x5.mrm.digitalMarking.ui.task

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.BackdropScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.digitalMarking.ui.checkProduct.CheckProductScreen
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingRouteEvent
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingUiEvent
import ru.x5.mrm.digitalMarking.ui.task.model.DigitalMarkingUiState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.detail.writeOffGkDocumentDetailScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The three type arguments bind the screen to its UI event, UI state and route event types.
 * postEvent, postError, uiState, isLoading, uiMessage and RouteEventsEffect are used unqualified
 * here and are not declared in this class.
 */
class DigitalMarkingScreen : VMScreen<DigitalMarkingUiEvent, DigitalMarkingUiState, DigitalMarkingRouteEvent>() {
    @Composable
    override fun getViewModel(): DigitalMarkingViewModel {
        // viewModel() is scoped to the current ViewModelStoreOwner, so recomposition reuses the
        // same instance. The concrete class is inferred from the declared return type.
        return viewModel()
    }

    @Composable
    override fun HandleRouteEvents() {

        // currentOrThrow fails fast when the composition provides no navigator or router, instead
        // of passing on a null.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is needed only to read the scanner title string when the scan route event
        // arrives.
        val activity = LocalContext.current.getActivity()
        // The launcher is registered during composition, so it is ready before any route event
        // launches it. A null or empty result is dropped, and only the first barcode of a
        // non-empty list is forwarded.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
            barcodes?.takeIf { it.isNotEmpty() }?.let { postEvent(DigitalMarkingUiEvent.ScanResult(it.first())) }
        }
        // Only a true result posts GkAuthSuccess. A cancelled or failed login posts nothing, so
        // the view model sees no change.
        val openGkAuth =
            rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
                if (isSuccess) {
                    viewModel.postEvent(event = DigitalMarkingUiEvent.GkAuthSuccess)
                }
            }

        // Each route event the view model emits is handled once here. Navigation runs only from
        // this effect, not from the view model.
        RouteEventsEffect { event ->
            when (event) {
                is DigitalMarkingRouteEvent.Back ->
                    navigator.pop()

                is DigitalMarkingRouteEvent.LoginGk ->
                    openGkAuth.launch(Any())

                is DigitalMarkingRouteEvent.OpenScan -> {
                    // The camera scanner accepts only DATA_MATRIX codes and has its beep turned
                    // off. Its result comes back through the openScan callback as a ScanResult
                    // event.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            beepDelivery = false,
                            formats = listOf(UiBarcodeFormat.DATA_MATRIX),
                            title = activity.getString(R.string.scan_datamatrix_or_alcohol_mark)
                        )
                    )
                }

                is DigitalMarkingRouteEvent.OpenCheckProduct -> {
                    // The event carries the data for the check screen, so this screen passes
                    // nothing else along.
                    navigator.push(CheckProductScreen(event.screenData))
                }

                is DigitalMarkingRouteEvent.OpenGallery -> {
                    // The gallery opens at the given position within the photo list and slides in
                    // from the bottom instead of using the default transition.
                    navigator.push(
                        GalleryScreen(
                            event.photos,
                            event.position
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is DigitalMarkingRouteEvent.OpenWriteOffGkDetail -> {
                    // Popping first replaces this screen with the document detail. Back from the
                    // detail therefore goes to the screen below this one, not back here.
                    navigator.pop()
                    navigator.push(writeOffGkDocumentDetailScreen(event.documentId))
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Init is posted on every resume, not only the first. Returning from a pushed screen or an
        // activity result therefore reloads the state.
        ResumeEffect {
            postEvent(DigitalMarkingUiEvent.Init)
        }
        // Hardware scanning is off while isLoading is true, so no scan reaches the view model
        // during a load. Scan errors go to postError rather than becoming UI events.
        HardwareBarcodeScanner(
            onScanResult = { barcode -> postEvent(DigitalMarkingUiEvent.ScanResult(barcode as UiBarcode)) },
            onScanError = ::postError,
            scanEnabled = !isLoading,
        )

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage to null, which stops the LaunchedEffect
                // below from showing it again.
                val messageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // Keying on uiMessage restarts the effect whenever a new message object arrives. A
                // null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.showMessage(it) }
                }
                val topBarState = rememberAppTopBarState()

                // LoaderV2 wraps the whole scaffold, so the loader state comes from the same
                // isLoading flag that turns off hardware scanning.
                LoaderV2(isShow = isLoading) {

                    AppScaffold(
                        modifier = Modifier,
                        state = rememberAppScaffoldState(hostState = messageHostState),
                        containerColor = AppTheme.colors.background5,
                        bottomBar =
                            { AppFooterBar() {
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The scan button is enabled only when the list is non-empty.
                                    // The Complete button has no enabled condition.
                                    val hasSelection: Boolean = uiState.uiStatusCises.isNotEmpty()
                                    AppTextButton(
                                        onClick = { postEvent(DigitalMarkingUiEvent.Scan) },
                                        enabled = hasSelection,
                                        content = {
                                            Icon(
                                                painter = painterResource(id = R.drawable.ic_app_scan_control),
                                                contentDescription = null,
                                                tint = AppTheme.colors.buttonTextPrimary
                                            )
                                        }
                                    )
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    // weight(1F) gives the Complete button all the row width left
                                    // after the scan icon and the spacer.
                                    AppPrimaryButton(
                                        onClick = { postEvent(DigitalMarkingUiEvent.Complete) },
                                        text = stringResource(R.string.complete),
                                        modifier = Modifier.weight(1F)
                                    )
                                }
                            }
                            }
                    )
                    { paddingValues ->
                        BackdropScaffold(
                            topBar = {
                                AppTopBar(
                                    state = topBarState,
                                    title = stringResource(R.string.task),
                                    subtitle = stringResource(R.string.state_marking_check),
                                    backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                    titleColor = AppTheme.colors.textWhite,
                                    subtitleColor = AppTheme.colors.textWhiteSecondary,
                                    iconColor = AppTheme.colors.iconWhite,
                                    elevation = AppTheme.elevations.none,
                                    navigationIcon =
                                        {
                                            IconButton(onClick = { postEvent(DigitalMarkingUiEvent.BackClick) }) {
                                                Icon(
                                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                                    contentDescription = null,
                                                    tint = AppTheme.colors.buttonTextPrimary
                                                )
                                            }
                                        }
                                )
                            },
                            background = {},
                            body = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(
                                            color = AppTheme.colors.surface
                                        )
                                ) {
                                    // The header column takes its natural height, and the list box
                                    // below it takes the rest through weight(1f).
                                    Column {
                                        //HEADER
                                        Column(
                                            modifier = Modifier
                                                .padding(
                                                    horizontal = AppTheme.dimens.offset.side,
                                                    vertical = AppTheme.dimens.offset.dp4
                                                )
                                        ) {
                                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                            Text(
                                                stringResource(R.string.needs_to_be_done),
                                                style = AppTheme.typography.caption,
                                                color = AppTheme.colors.textSecondary
                                            )
                                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
                                            Text(
                                                stringResource(R.string.scan_digital_labeling_products_from_list_below),
                                                style = AppTheme.typography.body1,
                                                color = AppTheme.colors.textPrimary
                                            )
                                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
                                        } //HEADER

                                        //LIST
                                        Box(modifier = Modifier.weight(1f)) {
                                            // The divider start offset lines up dividers past the
                                            // item image. For example, with side = 16.dp and
                                            // imageM = 40.dp it is 2 * 16 + 40 = 72.dp.
                                            val positionDividerPadding: Dp =
                                                2 * AppTheme.dimens.offset.side + AppTheme.dimens.size.imageM

                                            // The header item is empty but has a fixed key. List
                                            // items are keyed by plu, so every entry in
                                            // uiStatusCises must have a distinct plu, because
                                            // LazyColumn rejects duplicate keys.
                                            LazyColumn {
                                                //HEADER
                                                item(key = "PRODUCT_LIST_HEADER") {
                                                }//HEADER

                                                //LIST ITEMS
                                                items(
                                                    items = uiState.uiStatusCises,
                                                    key = { "PRODUCT_LIST_ITEM_${it.plu}" }
                                                ) {
                                                    // The screen itself is passed in so each row can
                                                    // post events through the same screen instance.
                                                    DigitalMarkingScreenItem(
                                                        item = it,
                                                        abstractMarkingScreen = this@DigitalMarkingScreen,
                                                        positionDividerStartPadding = positionDividerPadding
                                                    )
                                                }//LIST ITEMS
                                            }
                                        } //LIST
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            gesturesEnabled = false,
                            backLayerBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                            frontLayerShape = AppTheme.shapes.large,
                            frontLayerBackgroundColor = AppTheme.colors.background5,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Only the constant 1 is written, and no screen state goes into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<DigitalMarkingScreen> {
        override fun createFromParcel(parcel: Parcel): DigitalMarkingScreen {
            // The int is read back so the parcel position matches what writeToParcel wrote, then a
            // new empty screen is returned.
            parcel.readInt()
            return DigitalMarkingScreen()
        }

        /**
         * The array holds only nulls and is filled by the framework when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<DigitalMarkingScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigitalMarkingScreen> = Creator()
    }
}
