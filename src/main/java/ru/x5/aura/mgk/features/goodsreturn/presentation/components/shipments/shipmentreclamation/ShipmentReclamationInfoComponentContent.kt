/*
 * Renders the reclamation info form for a shipment and turns the user's edits into intents for the
 * component. Content reads the component's uiState and passes it to ShipmentReclamationInfoScreen,
 * together with callbacks that post intents; the screen lays out a top bar, a fixed apply button
 * and a scrollable form. The form shows receipt data as non-editable fields and shipment transport
 * data as editable fields, and it shows the transport company and brand fields only when the
 * shipment's flag allows them. Vehicle number and driver name input pass through a character
 * filter with a length cap before each change is posted. The preview composables build sample
 * states for the full, transport-hidden and loading cases.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.button_apply
import brilerel.features.goodsreturn.presentation.generated.resources.reclamation_info_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_driver_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_order_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_receiving_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_transport_brand
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_transport_company
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_ttn
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_reclamation_vehicle_number
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.ShipmentReclamationInfoComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.shipmentreclamation.ShipmentReclamationInfoComponent.State
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Upper bound for the driver name field. Characters are counted after filtering, so rejected
 * characters never use up the limit.
 */
private const val DRIVER_NAME_MAX_LENGTH = 100

/**
 * Upper bound for the vehicle number field, applied after filtering in the same way as the driver
 * name limit.
 */
private const val VEHICLE_NUMBER_MAX_LENGTH = 9

/**
 * Entry point that binds this component to the stateless screen. Every user action becomes a
 * postIntent call, and this function keeps no state of its own.
 */
@Composable
fun ShipmentReclamationInfoComponent.Content(
    modifier: Modifier = Modifier
) {
    // BaseScreenComponentContent supplies the scope that exposes uiState and snackbar for this
    // component.
    BaseScreenComponentContent(component = this) {
        // Delegating through by means the screen recomposes whenever the component publishes a new
        // State.
        val state by uiState
        // Each callback is remembered with the component as key, so its identity changes only when
        // the component instance changes. Recomposing because of a new State therefore does not
        // hand the screen new lambdas. Back builds a new Intent.Back() on every click, while Apply
        // reuses the same Intent.Apply.
        ShipmentReclamationInfoScreen(
            state = state,
            modifier = modifier,
            snackbarHost = snackbar,
            onBackClick = remember(this@Content) {
                { this@Content.postIntent(Intent.Back()) }
            },
            onApplyClick = remember(this@Content) {
                { this@Content.postIntent(Intent.Apply) }
            },
            onVehicleNumberChanged = remember(this@Content) {
                { value -> this@Content.postIntent(Intent.UpdateVehicleNumber(value)) }
            },
            onDriverNameChanged = remember(this@Content) {
                { value -> this@Content.postIntent(Intent.UpdateDriverName(value)) }
            },
            onTransportCompanyChanged = remember(this@Content) {
                { value -> this@Content.postIntent(Intent.UpdateTransportCompany(value)) }
            },
            onTransportBrandChanged = remember(this@Content) {
                { value -> this@Content.postIntent(Intent.UpdateTransportBrand(value)) }
            },
        )
    }
}

/**
 * Stateless screen that gets all data from state and reports actions through callbacks. Every
 * callback defaults to a no-op, so the previews can call it with only a state and a modifier.
 */
@Composable
private fun ShipmentReclamationInfoScreen(
    state: State,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
    onBackClick: () -> Unit = {},
    onApplyClick: () -> Unit = {},
    onVehicleNumberChanged: (String) -> Unit = {},
    onDriverNameChanged: (String) -> Unit = {},
    onTransportCompanyChanged: (String) -> Unit = {},
    onTransportBrandChanged: (String) -> Unit = {},
) {
    // Remembered here and not inside the form, so the scroll position survives recomposition
    // caused by state updates.
    val scrollState = rememberScrollState()
    // imePadding shrinks the content when the soft keyboard opens, so the fixed button bar and the
    // focused field are not hidden under it.
    Scaffold(
        modifier = modifier
            .testTag("ShipmentReclamationInfoContent_Screen")
            .imePadding()
            .removeKeyboardFocusOnTouch(),
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.reclamation_info_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackClick,
                        modifier = Modifier.testTag("ShipmentReclamationInfoContent_BackButton"),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = {
            HaloFixedButtonBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = HaloTheme.colors.surface,
            ) {
                // The apply button is enabled only when the state reports it as active and no
                // request is loading. Both must hold, so a second tap during loading cannot post
                // another Apply.
                HaloPrimaryLargeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ShipmentReclamationInfoContent_ApplyButton"),
                    enabled = state.isButtonActive && !state.isLoading,
                    onClick = onApplyClick,
                ) {
                    Text(stringResource(Res.string.button_apply))
                }
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The form fills the padded area and scrolls on its own, while the button bar stays
            // fixed at the bottom of the Scaffold.
            ShipmentReclamationInfoForm(
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m6,
                    ),
                onVehicleNumberChanged = onVehicleNumberChanged,
                onDriverNameChanged = onDriverNameChanged,
                onTransportCompanyChanged = onTransportCompanyChanged,
                onTransportBrandChanged = onTransportBrandChanged,
            )
            // While loading, a centred loader is drawn on top of the form in the same Box. The
            // form stays visible underneath, and its editable fields are switched to DISABLED.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    HaloLoader(modifier = Modifier.testTag("ShipmentReclamationInfoContent_Loader"))
                }
            }
        }
    }
}

/**
 * Builds the column of fields in a fixed order: three receipt values, the optional transport
 * company and brand, then vehicle number and driver name.
 */
@Composable
private fun ShipmentReclamationInfoForm(
    state: State,
    modifier: Modifier,
    onVehicleNumberChanged: (String) -> Unit,
    onDriverNameChanged: (String) -> Unit,
    onTransportCompanyChanged: (String) -> Unit,
    onTransportBrandChanged: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // The receipt values are display-only. A null order number or TTN is shown as an empty
        // field rather than hidden.
        ShipmentReclamationInfoReadOnlyField(
            label = stringResource(Res.string.shipment_reclamation_order_number),
            value = state.receipt.orderNumber.orEmpty(),
            modifier = Modifier.testTag("ShipmentReclamationInfoContent_OrderNumberField"),
        )
        ShipmentReclamationInfoReadOnlyField(
            label = stringResource(Res.string.shipment_reclamation_ttn),
            value = state.receipt.ttn.orEmpty(),
            modifier = Modifier.testTag("ShipmentReclamationInfoContent_TtnField"),
        )
        // The delivery date is formatted with the day-month-year pattern named by
        // LocalDateTimeFormat.dd_MM_yyyy.
        ShipmentReclamationInfoReadOnlyField(
            label = stringResource(Res.string.shipment_reclamation_receiving_date),
            value = state.receipt.deliveryDate.format(LocalDateTimeFormat.dd_MM_yyyy),
            modifier = Modifier.testTag("ShipmentReclamationInfoContent_ReceivingDateField"),
        )
        // The transport company and brand fields exist only when this flag is true. When false,
        // their callbacks are never invoked from this screen.
        if (state.shipment.viewFieldForTransportInformation) {
            // The transport company field is seeded from carNote, so its edits are posted as
            // UpdateTransportCompany, not as a change to a field named after the company.
            ShipmentReclamationInfoEditableField(
                label = stringResource(Res.string.shipment_reclamation_transport_company),
                initialValue = state.shipment.carNote.orEmpty(),
                modifier = Modifier.testTag("ShipmentReclamationInfoContent_TransportCompanyField"),
                isLoading = state.isLoading,
                onValueChange = onTransportCompanyChanged,
            )
            ShipmentReclamationInfoEditableField(
                label = stringResource(Res.string.shipment_reclamation_transport_brand),
                initialValue = state.shipment.carBrand.orEmpty(),
                modifier = Modifier.testTag("ShipmentReclamationInfoContent_TransportBrandField"),
                isLoading = state.isLoading,
                onValueChange = onTransportBrandChanged,
            )
        }
        // Vehicle number input keeps only the listed Cyrillic and Latin letters and digits,
        // case-insensitively, up to 9 characters. Example: typing "a1-b" yields "a1b", because "-"
        // is not in the class and Latin lowercase matches under (?i). Letter case is kept as
        // typed.
        ShipmentReclamationInfoEditableField(
            label = stringResource(Res.string.shipment_reclamation_vehicle_number),
            initialValue = state.shipment.vehicleNumber.orEmpty(),
            modifier = Modifier.testTag("ShipmentReclamationInfoContent_VehicleNumberField"),
            isLoading = state.isLoading,
            inputTransformation = acceptedCharsInputTransformation(
                acceptedChars = Regex("(?i)[АВЕКМНОРСТУХABEKMHOPCTYX0-9]"),
                maxLength = VEHICLE_NUMBER_MAX_LENGTH,
            ),
            onValueChange = onVehicleNumberChanged,
        )
        // Driver name input keeps letters in the listed Latin and Cyrillic ranges, Ё, space and
        // dot, up to 100 characters. Example: "Ivan-2" becomes "Ivan", because "-" and "2" are
        // dropped.
        ShipmentReclamationInfoEditableField(
            label = stringResource(Res.string.shipment_reclamation_driver_name),
            initialValue = state.shipment.firstDriver.orEmpty(),
            modifier = Modifier.testTag("ShipmentReclamationInfoContent_DriverNameField"),
            isLoading = state.isLoading,
            inputTransformation = acceptedCharsInputTransformation(
                acceptedChars = Regex("(?i)[A-ZА-ЯЁ .]"),
                maxLength = DRIVER_NAME_MAX_LENGTH,
            ),
            onValueChange = onDriverNameChanged,
        )
    }
}

/**
 * Shows a value that can be neither focused nor edited. Its onValueChange ignores input, so the
 * shown text always comes from the value argument.
 */
@Composable
private fun ShipmentReclamationInfoReadOnlyField(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The outer Box gives the overlay below a parent to match, so it covers the whole text field.
    Box(modifier = modifier.fillMaxWidth()) {
        HaloTextField(
            value = value,
            modifier = Modifier
                .fillMaxWidth()
                .focusProperties { canFocus = false },
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = { Text(label) },
            onValueChange = {},
        )
        // Overlay that catches touches on the read-only field and drops keyboard focus
        Box(
            modifier = Modifier
                .matchParentSize()
                .removeKeyboardFocusOnTouch(),
        )
    }
}

/**
 * Editable text field that keeps its own copy of the text and forwards each accepted change to the
 * caller. The loading flag only switches the field between DISABLED and DEFAULT.
 */
@Composable
private fun ShipmentReclamationInfoEditableField(
    label: String,
    initialValue: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    inputTransformation: InputTransformation? = null,
    onValueChange: (String) -> Unit,
) {
    // remember has no key, so initialValue seeds the text only on first composition. Later changes
    // to initialValue do not replace what is shown while this field stays in composition.
    var value by remember { mutableStateOf(initialValue) }
    // ImeAction.Next on every editable field lets the keyboard's action key move focus from one
    // field to the next.
    HaloTextField(
        value = value,
        modifier = modifier.fillMaxWidth(),
        state = if (isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
        label = { Text(label) },
        inputTransformation = inputTransformation,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        onValueChange = remember(onValueChange) {
            { newValue ->
                value = newValue
                // The local text is updated before the caller is told, so the field shows the new
                // text even if the component's state has not caught up yet. The lambda is
                // remembered per onValueChange, so a stable caller callback keeps this one stable
                // too.
                onValueChange(newValue)
            }
        },
    )
}

// Keeps only accepted characters up to maxLength, reusing the current or proposed text when unchanged
private fun acceptedCharsInputTransformation(
    acceptedChars: Regex,
    maxLength: Int,
): InputTransformation = InputTransformation.byValue { last, proposed ->
    val filteredValue = sanitizeShipmentReclamationInput(
        value = proposed.toString(),
        acceptedChars = acceptedChars,
        maxLength = maxLength,
    )
    // Example: last is "A12" and the user types "-", so proposed is "A12-" and the filtered text
    // is "A12". That equals last, so last is returned and the keystroke is dropped. If typing "3"
    // gives a proposed "A123" that passes unchanged, the proposed text is returned as is.
    when {
        // Returning proposed itself, rather than an equal string, keeps the edit exactly as made
        // when filtering changed nothing.
        filteredValue == proposed.toString() -> proposed
        // Returning last leaves the current text in place when filtering removed everything the
        // edit added.
        filteredValue == last.toString() -> last
        else -> filteredValue
    }
}

/**
 * Pure helper that filters first, then truncates: each character is tested alone against the
 * regex, and the survivors are cut to maxLength. An empty value gives an empty result. A maxLength
 * of 0 always gives an empty string, and a negative maxLength makes take throw. Example: "AB!C"
 * with a class of Latin letters and maxLength 2 gives "AB".
 */
fun sanitizeShipmentReclamationInput(
    value: String,
    acceptedChars: Regex,
    maxLength: Int,
): String = value
    .filter { char -> char.toString().matches(acceptedChars) }
    .take(maxLength)

/**
 * Preview with both transport fields visible and the editable fields filled from the shipment
 * copy.
 */
@Composable
private fun ShipmentReclamationInfoFullPreview() {
    ShipmentReclamationInfoPreview(
        state = previewState(
            shipment = previewShipment().copy(
                drivers = listOf("Иванов Иван Иванович"),
                vehicleNumber = "А123ВС77",
                viewFieldForTransportInformation = true,
                carNote = "ООО «ТрансЛогистика»",
                carBrand = "КАМАЗ",
            ),
        ),
    )
}

/**
 * Preview with the transport company and brand fields hidden; the remaining editable fields show
 * empty text wherever the sample shipment holds null.
 */
@Composable
private fun ShipmentReclamationInfoEmptyPreview() {
    ShipmentReclamationInfoPreview(
        state = previewState(
            shipment = previewShipment().copy(
                viewFieldForTransportInformation = false,
            ),
        ),
    )
}

/**
 * Same data as the full preview with isLoading set. It shows the loader overlay, disabled editable
 * fields and a disabled apply button.
 */
@Composable
private fun ShipmentReclamationInfoLoadingPreview() {
    ShipmentReclamationInfoPreview(
        state = previewState(
            shipment = previewShipment().copy(
                drivers = listOf("Иванов Иван Иванович"),
                vehicleNumber = "А123ВС77",
                viewFieldForTransportInformation = true,
                carNote = "ООО «ТрансЛогистика»",
                carBrand = "КАМАЗ",
            ),
            isLoading = true,
        ),
    )
}

/**
 * Wraps the screen in HaloTheme, because the screen reads colours and spacings from it, and leaves
 * every callback as its no-op default.
 */
@Composable
private fun ShipmentReclamationInfoPreview(
    state: State,
) {
    HaloTheme {
        ShipmentReclamationInfoScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Builds a State from the fixed sample receipt and the given shipment. Only receipt, shipment and
 * isLoading are set here.
 */
private fun previewState(
    shipment: Shipment,
    isLoading: Boolean = false,
) = State(
    receipt = previewReceipt(),
    shipment = shipment,
    isLoading = isLoading,
)

/**
 * Sample receipt built from positional arguments, so each value has to stay in the constructor's
 * parameter order.
 */
private fun previewReceipt() = Receipt(
    1L,
    "ООО «Поставщик»",
    Receipt.Type(
        code = Receipt.Codes.OR,
        name = "Поставщик",
    ),
    "ТТН-2026-000012345",
    12,
    null,
    Receipt.AlcoholTypeCode.EMPTY,
    "Поставка от внешнего поставщика",
    false,
    false,
    LocalDate(2026, 7, 28),
    null,
    null,
    4,
    null,
    null,
    Receipt.StatusCode.OPENED,
    "4500012345",
    false,
    false,
    null,
    null,
    false,
    4,
    4,
    null,
    null,
    false,
    null,
    null,
    false,
    emptyList(),
    null,
    false,
    false,
    null,
    null,
    null,
    null,
)

/**
 * Base sample shipment with most values null. The previews override the fields they need through
 * copy.
 */
private fun previewShipment() = Shipment(
    1L,
    "ОТГ-000012345",
    "Магазин №1234",
    "1234",
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    emptyList(),
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    false,
    false,
    false,
    null,
    null,
    true,
    false,
)
