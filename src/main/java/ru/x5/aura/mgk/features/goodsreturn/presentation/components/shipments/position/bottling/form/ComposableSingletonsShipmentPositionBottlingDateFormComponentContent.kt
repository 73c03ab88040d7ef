/*
 * Supplies small composables for the bottling-date form: a close icon, two field labels and the
 * apply-button text, each read from the generated string resources. It also has a design-time
 * preview that renders FormContent with fixed sample state and callbacks that do nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_count_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_bottling_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_update_bottling_date_dialog_quantity

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The icon uses the theme's error color, and its null content description leaves it without a
 * spoken label for accessibility services.
 */
@Composable
internal fun CloseIconContent() = Icon(
    icon = HaloIcons.X24.CloseCircled,
    contentDescription = null,
    tint = HaloTheme.colors.error,
)

@Composable
internal fun BottlingDateLabel() = Text(text = stringResource(Res.string.shipment_position_update_bottling_date_dialog_bottling_date))

@Composable
internal fun ApplyButtonText() = Text(text = stringResource(Res.string.shipment_position_count_apply))

@Composable
internal fun QuantityLabel() = Text(text = stringResource(Res.string.shipment_position_update_bottling_date_dialog_quantity))

/**
 * The sample state passes Long 1 as both ids and Double 20.0 as the quantity. The empty callbacks
 * mean that changing the date or pressing the increment and decrement controls does nothing in the
 * preview.
 */
@Preview
@Composable
fun ShipmentPositionBottlingDateFormComponentContentPreview() =
    FormContent(
        state = ShipmentPositionBottlingDateFormComponent.State(
            goodsReturnId = 1.toLong(),
            shipmentId = 1.toLong(),
            position = previewFormPosition(),
            quantity = 20.toDouble(),
        ),

        onChangeBottlingDate = {},
        onIncrement = {},
        onDecrement = {},
    )
