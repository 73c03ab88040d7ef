package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

// Footer of an externally marked position: either the quantity entry with cancel and add
// actions, or the counted quantity with delete, scan and ready controls.
@Composable
private fun ExternalMarkingPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition,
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
        horizontalAlignment = Alignment.Start,
    ) {
        if (data.isEnterQuantity) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            val coroutineScope = rememberCoroutineScope()

            // Focus the quantity field each time the screen is resumed
            ResumeEffect {
                // Run in a coroutine rather than inline: requestFocus only works once
                // focusRequester is attached to the AppTextField below.
                coroutineScope.launch {
                    focusRequester.requestFocus()
                }
            }

            // A product without a unit is treated as ProductUnit.ST, so it gets the integer
            // formatter, the Number keyboard and the ST label.
            val unit = data.product.unit ?: ProductUnit.ST

            // Remembered with no key, so the formatter picked for the first unit stays for as long
            // as this branch is composed. KG accepts decimals up to 999.999 (e.g. "12.5"); every
            // other unit accepts whole numbers up to 999. Both accept an empty field.
            val formatter = remember {
                when (unit) {
                    ProductUnit.KG -> {
                        PositiveFloatTextFieldValueFormatter(maxEdgeValueFloat = 999.999f, allowEmpty = true)
                    }

                    else -> PositiveIntTextFieldValueFormatter(999, true)
                }
            }

            // Keyed on currentQuantity, so any new currentQuantity rebuilds the text from it and
            // discards what was typed. A null quantity gives an empty field, which also disables
            // the add button.
            var textFieldValue by remember(data.currentQuantity) {
                mutableStateOf(
                    buildString {
                        data.currentQuantity?.let {
                            when (unit) {
                                ProductUnit.KG -> {
                                    append(
                                        weightFormatter().format(data.currentQuantity)
                                    )
                                }

                                else -> append(
                                    quantityFormatter().format(data.currentQuantity)
                                )
                            }
                        }
                    },
                )
            }

            // The date row appears when at least one date is known. A missing date is shown as "-"
            // rather than hiding its field.
            if (data.currentProductionDate != null || data.currentExpirationDate != null) {
                val productionDate = remember(data.currentProductionDate) {
                    data.currentProductionDate?.format(
                        DateTimePattern.DD_MM_YYYY
                    ) ?: "-"
                }
                val expirationDate = remember(data.currentExpirationDate) {
                    data.currentExpirationDate?.format(
                        DateTimePattern.DD_MM_YYYY
                    ) ?: "-"
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimens.offset.side,
                            vertical = AppTheme.dimens.offset.dp8,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    AppTextFieldNonEditable(
                        text = productionDate,
                        modifier = Modifier
                            .width(118.dp),
                        labelText = stringResource(R.string.produced),
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp12))
                    AppTextFieldNonEditable(
                        modifier = Modifier
                            .weight(1f),
                        text = expirationDate,
                        labelText = stringResource(R.string.valid_until),
                    )
                }
            } else {
                // Without dates, this spacer keeps the quantity field from sitting right under the
                // content above.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AppTextField(
                    text = textFieldValue,
                    onTextChanged = { newValue ->
                        textFieldValue = newValue
                        val newQuantity = if (newValue.isNotEmpty()) {
                            when (unit) {
                                ProductUnit.KG -> weightFormatter().parse(newValue)
                                else -> quantityFormatter().parse(newValue)
                            }?.toFloat()
                        } else {
                            null
                        }
                        onQuantityChange(newQuantity)
                    },
                    modifier = Modifier
                        .weight(1f),
                    labelText = stringResource(R.string.specify_quantity),
                    selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                    trailingBox = {
                        Text(
                            text = unit.string(),
                            color = AppTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body2,
                        )
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = when (unit) {
                            // Decimal keyboard for KG so a separator can be typed. Other units
                            // only need digits.
                            ProductUnit.KG -> KeyboardType.Decimal
                            else -> KeyboardType.Number
                        },
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    textFormatter = formatter,
                    focusRequester = focusRequester,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.side,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                AppTextButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = {
                        focusManager.clearFocus()
                        onCancelClick()
                    },
                    text = stringResource(R.string.cancel)
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                AppPrimaryButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = {
                        focusManager.clearFocus()
                        onAddClick()
                    },
                    text = stringResource(R.string.add_action),
                    enabled = textFieldValue.isNotEmpty(),
                )
            }
        } else {
            InnerBox(
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimens.offset.dp12,
                        bottom = AppTheme.dimens.offset.dp12,
                        end = if (data.canBeDeletedCis) {
                            AppTheme.dimens.offset.dp8
                        } else {
                            AppTheme.dimens.offset.side
                        },
                    ),
                firstLine = stringResource(R.string.for_write_off),
                secondLine = if (data.canBeAddedCis) {
                    stringResource(R.string.to_scan_datamatrix)
                } else {
                    null
                },
                color = AppTheme.colors.negative,
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = data.countedQuantity?.let {
                                // Only KG gets a unit suffix, e.g. "1.250 kg" style; other units
                                // show the bare count.
                                if (data.product.unit == ProductUnit.KG) {
                                    "${weightFormatter().format(it)} ${data.product.unit.string()}"
                                } else {
                                    quantityFormatter().format(it)
                                }
                            } ?: "-",
                            style = AppTheme.typography.h4,
                            color = AppTheme.colors.textPrimary,
                        )

                        if (data.canBeDeletedCis) {
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                            // A full touch-target circle, so the small cross icon is easy to hit
                            // and shows a round ripple.
                            Box(
                                modifier = Modifier
                                    .size(AppTheme.dimens.size.touchTargetDefault)
                                    .clip(CircleShape)
                                    .clickable { onCisDeleteClick() },
                                contentAlignment = Alignment.Center,
                            ) {
                                Icon(
                                    AppTheme.icons.x24.crossFilled,
                                    tint = AppTheme.colors.iconSecondary,
                                )
                            }
                        }
                    }
                },
                icon = {
                    Icon(
                        AppTheme.icons.x24.datamatrix,
                        tint = AppTheme.colors.iconSecondary,
                    )
                },
            )

            ContentDivider()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The camera button and its spacer are shown only while more CIS can be scanned.
                // Otherwise the ready button takes the whole row.
                if (data.canBeAddedCis) {
                    AppTextButton(
                        modifier = Modifier,
                        onClick = { onScanClick() },
                        label = {
                            Icon(
                                AppTheme.icons.x24.cameraFilled,
                                tint = AppTheme.colors.iconAccent,
                            )
                        },
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                }
                AppSecondaryButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = { onReadyClick() },
                    text = stringResource(R.string.ready_state)
                )
            }
        }
    }
}
