/*
 * Holds the screen's fixed composable pieces as object fields, so each lambda is created once and
 * the same instance is reused on every recomposition. There is an error icon, the apply-button
 * label and the hint text. Two preview lambdas render VehicleNumberContent directly from a
 * hand-built State with empty callbacks, so no component is needed.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_vehicle_number_hint

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ShipmentVehicleNumberComponentContentSingletons {
    /**
     * A null contentDescription leaves the icon unannounced by accessibility services. Its colour
     * comes from the theme's error colour.
     */
    internal val errorIcon: @Composable () -> Unit = @Composable {
        Icon(
            HaloIcons.X24.CloseCircled,
            contentDescription = null,
            tint = HaloTheme.colors.error
        )
    }

    internal val applyButtonText: @Composable () -> Unit = @Composable {
        // The label is looked up from generated resources on each composition, so it follows the
        // current locale.
        Text(stringResource(Res.string.shipment_vehicle_number_apply))
    }

    internal val hintText: @Composable () -> Unit = @Composable {
        // The hint uses the theme's bodyMedium style, set here rather than by the caller.
        Text(
            text = stringResource(Res.string.shipment_vehicle_number_hint),
            style = HaloTheme.typography.bodyMedium
        )
    }

    // Preview content: empty state with no-op callbacks
    internal val emptyStatePreview: @Composable () -> Unit = @Composable {
        // The default State has an empty number and no error, so isApplyEnabled is false in this
        // preview.
        VehicleNumberContent(
            ShipmentVehicleNumberComponent.State(),
            {},
            {}
        )
    }

    // Preview content: filled number with a validation error
    internal val errorStatePreview: @Composable () -> Unit = @Composable {
        // A non-blank number together with an errorMessage makes isApplyEnabled true while the
        // error is set, so both appear at once.
        VehicleNumberContent(
            ShipmentVehicleNumberComponent.State(
                vehicleNumber = "А000АА00",
                errorMessage = "Некорректно указан номер ТС"
            ),
            {},
            {}
        )
    }
}
