/*
 * Shows a single position of a local inventory document and turns user actions and view-model
 * route events into navigation. ScreenContent first sends Init with the screen data. It then draws
 * a header and a footer from the UI state, and each user action posts a UI event to the view
 * model. The view model replies with route events, which HandleRouteEvents turns into a pop, a
 * returned result, a barcode sheet, the gallery, the locations screen or an auth activity. A
 * successful auth comes back as GkAuthSuccess. Only the screen data goes into a parcel.
 */
package ru.x5.mrm.inventory.local.v2.ui.position

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailFooter
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailHeader
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionBarcodesBottomSheet
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent.Back
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent.BarcodeList
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent.Gallery
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent.Location
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent.Login
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionRouteEvent.Result
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.BackClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.BarcodeClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.CorrectionClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.DeleteClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.GkAuthSuccess
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.Init
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.ProductPhotoClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.QuantityChanged
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.SaveClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIEvent.SumClick
import ru.x5.mrm.inventory.local.v2.ui.position.model.LocalInventoryDocumentPositionUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.product.locations.ui.locationsScreen
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.navigation.core.node.NavigationNode

/**
 * Typed by its UI event, UI state and route event models, and declares
 * LocalInventoryDocumentPositionScreenResult as the value it hands back when it closes with a
 * Result route event.
 */
class LocalInventoryDocumentPositionScreen(
    private val screenData: LocalInventoryDocumentPositionScreenData
) : VMScreen<LocalInventoryDocumentPositionUIEvent, LocalInventoryDocumentPositionUIState, LocalInventoryDocumentPositionRouteEvent>(),
    ResultScreen<LocalInventoryDocumentPositionScreenResult> {

    @Composable
    override fun getViewModel(): LocalInventoryDocumentPositionViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // System back does not pop directly. It posts BackClick so the view model decides, and the
        // screen only leaves when a Back or Result route event comes back.
        val onBack: () -> Unit = remember(this) { { postEvent(BackClick) } }
        BackHandler(onBackPressed = onBack)

        val gkAuthContract = router.contractGKAuth()
        // Only a successful auth reaches the view model as GkAuthSuccess. A false result is
        // dropped, so no event is posted.
        val openGkAuthResult = remember(this) {
            { isSuccess: Boolean -> if (isSuccess) viewModel.postEvent(GkAuthSuccess) }
        }
        // The launcher is registered during composition, so it has to be created on every
        // composition before any Login route event can launch it.
        val openGkAuth = rememberLauncherForActivityResult(gkAuthContract, openGkAuthResult)

        // Keyed on the navigator, the launcher and this screen, so the handler is rebuilt with
        // fresh references whenever any of them changes.
        val handleRoute: (LocalInventoryDocumentPositionRouteEvent) -> Unit = remember(navigator, openGkAuth, this) {
            { event ->
                when (event) {
                    is Back -> {
                        navigator.pop()
                    }

                    is Result -> {
                        // The result is stored under the result class's canonical name and carries
                        // inventoryId, plu and changedAction copied from the route event.
                        // canonicalName is non-null for a named top-level class, which is why the
                        // !! holds here.
                        pop(
                            navigator = navigator,
                            key = LocalInventoryDocumentPositionScreenResult::class.java.canonicalName!!,
                            result = LocalInventoryDocumentPositionScreenResult(
                                inventoryId = event.inventoryId,
                                plu = event.plu,
                                changedAction = event.changedAction
                            )
                        )
                    }

                    is BarcodeList -> {
                        // Barcodes are shown in a bottom sheet over this screen instead of being
                        // pushed as a new screen.
                        navigator.showBottomSheet(LocalInventoryPositionBarcodesBottomSheet(event.barcodeList))
                    }

                    is Gallery -> {
                        // The gallery receives the whole photo list, and event.index picks which
                        // photo it opens on.
                        navigator.push(
                            GalleryScreen(
                                photoUrls = event.photos,
                                photoIndex = event.index
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }

                    is Location -> {
                        // Opens the locations screen for the same PLU, sliding up from the bottom
                        // like the gallery.
                        navigator.push(
                            locationsScreen(event.plu).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }

                    is Login -> {
                        // A bare Any() is passed as the launch input. The outcome arrives through
                        // openGkAuthResult, not here.
                        openGkAuth.launch(Any())
                    }
                }
            }
        }

        // Route events emitted by the view model reach handleRoute from here. Without this call,
        // none of the navigation above would run.
        RouteEventsEffect(onEvent = handleRoute)
    }

    @Composable
    override fun ScreenContent() {
        // The view model gets the document and position it works on only through this Init event
        // carrying screenData.
        val onInit: () -> Unit = remember(this) { { postEvent(Init(screenData)) } }
        InitEffect(block = onInit)

        AppTheme {
            SystemUi {
                // Setting uiMessage back to null on dismiss changes the LaunchedEffect key below.
                // Because of that, a later message, even one equal to the last, is shown again
                // instead of being ignored.
                val onMessageKeyDismiss = remember(this) {
                    { _: UiMessage -> uiMessage = null }
                }

                val messageHostState = rememberUiMessageHostState(onDismiss = onMessageKeyDismiss)

                // Restarts whenever uiMessage changes. A non-null message is shown in the host,
                // and null dismisses whatever is showing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                        ?: messageHostState.dismiss()
                }

                val focusManager = LocalFocusManager.current

                // The loader wraps the whole scaffold and is driven only by isLoading from the
                // base screen.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = {
                            AppTopBar(
                                navigationIcon = {
                                    val onBackClick: () -> Unit = remember(focusManager, this) {
                                        {
                                            // Focus is dropped from whatever field holds it before
                                            // the event is posted, so the view model handles
                                            // BackClick with no field still being edited.
                                            focusManager.clearFocus()
                                            viewModel.postEvent(BackClick)
                                        }
                                    }

                                    IconButton(onClick = onBackClick) {
                                        Icon(
                                            painter = painterResource(R.drawable.ic_arrow_left),
                                            contentDescription = null
                                        )
                                    }
                                },
                                title = stringResource(R.string.local_inventory_position_title),
                                actions = {
                                    uiState.headerData?.let { header ->
                                        if (header.canBeDeleted) {
                                            // This handler is remembered only while the header
                                            // exists and canBeDeleted is true. Otherwise the
                                            // delete icon, and with it DeleteClick, is absent.
                                            val onDeleteClick: () -> Unit = remember(focusManager, this) {
                                                {
                                                    focusManager.clearFocus()
                                                    viewModel.postEvent(DeleteClick)
                                                }
                                            }

                                            IconButton(onClick = onDeleteClick) {
                                                Icon(
                                                    painter = painterResource(R.drawable.ic_trash_2),
                                                    contentDescription = null
                                                )
                                            }
                                        }
                                    }
                                },
                                elevation = AppTheme.elevations.none
                            )
                        },
                        bottomBar = {}
                    ) { padding ->
                        Box(
                            modifier = Modifier
                                .padding(padding)
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Nothing is drawn at the top until headerData is non-null. The header
                            // is pinned to the top of the same Box that holds the footer.
                            uiState.headerData?.let { header ->
                                val onProductPhotoClick: () -> Unit = remember(focusManager, this) {
                                    {
                                        focusManager.clearFocus()
                                        // Like every click handler on this screen, it clears focus
                                        // first and then only posts an event. Opening the gallery
                                        // happens later through a Gallery route event.
                                        postEvent(ProductPhotoClick)
                                    }
                                }

                                val onBarcodeClick: () -> Unit = remember(focusManager, this) {
                                    {
                                        focusManager.clearFocus()
                                        // BarcodeClick leads to the bottom sheet only when the
                                        // view model answers with a BarcodeList route event.
                                        postEvent(BarcodeClick)
                                    }
                                }

                                LocalInventoryPositionDetailHeader(
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .fillMaxWidth(),
                                    data = header,
                                    onPhotoClick = onProductPhotoClick,
                                    onBarcodeClick = onBarcodeClick
                                )
                            }

                            // The footer appears only while footerData is non-null and is pinned
                            // to the bottom of the Box.
                            uiState.footerData?.let { footer ->
                                val onQuantityChanged: (Float?) -> Unit = remember(this) {
                                    { qty: Float? -> postEvent(QuantityChanged(qty)) }
                                }

                                val onCorrectionClick: () -> Unit = remember(focusManager, this) {
                                    {
                                        focusManager.clearFocus()
                                        // Correction, sum and save all follow the same order:
                                        // clear focus, then post the matching event.
                                        postEvent(CorrectionClick)
                                    }
                                }

                                val onSumClick: () -> Unit = remember(focusManager, this) {
                                    {
                                        focusManager.clearFocus()
                                        postEvent(SumClick)
                                    }
                                }

                                val onSaveClick: () -> Unit = remember(focusManager, this) {
                                    {
                                        focusManager.clearFocus()
                                        postEvent(SaveClick)
                                    }
                                }

                                // Whether a change
                                // is saved is decided by the ViewModel when SaveClick arrives.
                                LocalInventoryPositionDetailFooter(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth(),
                                    data = footer,
                                    onQuantityChange = onQuantityChanged,
                                    onCorrectionClick = onCorrectionClick,
                                    onSumClick = onSumClick,
                                    onSaveClick = onSaveClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only screenData is written. createFromParcel reads it back with the same CREATOR, so any
        // field added to this screen must be written here and read there in the same order.
        screenData.writeToParcel(dest, flags)
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<LocalInventoryDocumentPositionScreen> {
        /**
         * Rebuilds the screen from its parcelled screen data alone. Its state comes back only
         * after Init is posted again with that data.
         */
        override fun createFromParcel(parcel: Parcel): LocalInventoryDocumentPositionScreen =
            LocalInventoryDocumentPositionScreen(
                LocalInventoryDocumentPositionScreenData.CREATOR.createFromParcel(parcel)
            )

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<LocalInventoryDocumentPositionScreen?> =
            arrayOfNulls(size)
    }
}

/**
 * Factory that exposes the screen as a NavigationNode, so callers can push it without depending on
 * the concrete screen class.
 */
fun localInventoryDocumentPositionScreen(
    screenData: LocalInventoryDocumentPositionScreenData
): NavigationNode {
    return LocalInventoryDocumentPositionScreen(screenData)
}
