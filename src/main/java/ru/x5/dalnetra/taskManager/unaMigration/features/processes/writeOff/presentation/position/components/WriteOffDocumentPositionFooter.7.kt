package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_btn
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__expiration_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__production_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__set_value
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_btn

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.floatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dataMatrix
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

// Footer of an externally marked position: quantity entry with cancel/add buttons while a
// quantity is being entered, otherwise the counted quantity with scan and ready actions.
@Composable
internal fun ExternalMarkingPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition,
    isUserQuantityInput: Boolean,
    onCisDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onQuantityChange: (Float?) -> Unit,
    onCancelClick: () -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        if (data.isEnterQuantity) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }

            // A missing unit is treated as ProductUnit.ST. Formatting, input limits, parsing and
            // the keyboard then all follow the non-KG rules.
            val productUnit = data.product.unit ?: ProductUnit.ST
            val currentQuantity = data.currentQuantity
            // Keyed on currentQuantity, so the text is rebuilt only when the data's quantity
            // changes. Typing never writes this state; it always mirrors data.currentQuantity,
            // formatted by unit, or is empty when that is null.
            val textFieldValue = remember(currentQuantity) {
                mutableStateOf(
                    data.currentQuantity?.let { quantity ->
                        if (productUnit == ProductUnit.KG) weightFormatter()
                            .format(quantity) else quantityFormatter().format(quantity)
                    } ?: ""
                )
            }
            // The limits depend on the unit. KG accepts 0.0 to 999.999 with at most 3 fraction
            // digits, for example 12.345. Every other unit accepts only whole numbers from 0 to
            // 999.
            val transformation = if (productUnit == ProductUnit.KG) {
                InputTransformation.floatingNumber(0.0, 999.999, maxFractionDigits = 3)
            } else {
                InputTransformation.nonFloatingNumber(0L, 999L)
            }

            // The date row is shown when at least one date is present, and a missing date is shown
            // as "—". With neither date present, a spacer takes its place.
            if (data.currentProductionDate == null && data.currentExpirationDate == null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            } else {
                val currentProductionDate = data.currentProductionDate
                // Formatting to dd_MM_yyyy runs again only when the production date changes.
                val productionDateString = remember(
                    currentProductionDate
                ) {
                    data.currentProductionDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "—"
                }
                val currentExpirationDate = data.currentExpirationDate
                // Formatting to dd_MM_yyyy runs again only when the expiration date changes.
                val expirationDateString = remember(currentExpirationDate) {
                    data.currentExpirationDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "—"
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m4
                        ),
                    verticalAlignment = Alignment.Top
                ) {
                    // This field is read-only. NON_MODIFIABLE is set and edits are discarded by
                    // the empty onValueChange.
                    HaloTextField(
                        modifier = Modifier
                            .width(118.dp),
                        text = productionDateString,
                        onTextChange = {},
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = {
                            Text(
                                text =
                                stringResource(Res.string.features_write_off__production_date)
                            )
                        },
                    )
                    Spacer(Modifier.width(HaloTheme.spacings.m6))
                    HaloTextField(
                        modifier = Modifier
                            .weight(1f),
                        text = expirationDateString,
                        onTextChange = {},
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = {
                            Text(
                                text =
                                stringResource(Res.string.features_write_off__expiration_date)
                            )
                        },
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                    ),
                verticalAlignment = Alignment.Top
            ) {
                // The field shows the formatted quantity as its value only while
                // isUserQuantityInput is true. Otherwise the value is empty and the same text
                // appears as the placeholder. Each edit is reported upward through
                // onQuantityChange, so the shown text changes only after the data comes back.
                // Empty text reports null instead of being parsed. The Done action only clears
                // focus.
                HaloTextField(
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    value = if (isUserQuantityInput) textFieldValue.value else "",
                    onValueChange = { text ->
                        val quantity =
                            if (text.isNotEmpty()) parseFormattedValue(text, productUnit) else null
                        onQuantityChange(quantity)
                    },
                    label = {
                        Text(text = stringResource(Res.string.features_write_off__set_value))
                    },
                    placeholder = {
                        if (!isUserQuantityInput) {
                            Text(text = textFieldValue.value)
                        }
                    },
                    suffix = {
                        Text(
                            text = string(productUnit),
                            color = HaloTheme.colors.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    },
                    inputTransformation = transformation,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (productUnit == ProductUnit.KG) {
                            // The decimal keyboard lets a weight take a fractional part, while the
                            // other units get a digits-only keyboard, matching the transformation
                            // above.
                            KeyboardType.Decimal
                        } else {
                            KeyboardType.Number
                        },
                        imeAction = ImeAction.Done
                    ),
                    onKeyboardAction = {
                        focusManager.clearFocus()
                    }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HaloTheme.spacings.m8,
                        vertical = HaloTheme.spacings.m8,
                    ),
                verticalAlignment = Alignment.Top
            ) {
                // Focus is cleared before the callback, so the quantity field gives up focus
                // before the state changes.
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onCancelClick()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.features_write_off__cancel))
                }
                Spacer(Modifier.width(HaloTheme.spacings.m8))
                // Add is enabled only while textFieldValue is non-empty, which means only while
                // data.currentQuantity is non-null. It does not depend on the raw text being
                // typed.
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onAddClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.value.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.features_write_off__add_btn))
                }
            }
        } else {
            val additionalBottomPadding = HaloTheme.spacings.m6
            // The end padding shrinks from m8 to m4 when the delete icon is shown.
            val additionalEndPadding = if (data.canBeDeletedCis) {
                HaloTheme.spacings.m4
            } else HaloTheme.spacings.m8
            InnerBox(
                text = stringResource(Res.string.features_write_off__for_write_off),
                hint = if (data.canBeAddedCis) {
                    // The scan hint is shown only when a CIS can still be added.
                    stringResource(Res.string.features_write_off__to_scan_datamatrix)
                } else {
                    null
                },
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null counted quantity is shown as "—". KG values are shown with the
                        // unit appended after a space. All other units are shown as a bare number.
                        val giisText = data.countedQuantity?.let { value ->
                            if (data.product.unit == ProductUnit.KG) {
                                "${weightFormatter().format(value)} ${string(data.product.unit)}"
                            } else {
                                quantityFormatter().format(value)
                            }
                        } ?: "—"
                        Text(
                            text = giisText,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.headlineLarge,
                        )

                        // The delete control is shown only when canBeDeletedCis is true. Its icon
                        // has no content description.
                        if (data.canBeDeletedCis) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                            Box(
                                modifier = Modifier
                                    .size(HaloTheme.spacings.m20)
                                    .clip(CircleShape)
                                    .clickable { onCisDeleteClick() },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X24.closeCircled,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.onSurfaceVariant,
                                )
                            }
                        }
                    }
                },
                placeholder = {
                    Text(
                        text = stringResource(Res.string.features_write_off__for_write_off),
                        color = HaloTheme.colors.outline,
                        style = HaloTheme.typography.headlineLarge,
                    )
                },
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m6,
                    end = additionalEndPadding,
                    bottom = additionalBottomPadding,
                ),
                color = HaloTheme.colors.error,
            )
            LegacyContentDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top
            ) {
                // The scan button and its spacer are shown only when a CIS can be added. Without
                // them, the ready button takes the whole row.
                if (data.canBeAddedCis) {
                    HaloIconButton(
                        onClick = {
                            onScanClick()
                        },
                        modifier = Modifier,
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.dataMatrix,
                            contentDescription = null,
                        )
                    }
                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                }
                HaloSecondaryLargeButton(
                    onClick = {
                        onReadyClick()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.features_write_off__write_btn))
                }
            }
        }
    }
}
