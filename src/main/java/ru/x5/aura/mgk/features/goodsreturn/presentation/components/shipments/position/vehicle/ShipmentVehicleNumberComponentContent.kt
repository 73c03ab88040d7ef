/*
 * Shows a modal bottom sheet where the user enters a vehicle number for a shipment position. The
 * component's state is rendered as an optional error banner, a title, a message, a text field and
 * an apply button. Each user action goes back to the component as an Intent through postIntent:
 * Back on dismiss, UpdateVehicleNumber on every edit, and Apply on the button. The keyboard is
 * dismissed on three paths: touch outside the field, drag-scroll of the sheet, and the IME Done
 * action.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_message
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

@Composable
internal fun ShipmentVehicleNumberComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent {
        // Skipping the partially expanded stop makes the sheet open straight to full height, so
        // the input and button are visible at once.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { postIntent(ShipmentVehicleNumberComponent.Intent.Back) },
            modifier = modifier
                .padding(top = HaloTheme.spacings.m16)
        ) {
            // The content is stateless apart from the field's text copy, and every change it
            // reports becomes an Intent on the component.
            VehicleNumberContent(
                state = uiState.value,
                onUpdateVehicleNumber = { number ->
                    postIntent(ShipmentVehicleNumberComponent.Intent.UpdateVehicleNumber(number))
                },
                onApply = { postIntent(ShipmentVehicleNumberComponent.Intent.Apply) },
            )
        }
    }
}

@Composable
internal fun VehicleNumberContent(
    state: ShipmentVehicleNumberComponent.State,
    onUpdateVehicleNumber: (String) -> Unit,
    onApply: () -> Unit
) {
    val scrollState = rememberScrollState()

    val focusManager = LocalFocusManager.current
    // isDragged is true only while a scroll drag is in progress, so the effect below runs once as
    // each drag starts.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
    // Hide the keyboard as soon as the user starts scrolling the sheet.
    LaunchedEffect(isDragged) {
        if (isDragged) focusManager.clearFocus()
    }

    // Modifier order matters here: because padding comes after verticalScroll, it pads the
    // scrolled content rather than the viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .removeKeyboardFocusOnTouch()
            .verticalScroll(scrollState)
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner appears only while errorMessage is non-null, and its title reuses the sheet's
        // title string.
        state.errorMessage?.let {
            HaloAttentionBanner(
                title = stringResource(Res.string.shipment_vehicle_number_title),
                description = it,
                modifier = Modifier.fillMaxWidth(),
                colors = HaloAttentionBannerDefaults.colors(
                    HaloTheme.colors.errorContainer,
                    HaloTheme.colors.ext.color3Lowest,
                ),
                leadingContent = {},
            )
        }

        Text(
            text = stringResource(Res.string.shipment_vehicle_number_title),
            style = HaloTheme.typography.titleLarge,
            color = HaloTheme.colors.onSurface,
        )

        Text(
            text = stringResource(Res.string.shipment_vehicle_number_message),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )

        // The spacer's height adds to the m3 gap from spacedBy, so the field sits further below
        // the message than the other rows are from each other.
        Spacer(Modifier.height(HaloTheme.spacings.m2))

        VehicleNumberInput(
            state = state,
            onUpdateVehicleNumber = onUpdateVehicleNumber,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m4))

        // The button's enabled flag comes straight from state.isApplyEnabled, so the component
        // decides when Apply is allowed.
        HaloPrimaryLargeButton(
            onClick = onApply,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isApplyEnabled,
        ) {
        }
    }
}

@Composable
private fun VehicleNumberInput(
    state: ShipmentVehicleNumberComponent.State,
    onUpdateVehicleNumber: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The field keeps its own copy of the text, seeded from state.vehicleNumber on first
    // composition only, because remember has no key.
    var vehicleNumber by remember { mutableStateOf(state.vehicleNumber) }

    HaloTextField(
        value = vehicleNumber,
        onValueChange = { newValue ->
            vehicleNumber = newValue
            onUpdateVehicleNumber(newValue)
        },
        modifier = Modifier.fillMaxWidth(),
        state = HaloTextFieldState.DEFAULT,
        label = {},
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
        ),
        onKeyboardAction = {
            focusManager.clearFocus()
        }
    )
}

@Preview
@Composable
private fun ShipmentVehicleNumberDefaultPreview() {
    // The preview body sits inside HaloTheme so the theme's spacing, color and typography values
    // resolve.
    HaloTheme {

    }
}

@Preview
@Composable
private fun ShipmentVehicleNumberErrorPreview() {
    // This preview also sits inside HaloTheme, so the theme values resolve as in the default
    // preview.
    HaloTheme {

    }
}
