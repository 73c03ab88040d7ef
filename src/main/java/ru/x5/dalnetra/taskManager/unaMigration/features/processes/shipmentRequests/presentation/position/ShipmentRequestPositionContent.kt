/*
 * Renders the editing screen for one shipment request position in Compose, driven by an MVI
 * component's state. The Content extension takes the component's state, intent handler, route
 * handler and message host, and passes them to a private screen composable. That screen lays out a
 * top bar, a scrollable body with a header and an optional section for dates and defect, and a
 * footer with quantity and save actions. Each section gets its own UI data object built from the
 * same position model. Keyboard visibility and the focus of the two date fields decide when focus
 * is cleared and whether the footer is drawn.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__application_position
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__document_position

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position.ShipmentRequestPositionAdditional
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position.ShipmentRequestPositionFooter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position.ShipmentRequestPositionHeader
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position.UiShipmentRequestPositionAdditionalData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position.UiShipmentRequestPositionFooterData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.position.UiShipmentRequestPositionHeaderData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestPosition

/**
 * Entry point for the screen, called on the component. It reads the current state once per
 * recomposition and passes plain values and callbacks to the private content, so the lower
 * composables never touch the component directly.
 */
@Deprecated("")
@Composable
fun ShipmentRequestPositionComponent.Content() {
    // The scope opened here supplies uiState and messageHostState, which are both read inside the
    // lambda.
    ScreenMviComponentContent(component = this) {
        val uiState = this.uiState.value

        // The handler is remembered with the component as its key, so recompositions reuse one
        // handler object and a new one is made only when the component instance changes; the route
        // handler below follows the same rule.
        val handler: (ShipmentRequestPositionComponent.Intent) -> Unit =
            remember(this@Content) { ShipmentRequestPositionIntentHandler(this@Content) }
        val onRoute: (ShipmentRequestPositionComponent.Route) -> Unit =
            remember(this@Content) { ShipmentRequestPositionRouteHandler(this@Content) }

        ShipmentRequestPositionContent(
            uiState = uiState,
            onIntent = handler,
            onRoute = onRoute,
            messageHostState = messageHostState,
        )
    }
}

@Composable
private fun ShipmentRequestPositionContent(
    uiState: ShipmentRequestPositionComponent.State,
    onIntent: (ShipmentRequestPositionComponent.Intent) -> Unit,
    onRoute: (ShipmentRequestPositionComponent.Route) -> Unit,
    messageHostState: AuraMessageHostState,
) {

    // The focus manager is captured here because the effect below runs outside composition and
    // cannot read composition locals.
    val focusManager = LocalFocusManager.current
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // The keyboard counts as visible when the IME bottom inset is above zero pixels. For example,
    // a hidden keyboard gives an inset of 0, so the value is false.
    val keyboardIsVisible = ime.getBottom(density) > 0
    // The key is a Boolean, so this runs on first composition and then only when visibility flips.
    // Focus is cleared only on the change to hidden, or at start if the keyboard is already
    // hidden.
    LaunchedEffect(keyboardIsVisible) {
        // Отслеживаем состояние клавиатуры, чтобы сбросить фокус
        if (!keyboardIsVisible) {
            focusManager.clearFocus()
        }
    }

    // The top bar and snackbar host are always drawn. The body is drawn only when the state holds
    // a position, so a null position leaves an empty area under the bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            TopBar(
                uiState = uiState,
                onBackButtonClick = {
                    onRoute(ShipmentRequestPositionComponent.Route.Back)
                },
                onDeleteClick = {
                    onIntent(ShipmentRequestPositionComponent.Intent.DeleteClick)
                },
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) },
    ) { paddingValues ->
        uiState.position?.let { position ->
            val productionDateFieldInteractionSource = remember { MutableInteractionSource() }
            // These interaction sources are remembered here and passed to the date fields in
            // PositionAdditional, which lets this screen observe their focus. When that section is
            // replaced by the spacer, nothing emits focus events, so both states stay false.
            val productionDateFieldFocusedState =
                productionDateFieldInteractionSource.collectIsFocusedAsState()

            val expirationDateFieldInteractionSource = remember { MutableInteractionSource() }
            val expirationDateFieldFocusedState =
                expirationDateFieldInteractionSource.collectIsFocusedAsState()

            // This restarts each time either date field gains or loses focus. The State holders
            // are passed rather than their values, so clearDateFieldErrors reads the latest focus when
            // it runs.
            LaunchedEffect(
                key1 = productionDateFieldFocusedState.value,
                key2 = expirationDateFieldFocusedState.value,
            ) {
                clearDateFieldErrors(
                    productionDateFieldFocusedState = productionDateFieldFocusedState,
                    onIntent = onIntent,
                    expirationDateFieldFocusedState = expirationDateFieldFocusedState
                )

            }

            // This is true only while a date field has focus and the keyboard is up. For example,
            // production field focused and inset above 0 gives true, and the footer is left out.
            // The same field focused with the keyboard hidden gives false.
            val isActiveAdditionalFields =
                (productionDateFieldFocusedState.value || expirationDateFieldFocusedState.value) && keyboardIsVisible

            // The outer column stacks the scrollable body above the footer and paints the whole
            // area with the theme's onPrimary colour.
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize()
                    .background(HaloTheme.colors.onPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // weight(1f) gives the body all the height the footer does not use, and the body
                // scrolls when its content is taller than that.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // A photo click only sends an intent; the header does not open anything
                    // itself.
                    PositionHeader(
                        data = position,
                        onPhotoClick = { onIntent(ShipmentRequestPositionComponent.Intent.PhotoClick) },
                        modifier = Modifier.fillMaxWidth()
                            .padding(top = HaloTheme.spacings.m2),
                    )
                    // The editable section is dropped only when all three edit flags are false; if
                    // any one is true, the section is shown. The footer's requestFocus argument
                    // repeats this exact condition, so both always agree.
                    if (position.expirationDateCanBeEdited.not() && position.expirationTimeCanBeEdited.not() && position.defectCanBeChanged.not()) {
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
                    } else {
                        // Field errors come straight from the screen state, not from the position,
                        // so the state alone controls the error display.
                        PositionAdditional(
                            data = position,
                            onProductionDateTimeChange = { onIntent(ShipmentRequestPositionComponent.Intent.ProductionDateTimeChanged(it)) },
                            onExpirationDateTimeChange = { onIntent(ShipmentRequestPositionComponent.Intent.ExpirationDateTimeChanged(it)) },
                            onDefectClick = { onIntent(ShipmentRequestPositionComponent.Intent.DefectClick) },
                            modifier = Modifier.fillMaxWidth()
                                .padding(
                                    top = HaloTheme.spacings.m3,
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                    bottom = HaloTheme.spacings.m8,
                                ),
                            productionExpirationFieldsError = uiState.productionExpirationFieldsError,
                            productionDateTimeFieldInteractionSource = productionDateFieldInteractionSource,
                            productionDateTimeFieldError = uiState.productionDateTimeFieldError,
                            expirationDateTimeFieldInteractionSource = expirationDateFieldInteractionSource,
                            expirationDateTimeFieldError = uiState.expirationDateTimeFieldError,
                            defectFieldError = uiState.defectFieldError,
                        )
                    }
                    // The divider sits inside the scrolled column, so it scrolls with the content
                    // rather than staying fixed above the footer.
                    LegacyContentDivider()
                }

                // The footer leaves the composition entirely while a date field is being edited
                // with the keyboard up. Its internal state is rebuilt when it returns.
                if (isActiveAdditionalFields.not()) {
                    // imePadding lifts the footer above the keyboard. requestFocus is true only in
                    // the layout where the editable section is replaced by the spacer.
                    PositionFooter(
                        data = position,
                        onQuantityChange = { onIntent(ShipmentRequestPositionComponent.Intent.QuantityChange(it)) },
                        onCorrectionClick = { onIntent(ShipmentRequestPositionComponent.Intent.CorrectionClick) },
                        onSumClick = { onIntent(ShipmentRequestPositionComponent.Intent.SumClick) },
                        onSaveClick = { onIntent(ShipmentRequestPositionComponent.Intent.SaveClick) },
                        modifier = Modifier.fillMaxWidth().imePadding(),
                        requestFocus = position.expirationDateCanBeEdited.not() && position.expirationTimeCanBeEdited.not() && position.defectCanBeChanged.not()
                    )
                }
            }
        }
    }

}


/**
 * The top bar picks one of two title resources from isChangedTitleTopBar. The delete action is
 * shown only when the state has a position with a non-null id and canBeDeleted set; a position
 * without an id has no delete button.
 */
@Composable
private fun TopBar(
    uiState: ShipmentRequestPositionComponent.State,
    onBackButtonClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val title = if (uiState.isChangedTitleTopBar) {
        stringResource(Res.string.features_shipmen_requests__document_position)
    } else {
        stringResource(Res.string.features_shipmen_requests__application_position)
    }
    HaloTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            HaloIconButton(
                onClick = onBackButtonClick,
            ) {
                // The back button has no content description, so accessibility services read it
                // only by its role.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            if (uiState.position?.id != null && uiState.position.canBeDeleted) {
                // Focus is cleared before the delete intent is sent, so no field keeps focus while
                // the deletion runs.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        onDeleteClick()
                    },
                ) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        },
    )
}

/**
 * Maps the position into header data. The header's quantity is quantityInShipmentRequest, not the
 * position's quantity field, which only the footer receives.
 */
@Composable
private fun PositionHeader(
    data: UiShipmentRequestPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on data, this mapping is rebuilt only when a position that is not equal to the last
    // one arrives. Recompositions caused by focus or keyboard changes reuse the cached object.
    val uiHeaderData = remember(data) {
        UiShipmentRequestPositionHeaderData(
            id = data.id,
            plu = data.plu,
            name = data.name,
            photoUrl = data.photoUrl,
            unit = data.unit,
            quantity = data.quantityInShipmentRequest,
            stock = data.stock,
            inputByUom = data.inputByUom,
            isVeterinaryRisk = data.isVeterinaryRisk,
            isEGAIS = data.isEGAIS,
            isHonestSign = data.isHonestSign,
        )
    }
    ShipmentRequestPositionHeader(uiHeaderData, onPhotoClick, modifier)
}

/**
 * Adapts the position and the error flags to the editable section. When callers omit the
 * interaction sources, the defaults are fresh ones that nobody else watches, so focus in those
 * fields cannot affect the footer.
 */
@Composable
private fun PositionAdditional(
    data: UiShipmentRequestPosition,
    onProductionDateTimeChange: (LocalDateTime?) -> Unit,
    onExpirationDateTimeChange: (LocalDateTime?) -> Unit,
    onDefectClick: () -> Unit,
    modifier: Modifier = Modifier,
    productionExpirationFieldsError: String? = null,
    productionDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    productionDateTimeFieldError: Boolean = false,
    expirationDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    expirationDateTimeFieldError: Boolean = false,
    defectFieldError: Boolean = false,
) {

    // defectName is null when the position has no defect, and the section receives the defect's
    // description text rather than the defect object.
    val uiAdditionalData = remember(data) {
        UiShipmentRequestPositionAdditionalData(
            unit = data.unit,
            quantity = data.quantityInShipmentRequest,
            expirationDateCanBeEdited = data.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
            productionDateTime = data.productionDateTime,
            expirationDateTime = data.expirationDateTime,
            defectCanBeChanged = data.defectCanBeChanged,
            defectName = data.defect?.description,
            inputByUom = data.inputByUom,
        )
    }
    // The parameters are passed through one to one. Only the data object is built here, and it is
    // rebuilt only when the position changes.
    ShipmentRequestPositionAdditional(
        data = uiAdditionalData,
        onProductionDateTimeChange = onProductionDateTimeChange,
        onExpirationDateTimeChange = onExpirationDateTimeChange,
        onDefectClick = onDefectClick,
        modifier = modifier,
        productionDateTimeFieldInteractionSource = productionDateTimeFieldInteractionSource,
        expirationDateTimeFieldInteractionSource = expirationDateTimeFieldInteractionSource,
        productionExpirationFieldsError = productionExpirationFieldsError,
        productionDateTimeFieldError = productionDateTimeFieldError,
        expirationDateTimeFieldError = expirationDateTimeFieldError,
        defectFieldError = defectFieldError

    )
}


/**
 * Adapts the position to the footer, which receives both quantityInShipmentRequest and quantity
 * along with the position id.
 */
@Composable
private fun PositionFooter(
    data: UiShipmentRequestPosition,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false,
) {
    // Like the other mappers, this is keyed on the whole position, so a change to any field of the
    // position rebuilds the footer data.
    val uiFooterData = remember(data) {
        UiShipmentRequestPositionFooterData(
            positionId = data.id,
            quantityInShipmentRequest = data.quantityInShipmentRequest,
            unit = data.unit,
            quantity = data.quantity,
        )
    }
    // The footer raises quantity changes as nullable floats through onQuantityChange, and the
    // screen turns each one into a QuantityChange intent.
    ShipmentRequestPositionFooter(
        data = uiFooterData,
        onQuantityChange = onQuantityChange,
        onCorrectionClick = onCorrectionClick,
        onSumClick = onSumClick,
        onSaveClick = onSaveClick,
        modifier = modifier,
        requestFocus = requestFocus,
    )
}
