/*
 * Shows counting for one inventory position: a header with the position's name, PLU, unit, photo
 * and count, and a footer where the user enters a quantity. Each user action is posted as a
 * PositionCountingUIEvent to PositionCountingViewModel, starting with Init, which carries the
 * screen data. Content is drawn only once uiState.position is non-null. Route events from the view
 * model become navigation: a plain pop, the GK auth activity contract, a pop that returns a
 * refresh result, or a pushed photo gallery. The screen is Parcelable by writing only its
 * PositionCountingScreenData, which the nested Creator reads back.
 */
package ru.x5.mrm.inventory.full.ui.positionCounting

import kotlinx.parcelize.parcelableCreator
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingRouteEvent
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingUIEvent
import ru.x5.mrm.inventory.full.ui.positionCounting.model.PositionCountingUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailFooter
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionHeaderData
import ru.x5.mrm.inventory.full.ui.detail.model.UiInventoryPosition

private val PositionCountingBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}

/**
 * Implementing ResultScreen lets BackAndUpdate hand a PositionCountingScreenResult to the screen
 * below, keyed by that result class's canonical name.
 */
class PositionCountingScreen(
    private val screenData: PositionCountingScreenData,
) : VMScreen<PositionCountingUIEvent, PositionCountingUIState, PositionCountingRouteEvent>(),
    ResultScreen<PositionCountingScreenResult> {

    /**
     * The Compose viewModel() helper scopes the instance to the current ViewModelStoreOwner, so
     * recomposition reuses the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            PositionCountingUIEvent,
            PositionCountingUIState,
            PositionCountingRouteEvent,
            *,
            > = viewModel<PositionCountingViewModel>()

    @Composable
    override fun ScreenContent() {
        // On dismissal uiMessage is cleared. That changes the key of the LaunchedEffect below, so
        // a later message can be shown again even if it equals the last one.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )

        // Runs again each time uiMessage changes. While it is null, nothing is shown.
        LaunchedEffect(uiMessage) {
            uiMessage?.run {
                uiMessageHostState.show(this)
            }
        }

        InitEffect {
            // Init passes the whole screen data so the view model can build the position. Until it
            // does, the scaffold body stays empty.
            postEvent(PositionCountingUIEvent.Init(screenData))
        }

        LoaderV2(isLoading) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState
                ),
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    val title = stringResource(R.string.goods)
                    val subTitle = "${stringResource(R.string.area)} ${screenData.areaNumber}"

                    AppTopBar(
                        title = title,
                        subtitle = subTitle,
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(PositionCountingUIEvent.BackClick) }
                            ) {
                                // Back is posted as a UI event rather than popping here, so
                                // navigation happens only through the route events the view model
                                // emits.
                                Icon(
                                    imageVector = Icons.Outlined.ArrowBack,
                                    contentDescription = null
                                )
                            }
                        },
                        elevation = AppTheme.elevations.none
                    )
                }
            ) { paddingValues ->
                val position = uiState.position
                // Applying the scaffold padding keeps the top-aligned header and the
                // bottom-aligned footer clear of the top bar.
                Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                    // With no position yet, neither header nor footer is composed, so no quantity
                    // can be entered or saved.
                    if (position != null) {
                        Header(
                            position,
                            { postEvent(PositionCountingUIEvent.PhotoClick) },
                            Modifier.align(Alignment.TopCenter).fillMaxWidth(),
                        )
                        // Quantity entered on the screen, seeded with the net weight
                        var currentQuantity by remember {
                            // The state is remembered without keys, so netWeight from the screen
                            // data seeds it only once. A null netWeight starts it at 0. After
                            // that, only the footer's change callback updates it.
                            mutableFloatStateOf(screenData.netWeight ?: 0f)
                        }
                        // Edit, Sum and Save all send the latest local quantity rather than a
                        // value held in the footer. The final true asks the footer to request
                        // input focus.
                        Footer(
                            position,
                            screenData.netWeight,
                            { quantity: Float? ->
                                currentQuantity = quantity ?: 0f
                                // The nullable input is first turned into a number, so clearing
                                // the field stores 0 and posts ChangeCurrentQuantity(0). The view
                                // model and the later Edit, Sum and Save calls therefore see the
                                // same value.
                                postEvent(PositionCountingUIEvent.ChangeCurrentQuantity(currentQuantity))
                            },
                            { postEvent(PositionCountingUIEvent.Edit(currentQuantity)) },
                            { postEvent(PositionCountingUIEvent.Sum(currentQuantity)) },
                            { postEvent(PositionCountingUIEvent.Save(currentQuantity)) },
                            Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                            true,
                        )
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if the composition does not provide the stack navigator or router,
        // so this screen must be hosted inside both.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val gkAuthContract = router.contractGKAuth()
        // Only a successful login is reported back, as GkAuthSuccess. A failed or cancelled login
        // posts nothing, and the screen stays as it was.
        val gkAuthLauncher = rememberLauncherForActivityResult(gkAuthContract) { isSuccess ->
            if (isSuccess) {
                viewModel.postEvent(PositionCountingUIEvent.GkAuthSuccess)
            }
        }
        // Login launches the contract with a throwaway Any() input. BackAndUpdate pops with
        // isUpdateDetail = true under the result's canonical class name, which the receiving
        // screen must use as its key. Gallery opens the given photo list at the given index and
        // slides in from the bottom.
        RouteEventsEffect(
            onEvent = { event ->
                when (event) {
                    is PositionCountingRouteEvent.Back -> navigator.pop()
                    is PositionCountingRouteEvent.Login -> gkAuthLauncher.launch(Any())
                    is PositionCountingRouteEvent.BackAndUpdate -> pop(
                        navigator = navigator,
                        key = PositionCountingScreenResult::class.java.canonicalName,
                        result = PositionCountingScreenResult(isUpdateDetail = true)
                    )

                    is PositionCountingRouteEvent.Gallery -> navigator.push(
                        GalleryScreen(
                            photoUrls = event.photos,
                            photoIndex = event.index
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Only screenData is written, and createFromParcel reads exactly that one object back. Any
     * state added to the screen outside screenData would not survive parcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        screenData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionCountingScreen> = Creator()
    }

    class Creator : Parcelable.Creator<PositionCountingScreen> {
        override fun createFromParcel(parcel: Parcel): PositionCountingScreen =
            PositionCountingScreen(parcelableCreator<PositionCountingScreenData>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<PositionCountingScreen?> = arrayOfNulls(size)
    }
}

/**
 * The header data is rebuilt only when position changes by equality. A null unit falls back to ST,
 * pluList is shown as the barcodes, and barcode taps do nothing on this screen.
 */
@Composable
private fun Header(
    position: UiInventoryPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LocalInventoryPositionDetailHeader(
        data = remember(position) {
            UiLocalInventoryPositionHeaderData(
                name = position.name,
                plu = position.plu,
                unit = position.unit ?: ProductUnit.ST,
                photoUrl = position.photoUrl,
                count = position.count,
                barcodes = position.pluList,
            )
        },
        onPhotoClick = onPhotoClick,
        onBarcodeClick = {},
        modifier = modifier,
    )
}

/**
 * The footer's entered quantity comes from netWeight, while the position's existing count is
 * passed separately as counted. Because the data is remembered by position alone, a new netWeight
 * is picked up only when position also changes.
 */
@Composable
private fun Footer(
    position: UiInventoryPosition,
    netWeight: Float?,
    onQuantityChange: (value: Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    LocalInventoryPositionDetailFooter(
        data = remember(position) {
            // A count of zero is treated like no count; both set isNewPosition. A null unit falls
            // back to ST, as in the header.
            UiLocalInventoryPositionFooterData(
                isNewPosition = position.count == null || position.count == 0F,
                unit = position.unit ?: ProductUnit.ST,
                quantity = netWeight,
                counted = position.count,
            )
        },
        onQuantityChange = onQuantityChange,
        onCorrectionClick = onCorrectionClick,
        onSumClick = onSumClick,
        onSaveClick = onSaveClick,
        modifier = modifier,
        requestFocus = requestFocus,
    )
}
