/*
 * Runs the screen for accepting one alcohol position of an arrival. It sends user actions to
 * AlcoholAcceptanceViewModel as UI events, draws that view model's state, and turns its route
 * events into navigation, scanner launches or GK authorization. Results from those launches come
 * back as further UI events, so all decisions stay in the view model. The inherited uiMessage and
 * isLoading are shared state: uiMessage is shown through a message host and cleared when
 * dismissed, and isLoading drives the loader and switches off the hardware scanner.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceUIState
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.AlcoholBoxAcceptanceScreen
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.AlcoholPackageAcceptanceScreen
import ru.x5.mrm.acceptance.ui.components.AlcoholAcceptanceHeaderView
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.R.drawable as drawables
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize builds the Parcelable implementation from the primary constructor, so the screen can
 * be saved and restored with its positionId and arrivalId.
 */
@Parcelize
class AlcoholAcceptanceScreen(
    private val positionId: String,
    private val arrivalId: Long,
) : VMScreen<AlcoholAcceptanceUIEvent, AlcoholAcceptanceUIState, AlcoholAcceptanceRouteEvent>() {

    /**
     * viewModel() takes no arguments here, so the view model gets the two ids only through the
     * Init event posted from ScreenContent.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<AlcoholAcceptanceUIEvent, AlcoholAcceptanceUIState, AlcoholAcceptanceRouteEvent, *> {
        return viewModel<AlcoholAcceptanceViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails if the navigator or router has not been provided above this screen.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is needed only to resolve the scanner's string resources when a scan route
        // event arrives.
        val activity: Activity = LocalContext.current.getActivity()

        // Only a true result posts GkLoginSuccess; a false result is dropped, so the view model
        // gets no event when authorization does not succeed.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isGkAuthSuccess ->
                if (isGkAuthSuccess) {
                    postEvent(AlcoholAcceptanceUIEvent.GkLoginSuccess)
                }
            }
        )

        // System back does not pop the stack directly; it posts the same BackClick as the top bar
        // cross and the footer button, and the pop happens only when the view model answers with
        // the BackClick route event.
        BackHandler { postEvent(AlcoholAcceptanceUIEvent.BackClick) }


        // A null or empty scan result is ignored, and only the first barcode of the list is
        // forwarded, so any extra codes are lost.
        val openScan = rememberLauncherForActivityResult(
            router.contractScan(),
            { it ->
                if (!it.isNullOrEmpty()) {
                    postEvent(AlcoholAcceptanceUIEvent.ScanResult(it.first()))
                }
            })

        // remember is keyed on the navigator, both launchers and the activity, so the handler
        // lambda is rebuilt only when one of them changes.
        RouteEventsEffect(remember(stackNavigator, openScan, activity, openGkAuth) {
            { routeEvent: AlcoholAcceptanceRouteEvent ->
                when (routeEvent) {
                    is AlcoholAcceptanceRouteEvent.BackClick -> {
                        // Leaves this screen and returns to the one below it on the stack.
                        stackNavigator.pop()
                    }
                    is AlcoholAcceptanceRouteEvent.OpenAlcoholBoxAcceptance -> {
                        // Opens box acceptance with the arrival, item, box and stamp carried by
                        // the route event.
                        stackNavigator.push(
                            AlcoholBoxAcceptanceScreen(
                                routeEvent.arrivalId, routeEvent.itemId, routeEvent.boxId, routeEvent.stamp
                            )
                        )
                    }
                    is AlcoholAcceptanceRouteEvent.GkLogin -> openGkAuth.launch(Any())
                    is AlcoholAcceptanceRouteEvent.OpenScan -> openScan.launch(
                        DefaultScannerActivityParameters(
                            false,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            description = activity.getString(R.string.scan_alcohol_position),
                            manualEnterDescription = activity.getString(R.string.enter_barcode_or_plu),
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode)
                        )
                    )
                    is AlcoholAcceptanceRouteEvent.OpenAlcoholPackageAcceptance -> {
                        // Opens package acceptance with the arrival, item and box, and no stamp.
                        stackNavigator.push(
                            AlcoholPackageAcceptanceScreen(
                                routeEvent.arrivalId, routeEvent.itemId, routeEvent.boxId
                            )
                        )
                    }
                    is AlcoholAcceptanceRouteEvent.DeleteStampOpenScan -> {
                        // Uses the same launcher and barcode formats as OpenScan but with a
                        // delete-stamp description and no manualEnterDescription, so that
                        // parameter keeps its default. The result arrives as the same ScanResult
                        // event, so telling the two scans apart is left to the view model.
                        openScan.launch(
                            DefaultScannerActivityParameters(
                                false,
                                barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                                description = activity.getString(R.string.scan_alcohol_position_delete_stamp),
                                invalidBarcodeMessage = activity.getString(R.string.invalid_barcode)
                            )
                        )
                    }
                }
            }
        })
    }

    @Composable
    override fun ScreenContent() {
        // Clearing uiMessage on dismiss changes the effect key below, so the next message is shown
        // even if it equals the last one.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

        // Relaunches whenever uiMessage changes; a null value shows nothing.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                // The null check cannot smart-cast a mutable property, hence the non-null
                // assertion.
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // The constant key runs this once each time the screen enters composition, so Init is sent
        // again if the screen leaves and re-enters composition.
        LaunchedEffect(true) {
            postEvent(AlcoholAcceptanceUIEvent.Init(arrivalId, positionId))
        }

        // Disabled while loading, so hardware scans are not posted while a request is in progress;
        // scanner errors go through postError.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(AlcoholAcceptanceUIEvent.HardwareScanResult(it)) },
            onError = { postError(it) },
            enabled = !isLoading
        )

        // LoaderV2 wraps the whole scaffold, so loading state is shown over the bar, the button
        // and the content alike.
        LoaderV2(isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.alcohol_acceptance_title),
                        navigationIcon = {
                            IconButton(onClick = { postEvent(AlcoholAcceptanceUIEvent.BackClick) }) {
                                // The cross closes the screen by posting BackClick, the same path
                                // as system back.
                                Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
                            }
                        }
                    )
                },
                bottomBar = {
                    AppFooterBar(
                        collapsedContent = {
                            AppPrimaryButton(
                                onClick = { postEvent(AlcoholAcceptanceUIEvent.BackClick) },
                                modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
                                text = stringResource(R.string.ready_state)
                            )
                        }
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = { postEvent(AlcoholAcceptanceUIEvent.OpenScan) }) {
                        // The button only posts OpenScan; the camera scanner starts only when the
                        // view model answers with the OpenScan route event.
                        Icon(
                            painterResource(drawables.scan),
                            null
                        )
                    }
                },
                content = {
                    uiState.wrapper?.alcohol?.let {
                        // Content appears only once both wrapper and alcohol are non-null; until
                        // then the body stays empty while the bars remain.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // The delete-mark action posts DeleteStamp, which can lead to the
                            // delete-stamp scan in HandleRouteEvents.
                            AlcoholAcceptanceHeaderView(
                                data = it.headerData,
                                onDeleteMarkClick = { postEvent(AlcoholAcceptanceUIEvent.DeleteStamp) }
                            )
                            Box(
                                modifier = Modifier
                                    .padding(top = AppTheme.dimens.offset.dp8)
                                    .background(AppTheme.colors.surface),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The field is editable only when isDateEdit is true, and a null
                                // date coming from it is ignored, so clearing the field sends no
                                // event.
                                DateTextField(
                                    modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
                                    date = it.date?.toLocalDate(),
                                    labelText = stringResource(R.string.valid_until),
                                    enabled = it.isDateEdit,
                                    onDateChange = { date ->
                                        date?.let { postEvent(AlcoholAcceptanceUIEvent.OnDateEditedEvent(date)) }
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }
    }

}
