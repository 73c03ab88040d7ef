/*
 * Renders the shipment transport-info screen in Compose. The component extension reads the
 * component's UI state and passes it to a stateless layout together with callbacks. Every edit and
 * button press goes back to the component as an Intent through postIntent. The layout is a
 * Scaffold with a back button in the top bar, a scrollable form of read-only and editable text
 * fields, and a bottom button bar; the form and the bar appear only while state.form is non-null.
 * Flags on State decide which fields and buttons are shown and enabled, and isFormChanged switches
 * the single primary button between Save and Apply. A loading overlay covers the body while
 * isLoading is set, and a preview draws the layout from a sample Shipment.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo

import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_banner_description
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_banner_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_car_brand
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_confirmed_cargo_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_driver_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_fact_cargo_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_link_to_receipt
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_recipient
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_save
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_transport_company
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_transport_info_vehicle_number

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Binds the component to the layout: each UI event maps to exactly one Intent, and text-field
 * callbacks forward the new text unchanged as the Intent argument. The qualified this@Content
 * makes postIntent go to the component even inside the scope lambda of BaseScreenComponentContent.
 */
@Composable
fun ShipmentTransportInfoComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Takes the current state snapshot once per composition, and the whole layout below is
        // drawn from this single value.
        val state = uiState.value
        ShipmentTransportInfoContent(
            state = state,
            snackbarHost = { snackbar() },
            onBackClick = {
                this@Content.postIntent(ShipmentTransportInfoComponent.Intent.BackClick)
            },
            onTransportCompanyChange = {
                this@Content.postIntent(
                    ShipmentTransportInfoComponent.Intent.UpdateTransportCompany(it),
                )
            },
            onCarBrandChange = {
                this@Content.postIntent(
                    ShipmentTransportInfoComponent.Intent.UpdateCarBrand(it),
                )
            },
            onVehicleNumberChange = {
                this@Content.postIntent(
                    ShipmentTransportInfoComponent.Intent.UpdateVehicleNumber(it),
                )
            },
            onDriverNameChange = {
                this@Content.postIntent(
                    ShipmentTransportInfoComponent.Intent.UpdateDriverName(it),
                )
            },
            onFactCargoQuantityChange = {
                this@Content.postIntent(
                    ShipmentTransportInfoComponent.Intent.UpdateFactCargoQuantity(it),
                )
            },
            onLinkToReceiptClick = {
                this@Content.postIntent(ShipmentTransportInfoComponent.Intent.LinkToReceiptClick)
            },
            onSaveClick = {
                this@Content.postIntent(ShipmentTransportInfoComponent.Intent.SaveClick)
            },
            onApplyClick = {
                this@Content.postIntent(ShipmentTransportInfoComponent.Intent.ApplyClick)
            },
            modifier = modifier,
        )
    }
}

/**
 * Holds no screen state of its own beyond scroll and focus handling, so anything that supplies a
 * State and callbacks, such as the preview, can drive it.
 */
@Composable
private fun ShipmentTransportInfoContent(
    state: ShipmentTransportInfoComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onTransportCompanyChange: (String) -> Unit,
    onCarBrandChange: (String) -> Unit,
    onVehicleNumberChange: (String) -> Unit,
    onDriverNameChange: (String) -> Unit,
    onFactCargoQuantityChange: (String) -> Unit,
    onLinkToReceiptClick: () -> Unit,
    onSaveClick: () -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    // The drag flag comes from the same scroll state that is handed to the form, so only drags of
    // the form column count. The effect below is keyed on it, so it reruns on each change but
    // clears focus only when a drag starts.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Drop the keyboard focus as soon as the user starts dragging the form.
    LaunchedEffect(isDragged) {
        if (isDragged) focusManager.clearFocus()
    }

    Scaffold(
        modifier = modifier.removeKeyboardFocusOnTouch(),
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.shipment_transport_info_title),
                navigationIcon = {
                    HaloIconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = HaloIcons.X24.ArrowLeft,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        bottomBar = {
            state.form?.let {
                // The bar reads everything from state, not from the unwrapped form. The null check
                // only hides the buttons until a form exists.
                ShipmentTransportInfoBottomBar(
                    state = state,
                    onLinkToReceiptClick = onLinkToReceiptClick,
                    onSaveClick = onSaveClick,
                    onApplyClick = onApplyClick,
                )
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box already applies the Scaffold padding and marks it as consumed, so imePadding
            // on the form adds only the part of the keyboard inset not already covered and does
            // not pad twice.
            state.form?.let {
                ShipmentTransportInfoForm(
                    state = state,
                    form = it,
                    scrollState = scrollState,
                    onTransportCompanyChange = onTransportCompanyChange,
                    onCarBrandChange = onCarBrandChange,
                    onVehicleNumberChange = onVehicleNumberChange,
                    onDriverNameChange = onDriverNameChange,
                    onFactCargoQuantityChange = onFactCargoQuantityChange,
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding(),
                )
            }

            // Drawn after the form inside the same Box, so it sits on top. With a form it is
            // translucent; with no form yet it fully covers the empty body.
            if (state.isLoading) LoadingOverlay(hasContent = state.form != null)
        }
    }
}

/**
 * The scroll state is passed in rather than remembered here, because the parent watches its drags
 * to drop keyboard focus.
 */
@Composable
private fun ShipmentTransportInfoForm(
    state: ShipmentTransportInfoComponent.State,
    form: ShipmentTransportInfoForm,
    scrollState: ScrollState,
    onTransportCompanyChange: (String) -> Unit,
    onCarBrandChange: (String) -> Unit,
    onVehicleNumberChange: (String) -> Unit,
    onDriverNameChange: (String) -> Unit,
    onFactCargoQuantityChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
    ) {
        HaloBanner(
            type = HaloBannerType.ATTENTION,
            title = stringResource(Res.string.shipment_transport_info_banner_title),
            description = stringResource(Res.string.shipment_transport_info_banner_description),
        )

        // The recipient comes from state, not from the editable form, so it never changes through
        // this screen.
        ReadOnlyField(
            value = state.recipient,
            label = stringResource(Res.string.shipment_transport_info_recipient),
        )

        // Transport company and car brand appear or disappear together. Vehicle number and driver
        // name below are always shown whenever a form exists.
        if (state.isTransportFieldsVisible) {
            EditableField(
                value = form.transportCompany,
                label = stringResource(Res.string.shipment_transport_info_transport_company),
                enabled = state.isEditAvailable,
                onValueChange = onTransportCompanyChange,
            )

            EditableField(
                value = form.carBrand,
                label = stringResource(Res.string.shipment_transport_info_car_brand),
                enabled = state.isEditAvailable,
                onValueChange = onCarBrandChange,
            )
        }

        EditableField(
            value = form.vehicleNumber,
            label = stringResource(Res.string.shipment_transport_info_vehicle_number),
            enabled = state.isEditAvailable,
            onValueChange = onVehicleNumberChange,
        )

        EditableField(
            value = form.driverName,
            label = stringResource(Res.string.shipment_transport_info_driver_name),
            enabled = state.isEditAvailable,
            onValueChange = onDriverNameChange,
        )

        // Only the keyboard type differs from the other fields. The value stays a String and is
        // passed on without parsing, so any number checks happen on the component side.
        if (state.isFactCargoQuantityVisible) {
            EditableField(
                value = form.factCargoQuantity,
                label = stringResource(Res.string.shipment_transport_info_fact_cargo_quantity),
                enabled = state.isEditAvailable,
                onValueChange = onFactCargoQuantityChange,
                keyboardType = KeyboardType.Number,
            )
        }

        if (state.isConfirmedCargoQuantityVisible) {
            // Falls back to an empty field when the shipment or its confirmed quantity is null; a
            // quantity of 12 shows as "12".
            ReadOnlyField(
                value = state.shipment?.confirmedCargoQuantity?.toString().orEmpty(),
                label = stringResource(Res.string.shipment_transport_info_confirmed_cargo_quantity),
            )
        }
    }
}

/**
 * Holds an optional secondary button for linking to a receipt and one primary button whose action
 * depends on whether the form was edited.
 */
@Composable
private fun ShipmentTransportInfoBottomBar(
    state: ShipmentTransportInfoComponent.State,
    onLinkToReceiptClick: () -> Unit,
    onSaveClick: () -> Unit,
    onApplyClick: () -> Unit,
) {
    HaloFixedButtonBar(
        topContent = {
            if (state.isLinkToReceiptVisible) {
                HaloSecondaryLargeButton(
                    onClick = onLinkToReceiptClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isEditAvailable,
                ) {
                    Text(stringResource(Res.string.shipment_transport_info_link_to_receipt))
                }
            }
        },
        containerColor = HaloTheme.colors.surface,
        content = {
            val buttonModifier = Modifier.weight(1f)
            val isButtonEnabled = if (state.isFormChanged) {
                state.isSaveEnabled
            } else {
                state.isApplyEnabled
            }
            HaloPrimaryLargeButton(
                onClick = if (state.isFormChanged) onSaveClick else onApplyClick,
                modifier = buttonModifier,
                enabled = isButtonEnabled,
            ) {
                Text(
                    text = stringResource(
                        if (state.isFormChanged) {
                            Res.string.shipment_transport_info_save
                        } else {
                            Res.string.shipment_transport_info_apply
                        },
                    ),
                )
            }
        },
    )
}

/**
 * When disabled the field is shown as non-modifiable rather than hidden. Every field offers Next
 * as the keyboard action, so the keyboard moves focus onward instead of submitting.
 */
@Composable
private fun EditableField(
    value: String,
    label: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    HaloTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        state = if (enabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.NON_MODIFIABLE,
        label = { Text(label) },
        trailingIcon = {
            if (enabled && value.isNotEmpty()) {
                // The clear icon shows only for an enabled, non-empty field. Tapping it sends an
                // empty string through the same onValueChange, so clearing reaches the component
                // as an ordinary update Intent.
                Icon(
                    imageVector = HaloIcons.X24.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable { onValueChange("") },
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next,
        ),
    )
}

/**
 * The change callback ignores input and there is no trailing icon, so the shown value can only
 * change through the caller's value.
 */
@Composable
private fun ReadOnlyField(
    value: String,
    label: String,
) {
    HaloTextField(
        value = value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.NON_MODIFIABLE,
        label = { Text(label) },
    )
}

/**
 * Fills the Box and centres a loader in it. The hasContent flag chooses between a see-through and
 * an opaque background.
 */
@Composable
private fun LoadingOverlay(hasContent: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (hasContent) {
                    // Tints the existing form with the surface colour instead of hiding it, so the
                    // user keeps seeing the fields while loading runs.
                    HaloTheme.colors.surface.copy(alpha = LOADING_OVERLAY_ALPHA)
                } else {
                    HaloTheme.colors.surface
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        HaloLoader()
    }
}

/**
 * Opacity of the surface tint over an existing form; at 0.86, about 14% of the form shows through.
 */
private const val LOADING_OVERLAY_ALPHA = 0.86f

/**
 * Builds State from only shipmentId, shipment and a form derived from the shipment, so every other
 * flag keeps its default value in the preview.
 */
@Preview
@Composable
private fun ShipmentTransportInfoPreview() {
    val shipment = previewShipment()

    HaloTheme {
        ShipmentTransportInfoContent(
            state = ShipmentTransportInfoComponent.State(
                shipmentId = shipment.id,
                shipment = shipment,
                form = ShipmentTransportInfoForm.from(shipment),
            ),
            snackbarHost = {
                SnackbarHost(hostState = remember { SnackbarHostState() })
            },
            onBackClick = {},
            onTransportCompanyChange = {},
            onCarBrandChange = {},
            onVehicleNumberChange = {},
            onDriverNameChange = {},
            onFactCargoQuantityChange = {},
            onLinkToReceiptClick = {},
            onSaveClick = {},
            onApplyClick = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Arguments are positional, so they must follow the order of the Shipment constructor parameters
 * exactly; adding or reordering a parameter there shifts every value after it.
 */
private fun previewShipment() = Shipment(
    42L,
    "000042",
    "РЦ «Подольск»",
    "1234",
    null,
    Shipment.TypeCode.RTI,
    null,
    12,
    12,
    null,
    Shipment.StatusCode.OPENED,
    null,
    null,
    listOf("Иванов Иван Иванович"),
    "А123АА77",
    listOf(Shipment.ShipmentAffordances.UPDATE),
    listOf(MarkingTag.MARKABLE),
    null,
    null,
    null,
    Shipment.PreReleaseMessageType.ALLOW,
    null,
    Shipment.ShipmentRcSubType.RL,
    8,
    8,
    null,
    null,
    false,
    false,
    true,
    "ООО «ТрансЛогистика»",
    "ГАЗ",
    true,
    true,
)
