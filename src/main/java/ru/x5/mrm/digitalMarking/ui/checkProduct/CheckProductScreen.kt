/*
 * Shows the result of checking a marked product and lets the user scan another mark. The screen is
 * built from a parcelable CheckProductScreenData, which is mapped into an Init event once on
 * start. Events flow one way: the UI posts CheckProductUiEvent values to the view model and draws
 * from uiState, isLoading and uiMessage. Navigation requests come back as CheckProductRouteEvent
 * and are handled in HandleRouteEvents, which pops the stack or starts the camera scanner or Gk
 * login contracts. Scans from the camera activity and from the hardware scanner both become the
 * same ScanResult event.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct

import ru.x5.mrm.composeResources.icon.Icon
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.ktx.toDefaultUpperCase
import ru.x5.mrm.digitalMarking.ui.checkProduct.mapper.UiMarkStatusMapper
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductRouteEvent
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductUiEvent
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.CheckProductUiState
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.UiDatamatrixInfo
import ru.x5.mrm.digitalMarking.ui.checkProduct.model.UiMarkStatus
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The screen's only own state is screenData, which is also the whole of what is written to and
 * read back from a Parcel.
 */
class CheckProductScreen(
    private val screenData: CheckProductScreenData,
) : VMScreen<CheckProductUiEvent, CheckProductUiState, CheckProductRouteEvent>() {

    /**
     * The view model comes from viewModel(), so it is scoped to the current ViewModelStoreOwner
     * and keeps its state across recompositions instead of being recreated with the screen.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<CheckProductUiEvent, CheckProductUiState, CheckProductRouteEvent, *> =
        viewModel<CheckProductViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is used only to resolve the scanner title string when OpenScan arrives.
        val context = LocalContext.current.activity
        // Both launchers are registered during composition, before RouteEventsEffect can launch
        // them. A null or empty result list posts nothing, and only the first of several results
        // is passed on.
        val contractScan =
            rememberLauncherForActivityResult(
                router.contractScan(),
            ) { results ->
                if (!results.isNullOrEmpty()) {
                    postEvent(CheckProductUiEvent.ScanResult(results.first()))
                }
            }

        // Only a true result posts GkAuthSuccess, so a false result leaves the screen unchanged
        // with no event.
        val contractGk =
            rememberLauncherForActivityResult(
                router.contractGKAuth(),
            ) { isAuth ->
                if (isAuth) {
                    postEvent(CheckProductUiEvent.GkAuthSuccess)
                }
            }
        RouteEventsEffect { event ->
            when (event) {
                // Back is the only route event that changes the navigation stack.
                CheckProductRouteEvent.Back -> navigator.pop()
                // The scanner is limited to DATA_MATRIX, and its result comes back through the
                // contractScan callback above.
                CheckProductRouteEvent.OpenScan ->
                    contractScan.launch(
                        DefaultScannerActivityParameters(
                            title =
                                context.getString(
                                    R.string.scan_datamatrix_or_alcohol_mark,
                                ),
                            barcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX),
                        ),
                    )

                // This contract is launched with a bare Any() as its input, and its Boolean result
                // goes to the contractGk callback.
                CheckProductRouteEvent.LoginGk ->
                    contractGk.launch(Any())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // onDismiss sets uiMessage back to null. Without that, setting the same message again
        // would not change the LaunchedEffect key and the message would not show a second time.
        val messageHostState =
            rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // The effect restarts on every change of uiMessage, and a null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                messageHostState.show(it)
            }
        }
        // Each screenData field is copied into UiDatamatrixInfo, and the raw status goes through
        // UiMarkStatusMapper to become a UiMarkStatus before the view model sees it.
        InitEffect {
            postEvent(
                CheckProductUiEvent.Init(
                    UiDatamatrixInfo(
                        plu = screenData.plu,
                        name = screenData.name,
                        message = screenData.message,
                        status = UiMarkStatusMapper(screenData.status),
                        photoUrl = screenData.photoUrl,
                    ),
                ),
            )
        }
        // While isLoading is true the hardware scanner is disabled, so a new scan cannot start
        // during a running request. Scanner errors go to postError rather than to the view model
        // as events.
        HardwareBarcodeScanner(
            enabled = !isLoading,
            onDetectedBarcode = {
                postEvent(CheckProductUiEvent.ScanResult(it))
            },
            onError = {
                postError(it)
            },
        )
        // The loader wraps the whole scaffold, so the loading indicator is shown over the entire
        // screen, bars included.
        LoaderV2(
            isShowLoading = isLoading,
        ) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(CheckProductUiEvent.BackClick) },
                            ) {
                                // The arrow only posts BackClick. The stack is popped only when a
                                // Back route event reaches HandleRouteEvents.
                                AppTheme.icons.x24.arrowBack.Icon(tint = AppTheme.colors.iconPrimary)
                            }
                        },
                        title = stringResource(R.string.checking_mark),
                        elevation = AppTheme.elevations.none,
                    )
                },
                backgroundColor = AppTheme.colors.background5,
                bottomBar = {
                    AppFooterBar(
                        collapsedContent = {
                            Row(modifier = Modifier.fillMaxSize().padding(horizontal = AppTheme.dimens.offset.side), Arrangement.Start, Alignment.CenterVertically) {
                                AppTextButton(
                                    onClick = { postEvent(CheckProductUiEvent.Scan) },
                                    modifier = Modifier,
                                    text = stringResource(R.string.scan),
                                )
                                // The spacer's width matches the side offset used as the row's
                                // horizontal padding.
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                // weight(1f) gives this button all the row width left over after
                                // the text button and the spacer.
                                AppSecondaryButton(
                                    modifier = Modifier.weight(1f),
                                    onClick = { postEvent(CheckProductUiEvent.ReadyClick) },
                                    text = stringResource(R.string.ready_state),
                                )
                            }
                        },
                    )
                },
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Before datamatrixInfo is set, all three card fields are null.
                    BaseProductCardV2(
                        productPhoto = uiState.datamatrixInfo?.photoUrl,
                        productName = uiState.datamatrixInfo?.name,
                        productPlu = uiState.datamatrixInfo?.plu,
                    )

                    // A title is shown only for SALE_FORBIDDEN. The icon and colour are positive
                    // only for SALE_ALLOWED, and any other status gets the warning icon in the
                    // negative colour. For example, while datamatrixInfo is still null the banner
                    // is negative, with no title and no text.
                    ContentBanner(
                        modifier = Modifier.background(AppTheme.colors.surface).padding(start = AppTheme.dimens.offset.side, top = 0.dp, end = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.side),
                        title = uiState.datamatrixInfo?.takeIf { it.status == UiMarkStatus.SALE_FORBIDDEN }
                            ?.let { stringResource(R.string.sale_prohibited).toDefaultUpperCase() },
                        text = uiState.datamatrixInfo?.message,
                        leftIcon = if (uiState.datamatrixInfo?.status == UiMarkStatus.SALE_ALLOWED)AppTheme.icons.x24.checkOutlined else AppTheme.icons.x24.warningTriangleOutlined,
                        color = if (uiState.datamatrixInfo?.status == UiMarkStatus.SALE_ALLOWED) AppTheme.colors.positive else AppTheme.colors.negative,
                    )
                }
            }
        }
    }

    /**
     * Returning zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only screenData is written, and CREATOR reads back exactly that, so any field added here
     * must also be read there in the same order.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        screenData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckProductScreen> {
            override fun createFromParcel(source: Parcel): CheckProductScreen {
                // The screen is rebuilt by delegating entirely to CheckProductScreenData.CREATOR,
                // which mirrors writeToParcel.
                return CheckProductScreen(CheckProductScreenData.CREATOR.createFromParcel(source))
            }

            // This returns an array of the requested size with every slot null, as
            // Parcelable.Creator requires.
            override fun newArray(size: Int): Array<CheckProductScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
