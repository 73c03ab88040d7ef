/*
 * Renders one product line of an incident inventory list: an image, the name, the counted and
 * available quantity with its unit, the price difference, an optional delete icon, and under them
 * a quantity counter field with an error message when needed. Every value comes from
 * `UiIncidentInventoryProduct`, and every user action goes out through the hoisted callbacks, so
 * the composable keeps no state of its own. `ReportStepAccess` decides what can be edited. A
 * per-product input transformation limits what can be typed into the quantity field.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__quantity_error_empty
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__quantity_error_fraction_not_allowed
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__quantity_error_zero
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__stolen_units
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__x_out_of_y

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.thumbnailOrFullSize
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.textFieldCounter.TextFieldCounter
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.clickableNoIndication
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.formatAsQuantity
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventoryProduct
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiQuantityError
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.lifecycle.ReportStepAccess

/**
 * Lower bound passed to the fractional number transformation, so a fractional quantity can never
 * be typed below zero.
 */
private const val EMPTY_QUANTITY = 0.0
/**
 * Both separators are checked in integer mode, so typing either a comma or a dot reports a
 * rejected fraction.
 */
private const val FRACTION_COMMA = ','
private const val FRACTION_DOT = '.'

/**
 * Shared by the preview placeholder and the real image so the row keeps the same size in both
 * modes.
 */
private val PRODUCT_IMAGE_SIZE = 40.dp

@Composable
internal fun InventoryProductItem(
    access: ReportStepAccess,
    model: UiIncidentInventoryProduct,
    onDeleteClick: () -> Unit,
    onQuantityInput: (String) -> Unit,
    onQuantityFractionReject: () -> Unit,
    onQuantityIncrement: () -> Unit,
    onQuantityDecrement: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        ProvideTextStyle(HaloTheme.typography.bodyMedium) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // Inspection mode is true in previews and tooling, where a plain white box of the
                // same shape and size stands in for the async image load.
                if (LocalInspectionMode.current) {
                    Box(
                        modifier = Modifier
                            .clip(HaloTheme.shapes.small)
                            .size(PRODUCT_IMAGE_SIZE)
                            .background(Color.White)
                    )
                } else {
                    HaloAsyncImage(
                        state = rememberHaloAsyncImageState(
                            imagePath = model.image.thumbnailOrFullSize(),
                            contentScale = ContentScale.Crop,
                        ),
                        modifier = Modifier
                            .clip(HaloTheme.shapes.small)
                            .size(PRODUCT_IMAGE_SIZE),
                    )
                }
                // Weight 1f gives the text column all the width the image and delete icon leave,
                // so the icon stays pinned at the row's end.
                Column(Modifier.weight(1f)) {
                    Text(model.name)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Fills the "x out of y" template with counted quantity, available
                        // quantity and unit name, in that order; for example counted 3 and
                        // available 5 pass both numbers through formatAsQuantity before insertion.
                        Text(
                            text = stringResource(
                                Res.string.features_sap_police_reports__x_out_of_y,
                                model.countedQuantity.formatAsQuantity(),
                                model.availableQuantity.formatAsQuantity(),
                                model.unitName
                            ),
                            color = HaloTheme.colors.outlineVariant
                        )
                        // A negative difference is drawn in the error color; zero or positive uses
                        // the bodyMedium color provided above.
                        Text(
                            text = model.differencePrice.formatAsRubles(),
                            color = if (model.differencePrice < 0)
                                HaloTheme.colors.error else LocalTextStyle.current.color
                        )
                    }
                }
                // Only ReadOnly hides the delete icon; NotEditable still shows it and still calls
                // onDeleteClick.
                if (access != ReportStepAccess.ReadOnly) {
                    Icon(
                        HaloIcons.X16.close,
                        modifier = Modifier
                            .clickableNoIndication(onClick = onDeleteClick)
                            .testTag("Reports_DeleteProductButton"),
                        tint = HaloTheme.colors.outline,
                    )
                }
            }
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            // The field shows model.quantityInput as given and reports every edit through
            // onQuantityInput, so the displayed text changes only when the caller updates the
            // model.
            TextFieldCounter(
                text = model.quantityInput,
                onTextChange = onQuantityInput,
                textFieldState = when {
                    // Branch order matters: access is checked before the error, so a NotEditable
                    // or ReadOnly field never shows the ERROR state even when quantityError is
                    // set.
                    access == ReportStepAccess.NotEditable -> HaloTextFieldState.NON_MODIFIABLE
                    access == ReportStepAccess.ReadOnly -> HaloTextFieldState.DISABLED
                    model.quantityError != null -> HaloTextFieldState.ERROR
                    else -> HaloTextFieldState.DEFAULT
                },
                onIncrementClick = onQuantityIncrement,
                onDecrementClick = onQuantityDecrement,
                incBtnEnabled = access != ReportStepAccess.ReadOnly && model.incrementEnabled,
                decBtnEnabled = access != ReportStepAccess.ReadOnly && model.decrementEnabled,
                inputTransformation = quantityInputTransformation(
                    availableQuantity = model.availableQuantity,
                    fractionAllowed = model.fractionAllowed,
                    onFractionRejected = onQuantityFractionReject
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (model.fractionAllowed) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                textFieldColors = HaloTextFieldDefaults.colors(HaloTheme.colors.surface),
                trailingText = {
                    val order = stringResource(Res.string.features_sap_police_reports__stolen_units, model.unitName)
                    Text(order.lowercase())
                }
            )
            // The message is shown whenever quantityError is non-null, whatever the access, even
            // though the field state above may not be ERROR.
            model.quantityError?.let { error ->
                Spacer(Modifier.height(HaloTheme.spacings.m2))
                Text(
                    text = error.message(),
                    color = HaloTheme.colors.error,
                    style = HaloTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
private fun UiQuantityError.message() = when (this) {
    UiQuantityError.Empty -> stringResource(Res.string.features_sap_police_reports__quantity_error_empty)
    UiQuantityError.Zero -> stringResource(Res.string.features_sap_police_reports__quantity_error_zero)
    UiQuantityError.FractionNotAllowed -> stringResource(Res.string.features_sap_police_reports__quantity_error_fraction_not_allowed)
}

/**
 * Ограничивает ввод количества диапазоном от нуля до доступного количества;
 * для товаров без дробных единиц сообщает о попытке ввести разделитель дробной части.
 */
private fun quantityInputTransformation(
    availableQuantity: Double,
    fractionAllowed: Boolean,
    onFractionRejected: () -> Unit
): InputTransformation = if (fractionAllowed) {
    // For fractional units the value stays between zero and availableQuantity, with at most three
    // digits after the separator.
    InputTransformation.floatingNumber(
        minNumber = EMPTY_QUANTITY,
        maxNumber = availableQuantity,
        maxFractionDigits = 3,
    )
} else {
    // For whole units the upper bound is availableQuantity.toLong(), which drops the fraction, so
    // an available 4.7 allows at most 4.
    InputTransformation.nonFloatingNumber(
        minNumber = 0L,
        maxNumber = availableQuantity.toLong(),
        onWrongChars = { chars ->
            if (chars.any { it == FRACTION_DOT || it == FRACTION_COMMA }) onFractionRejected()
        }
    )
}

@Composable
@Preview
private fun Preview() {
    HaloTheme {
    }
}
