/*
 * Shows one inventory position for counting, with a header for name, PLU, photo and barcodes and a
 * footer where the counted quantity is entered and then edited, summed or saved.
 * PositionCountingScreen posts its constructor arguments to the view model as an Init event. It
 * then renders uiState.position through Header and either Footer or FooterWithQuantum, and turns
 * each user action into a PositionCountingUIEvent. Navigation runs the other way: the view model
 * emits route events, and HandleRouteEvents turns them into pops, pushes, a bottom sheet or the GK
 * auth activity. The screen's arguments are written to and read from a Parcel in one fixed order.
 */
package ru.x5.mrm.inventory.local.ui.positionCounting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailFooter
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailHeader
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailWithQuantumFooter
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterWithQuantumData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionHeaderData
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionBarcodesBottomSheet
import ru.x5.mrm.inventory.local.ui.detail.InventoryLocalDetailSourceType
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingRouteEvent
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingUIEvent
import ru.x5.mrm.inventory.local.ui.positionCounting.model.PositionCountingUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.product.locations.ui.locationsScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.resources.R

/**
 * Builds the header data from the position and passes the callbacks through unchanged. A null
 * onLocationClick is handed on as is, and ScreenContent passes null when the config hides
 * locations.
 */
@Composable
internal fun Header(
  position: UiInventoryPosition,
  onPhotoClick: () -> Unit,
  onBarcodeClick: () -> Unit,
  onLocationClick: (() -> Unit)?,
  modifier: Modifier = Modifier,
) {
  // Rebuilt only when position changes.
  val headerData = remember(position) {
    // A position with no unit is shown as ProductUnit.ST. pluList feeds the barcode list that
    // onBarcodeClick leads to.
    UiLocalInventoryPositionHeaderData(
      name = position.name,
      plu = position.plu,
      unit = position.unit ?: ProductUnit.ST,
      photoUrl = position.photoUrl,
      count = position.count,
      barcodes = position.pluList,
    )
  }
  // The arguments are positional, so they must follow LocalInventoryPositionDetailHeader's
  // parameter order, with onLocationClick placed after modifier.
  LocalInventoryPositionDetailHeader(headerData, onPhotoClick, onBarcodeClick, modifier,
      onLocationClick)
}

/**
 * Footer for positions counted in plain units. netWeight goes into the footer data as the
 * quantity, and the user's edits come back through onQuantityChange.
 */
@Composable
internal fun Footer(
  position: UiInventoryPosition,
  netWeight: Float?,
  onQuantityChange: (quantity: Float?) -> Unit,
  onCorrectionClick: () -> Unit,
  onSumClick: () -> Unit,
  onSaveClick: () -> Unit,
  modifier: Modifier = Modifier,
  requestFocus: Boolean = false,
) {
  // Keyed on position alone, so a new netWeight is not picked up until position changes. A
  // position is new while nothing has been counted yet, meaning count is null or 0.
  val footerData = remember(position) {
    UiLocalInventoryPositionFooterData(
      isNewPosition = (position.count == null || position.count == 0f),
      unit = position.unit ?: ProductUnit.ST,
      quantity = netWeight,
      counted = position.count
    )
  }
  LocalInventoryPositionDetailFooter(footerData, onQuantityChange, onCorrectionClick, onSumClick,
      onSaveClick, modifier, requestFocus)
}

/**
 * Footer for positions that have a quantum, where pieces and quantums are entered separately.
 * netWeight is the piece value and countedQuantum is the quantum count taken from state.
 */
@Composable
internal fun FooterWithQuantum(
  position: UiInventoryPosition,
  countedQuantum: Int?,
  netWeight: Float?,
  onQuantityChange: (quantity: Float?) -> Unit,
  onQuantumChange: (quantum: Int?) -> Unit,
  onCorrectionClick: () -> Unit,
  onSumClick: () -> Unit,
  onSaveClick: () -> Unit,
  modifier: Modifier = Modifier,
  requestFocus: Boolean = false,
)
{
  // Keyed on position alone, like Footer, so a changed countedQuantum or netWeight does not reach
  // footerData until position changes. The caller must only use this footer when position.quantum
  // is non-null, and ScreenContent checks that before choosing it.
  val footerData = remember(position) {
    UiLocalInventoryPositionFooterWithQuantumData(
      isNewPosition = (position.count == null || position.count == 0f),
      unit = position.unit ?: ProductUnit.ST,
      piece = netWeight,
      quantum = position.quantum!!,// по идее не должно быть null
      countedQuantum = countedQuantum,
      counted = position.count
    )
  }
  LocalInventoryPositionDetailWithQuantumFooter(footerData, onQuantityChange, onQuantumChange,
      onCorrectionClick, onSumClick, onSaveClick, modifier, requestFocus)
}

/**
 * positionId and searchPlu may be null, and netWeight seeds the entered quantity. isNewPosition is
 * sent both in Init and in every Save event.
 */
class PositionCountingScreen(
    private val positionId: Long?,
    private val netWeight: Float?,
    private val docNumber: String,
    private val sourceType: InventoryLocalDetailSourceType,
    private val isNewPosition: Boolean,
    private val inventoryId: Long,
    private val searchPlu: String?
) : VMScreen<PositionCountingUIEvent, PositionCountingUIState, PositionCountingRouteEvent>() {

    /**
     * Gets PositionCountingViewModel through the Compose viewModel() helper, so it is scoped to
     * the current ViewModelStoreOwner rather than recreated on recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PositionCountingUIEvent, PositionCountingUIState, PositionCountingRouteEvent, *> =
        viewModel<PositionCountingViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // Both lookups throw when the screen is composed without a stack navigator or router in
        // scope.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // Only a successful GK auth result is forwarded. A failed result posts nothing, so the
        // view model receives no event for it.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
            if (isSuccess) {
                viewModel.postEvent(PositionCountingUIEvent.GkAuthSuccess)
            }
        }
        // System back is turned into BackClick instead of popping directly, and the top bar button
        // posts the same event. This lets the view model decide when to leave, and the actual pop
        // happens on the Back route event.
        BackHandler {
            postEvent(PositionCountingUIEvent.BackClick)
        }
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is PositionCountingRouteEvent.Back -> {
                    navigator.pop()
                }
                is PositionCountingRouteEvent.Login -> {
                    // Starts the GK auth activity, and its result returns through the launcher
                    // callback above.
                    openGkAuth.launch(Any())
                }
                is PositionCountingRouteEvent.OpenLocation -> {
                    // Opens locations for the PLU carried by the route event, with the screen
                    // sliding up from the bottom.
                    navigator.push(
                        locationsScreen(routeEvent.plu).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
                is PositionCountingRouteEvent.OpenPluList -> {
                    // The barcode list is shown as a bottom sheet over this screen rather than
                    // pushed as a new screen.
                    navigator.showBottomSheet(
                        LocalInventoryPositionBarcodesBottomSheet(
                            pluList = routeEvent.pluList
                        )
                    )
                }
                is PositionCountingRouteEvent.Gallery -> {
                    // The gallery opens on routeEvent.index within routeEvent.photos.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = routeEvent.photos,
                            photoIndex = routeEvent.index
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing sets uiMessage back to null, so a message that is set again changes the key
        // of the effect below and is shown again.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )
        // Restarts whenever uiMessage changes and shows it when it is non-null. A null value only
        // cancels the previous run.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageHostState.show(uiMessage!!)
            }
        }
        // Hands the view model every screen argument it needs to find or create the position.
        InitEffect {
            postEvent(
                PositionCountingUIEvent.Init(
                    positionId = positionId,
                    sourceType = sourceType,
                    docNumber = docNumber,
                    isNewPosition = isNewPosition,
                    inventoryId = inventoryId,
                    searchPlu = searchPlu
                )
            )
        }
        val configProvider = koinInject<RetailConfigProvider>()
        // remember has no key, so the flag is read once while the screen stays in composition and
        // later config changes are not picked up.
        val isVisibleLocation = remember {
            configProvider.getConfig(LocalInventoryConfig::class).isVisibleLocation
        }
        // isLoading from the base screen drives the loader that wraps the whole scaffold.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.local_inventory_position_title),
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    postEvent(PositionCountingUIEvent.BackClick)
                                }
                            ) {
                                Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                            }
                        },
                        elevation = AppTheme.elevations.none
                    )
                }
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Until the view model supplies a position, nothing is drawn below the top
                    // bar.
                    uiState.position?.let { position ->
                        Header(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .fillMaxWidth(),
                            position = position,
                            onPhotoClick = {
                                postEvent(PositionCountingUIEvent.PhotoClick)
                            },
                            onBarcodeClick = {
                                postEvent(PositionCountingUIEvent.OpenPluList)
                            },
                            onLocationClick = if (isVisibleLocation) {
                                (
                                        {
                                            // The location callback exists only when
                                            // isVisibleLocation is true. Otherwise Header receives
                                            // null.
                                            postEvent(PositionCountingUIEvent.OpenLocation)
                                        }
                                        )
                            } else null
                        )
                        // Holds the pieces entered so far, starting from netWeight. It survives
                        // recomposition and is rebuilt only if netWeight differs.
                        var currentQuantity by remember(netWeight) {
                            mutableStateOf(netWeight)
                        }
                        // The quantum footer is used only when the position has a quantum and the
                        // config hides locations. For example, quantum 10 with isVisibleLocation
                        // false gives FooterWithQuantum, while the same position with
                        // isVisibleLocation true gets the plain Footer.
                        if (position.quantum != null && !isVisibleLocation) {
                            // The entered quantum count starts as null each time this branch
                            // enters composition, and no key resets it when the position changes.
                            var currentQuantum by remember {
                                mutableStateOf<Int?>(null)
                            }
                            // Each change posts both current values together. Edit, Sum and Save
                            // send quantums times position.quantum plus pieces, with a missing
                            // value counted as 0. For example, 3 quantums of 10 plus 2.5 pieces
                            // sends 32.5, and with nothing entered they send 0.
                            FooterWithQuantum(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                                position = position,
                                countedQuantum = uiState.countQuantum,
                                netWeight = netWeight,
                                onQuantityChange = {
                                    currentQuantity = it
                                    postEvent(
                                        PositionCountingUIEvent.ChangeCurrentQuantity(
                                            countPiece = currentQuantity,
                                            countQuantum = currentQuantum
                                        )
                                    )
                                },
                                onQuantumChange = {
                                    currentQuantum = it
                                    postEvent(
                                        PositionCountingUIEvent.ChangeCurrentQuantity(
                                            countPiece = currentQuantity,
                                            countQuantum = currentQuantum
                                        )
                                    )
                                },
                                onCorrectionClick = {
                                    val newQuantity =
                                        currentQuantum?.let { it * (uiState.position?.quantum?.toFloat()
                                            ?: 0f)
                                        } ?: 0f
                                    postEvent(
                                        PositionCountingUIEvent.Edit(
                                            newQuantity + (currentQuantity ?: 0f)
                                        )
                                    )
                                },
                                onSumClick = {
                                    val newQuantity =
                                        currentQuantum?.let { it * (uiState.position?.quantum?.toFloat()
                                            ?: 0f)
                                        } ?: 0f
                                    postEvent(
                                        PositionCountingUIEvent.Sum(
                                            newQuantity + (currentQuantity ?: 0f)
                                        )
                                    )
                                },
                                onSaveClick = {
                                    val newQuantity =
                                        currentQuantum?.let { it * (uiState.position?.quantum?.toFloat()
                                            ?: 0f)
                                        } ?: 0f
                                    postEvent(
                                        PositionCountingUIEvent.Save(
                                            value = newQuantity + (currentQuantity ?: 0f),
                                            isNewPosition = isNewPosition
                                        )
                                    )
                                },
                            )
                        } else {
                            // The plain footer always posts countQuantum as null. Edit, Sum and
                            // Save are skipped entirely while currentQuantity is null, whereas the
                            // quantum footer sends 0 in that case.
                            Footer(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                                position = position,
                                netWeight = netWeight,
                                onQuantityChange = {
                                    currentQuantity = it
                                    postEvent(
                                        PositionCountingUIEvent.ChangeCurrentQuantity(
                                            countPiece = currentQuantity,
                                            countQuantum = null
                                        )
                                    )
                                },
                                onCorrectionClick = {
                                    currentQuantity?.let {
                                        postEvent(PositionCountingUIEvent.Edit(it))
                                    }
                                },
                                onSumClick = {
                                    currentQuantity?.let {
                                        postEvent(PositionCountingUIEvent.Sum(it))
                                    }
                                },
                                onSaveClick = {
                                    currentQuantity?.let {
                                        postEvent(
                                            PositionCountingUIEvent.Save(
                                                value = it,
                                                isNewPosition = isNewPosition
                                            )
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as a 0 or 1 presence flag, followed by the value only when
     * present. Parcel has no field names, so createFromParcel must read in exactly this order. For
     * example, a null positionId writes just 0, and the reader sees 0 and skips readLong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (positionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(positionId)
        }
        if (netWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(netWeight)
        }
        dest.writeString(docNumber)
        // The enum travels by name, so reading depends on valueOf finding that same constant name.
        dest.writeString(sourceType.name)
        // The boolean is written as 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (isNewPosition) 1 else 0)
        dest.writeLong(inventoryId)
        // writeString accepts null, so searchPlu needs no presence flag, and readString returns it
        // as null.
        dest.writeString(searchPlu)
    }

    /**
     * Parcelable looks for a static field named CREATOR, which is why the companion object carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<PositionCountingScreen> {
        override fun createFromParcel(parcel: Parcel): PositionCountingScreen {
            // readString()!! throws if docNumber or the sourceType name comes back null, and
            // valueOf throws for a name that matches no constant.
            return PositionCountingScreen(
                positionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                netWeight = if (parcel.readInt() == 0) null else parcel.readFloat(),
                docNumber = parcel.readString()!!,
                sourceType = InventoryLocalDetailSourceType.valueOf(parcel.readString()!!),
                isNewPosition = parcel.readInt() != 0,
                inventoryId = parcel.readLong(),
                searchPlu = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PositionCountingScreen?> {
            return arrayOfNulls(size)
        }
    }

}
