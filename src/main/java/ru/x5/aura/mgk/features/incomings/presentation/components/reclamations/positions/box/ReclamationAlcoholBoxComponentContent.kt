package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent

private val MARK_IMAGE_HEIGHT = 100.dp
private val NULL_SENTINEL = ByteArray(0)

@Composable
fun ReclamationAlcoholBoxComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Only an AlcoholBoxRoute is valid here; any other route type throws during composition.
        // The cast is redone only when route changes.
        val compositeRoute =
            remember(route) { route as? IncomingModuleRoute.AlcoholBoxRoute ?: error("") }
        val screenState by stateFlow.collectAsState()
        val isSaveVisible by isSaveButtonVisibleFlow.collectAsState()

        // A null image stays null and no bitmap is passed; otherwise the bytes are converted on
        // each recomposition.
        val factImage by mark.wareImage.collectAsState()

        // Acceptance is enabled only when the request settings are not standard acceptance. Taking
        // a photo for a claim does nothing on this screen.
        ReclamationAlcoholBoxScreen(
            modifier = modifier,
            state = screenState,
            factImage = factImage?.asImageBitmap(),
            requestSettings = compositeRoute.requestSettings,
            wasMarkAdded = wasMarkAdded,
            wasRequestSent = wasRequestSent,
            isSaveButtonVisible = isSaveVisible,
            onBackClick = ::onBackClick,
            isAcceptanceEnabled = !compositeRoute.requestSettings.isStandardAcceptance,
            scannerProvider = { createScannerArea(Modifier.matchParentSize(), ::onCodeFound) },
            onErrorDismissClick = ::onErrorDismissClick,
            onWareInputChanged = ::onWareModify,
            onWareClick = ::onWareClick,

            onCountChange = ::onCountChange,
            onMinusClick = ::onMinusClick,
            onPlusClick = ::onPlusClick,
            onCheckClick = ::onCheckClick,
            onAddWareClick = ::onAddWareClick,
            onAddMarkClick = ::onAddMarkClick,
            onScanAgainClick = ::onScanAgainClick,
            onAddExpiredClick = ::onAddExpiredClick,
            onAddNoMarkClick = ::onAddNoMarkClick,
            onSendRequestClick = ::onSendRequestClick,
            onMakePhotoForClaimClick = { /* no-op */ },
            productBarcodesScannerProvider = { modifier1, onFound ->
                createWareBarcodesScanner(
                    modifier = modifier1,
                    onCodeFound = onFound,
                )
            },
            onCloseScreen = ::onCloseScreen,
        ) {
            // The finish hook runs before the screen is popped.
            invokeOnFinish()
            popBack()
        }
    }
}
