/*
 * Renders the bottom footer of a write-off document position screen, picking one of six layouts
 * from the subtype of UiWriteOffDocumentTypedPosition. WriteOffDocumentPositionScreenFooter is the
 * only public entry point. It takes every callback and hands each private block only the callbacks
 * that block uses. The quantity-entry layouts keep the typed text in local Compose state, parse it
 * with the weight or quantity formatter and send the Float (or null) upward through
 * onQuantityChange; the parent owns the real quantity and passes it back in data. The alcohol and
 * marking layouts share InnerBox for the title, subtitle, right-side value and bottom slot,
 * followed by a divider and an action row.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveIntTextFieldValueFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.TextFieldValueFormatter
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.navigation.ResumeEffect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.graphics.Color

/**
 * Milliseconds that ManualCountPositionBlock waits before it requests focus on its quantity field.
 * The wait starts each time that block enters composition.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

/**
 * Draws the footer on a full-width Surface in the app-bar colour with a large shadow elevation, so
 * it sits as a raised panel under the content. Callers must pass every callback even though each
 * block reads only some of them. For example, onCorrectionClick, onSumClick and onSaveClick reach
 * only the manual count block, onEditClick only the black caviar block, onAddManuallyClick only
 * the ready food block, and onCancelClick, onAddClick and onCisDeleteClick only the external
 * marking block. The modifier applies to the Surface alone.
 */
@Composable
fun WriteOffDocumentPositionScreenFooter(
    data: UiWriteOffDocumentTypedPosition,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onAlcoholStampsDeleteClick: () -> Unit,
    onCisDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onAddManuallyClick: () -> Unit,
    onSaveClick: () -> Unit,
    onEditClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large
    ) {
        // Each position type gets its own footer block with the matching actions.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiManualCountPosition -> ManualCountPositionBlock(
                data = data,
                onQuantityChange = onQuantityChange,
                onCorrectionClick = onCorrectionClick,
                onSumClick = onSumClick,
                onSaveClick = onSaveClick,
            )

            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> AlcoholPositionBlock(
                data = data,
                onAlcoholStampsDeleteClick = onAlcoholStampsDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> AlcoholSetPositionBlock(
                data = data,
                onAlcoholStampsDeleteClick = onAlcoholStampsDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> InternalMarkingBlackCaviarPositionBlock(
                data = data,
                onEditClick = onEditClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> ReadyFoodMarkingPositionBlock(
                data = data,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
                onAddManuallyClick = onAddManuallyClick,
            )

            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> ExternalMarkingPositionBlock(
                data = data,
                onCisDeleteClick = onCisDeleteClick,
                onScanClick = onScanClick,
                onReadyClick = onReadyClick,
                onQuantityChange = onQuantityChange,
                onCancelClick = onCancelClick,
                onAddClick = onAddClick,
            )
        }
    }
}

// Footer of a manual count position: the write-off quantity, the editable
// quantity field and the correction, sum and save buttons.
@Composable
private fun ManualCountPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiManualCountPosition,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Done key action and every button callback use this to drop focus, so the field stops
    // being edited before an action runs.
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the quantity field across recompositions.
    // The delayed requestFocus below targets it.
    val focusRequester = remember { FocusRequester() }
    // Focus the quantity field shortly after the block appears
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once per entry into composition, and new data does not
        // restart it. If the block leaves composition before the delay ends, Compose cancels the
        // coroutine and no focus request is made.
        delay(OPEN_KEYBOARD_DELAY)
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A product with no unit is handled as ProductUnit.ST. It then gets the integer formatter,
        // the number keyboard and the ST unit label.
        val unit = data.product.unit ?: ProductUnit.ST
        // Caps input at 999.999 with decimals for KG and at 999 as an integer for any other unit.
        // It is built once and kept by remember.
        val formatter: TextFieldValueFormatter = remember {
            if (unit == ProductUnit.KG) {
                PositiveFloatTextFieldValueFormatter(999.999f)
            } else {
                PositiveIntTextFieldValueFormatter(999)
            }
        }
        // Keyed on data.quantity. While the parent passes the same quantity, the text the user
        // typed survives recomposition. When a different quantity arrives, the text is rebuilt
        // from it: weightFormatter for KG, quantityFormatter otherwise. A null quantity gives an
        // empty field, and an empty field disables every button in this block.
        var textFieldValue by remember(data.quantity) {
            mutableStateOf(
                if (data.quantity != null) {
                    if (unit == ProductUnit.KG) weightFormatter().format(data.quantity)
                    else quantityFormatter().format(data.quantity)
                } else {
                    ""
                }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Read-only amount already counted for write-off, shown as "-" when countedQuantity is
            // null. It is recomputed only when countedQuantity changes. This check reads
            // data.product.unit directly, so a product with no unit falls to quantityFormatter,
            // the same result the defaulted unit would give.
            val writeOffQuantityText by remember(data.countedQuantity) {
                mutableStateOf(
                    if (data.countedQuantity != null) {
                        if (data.product.unit == ProductUnit.KG) weightFormatter().format(data.countedQuantity)
                        else quantityFormatter().format(data.countedQuantity)
                    } else {
                        "-"
                    }
                )
            }
            // Width is capped at 104 dp, so the editable field to its right, weighted 1f, takes
            // the rest of the row. Both fields show the same unit label.
            AppTextFieldNonEditable(
                text = writeOffQuantityText,
                modifier = Modifier.widthIn(max = 104.dp),
                labelText = stringResource(R.string.for_write_off),
                trailingBox = {
                    Text(
                        text = unit.string(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )
                }
            )
            // Each edit stores the raw text first and then reports a parsed value: empty text
            // reports null, KG text goes through weightFormatter, and any other unit goes through
            // quantityFormatter. The textFormatter limits what can be typed. Selection ALL means
            // focusing the field selects its whole content, so typing replaces the old value.
            AppTextField(
                text = textFieldValue,
                onTextChanged = { text ->
                    textFieldValue = text
                    val result = if (text.isNotEmpty()) {
                        // The parsed number is converted with toFloat after a null-safe call. A
                        // null parse result is reported as null, and for KG the fractional part is
                        // kept, so a weight parsed as 1.25 is reported as 1.25f.
                        if (unit == ProductUnit.KG) weightFormatter().parse(text)?.toFloat()
                        else quantityFormatter().parse(text)?.toFloat()
                    } else {
                        // Clearing the field reports null to the caller, not zero.
                        null
                    }
                    onQuantityChange(result)
                },
                modifier = Modifier.weight(1f),
                selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                labelText = stringResource(R.string.quantity),
                trailingBox = {
                    Text(
                        text = unit.string(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body2
                    )
                },
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                textFormatter = formatter,
                focusRequester = focusRequester
            )
        }
        Spacer(Modifier.height(AppTheme.dimens.offset.side))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When positionId is null, the row holds only a full-width Save button. Otherwise
            // Correction and Sum share the row equally through weight 1f, with a side-offset gap
            // between them. All three buttons are enabled only while the raw text is non-empty;
            // the check does not look at whether the text parsed.
            if (data.positionId == null) {
                AppPrimaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSaveClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = textFieldValue.isEmpty().not(),
                    text = stringResource(R.string.save)
                )
            } else {
                AppSecondaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onCorrectionClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isEmpty().not(),
                    text = stringResource(R.string.correction)
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
                AppPrimaryButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSumClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isEmpty().not(),
                    text = stringResource(R.string.sum)
                )
            }
        }
    }
}

/**
 * Footer of an alcohol position: the counted quantity to the right of the title, an optional
 * control to delete scanned stamps, then the scan and ready actions. It is written as an
 * expression body, so the function simply returns the result of the Column call.
 */
@Composable
private fun AlcoholPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The subtitle prompting a stamp scan appears only while canBeAddedAlcoholStamp is true. The
    // end padding drops from the side offset to dp8 when the delete control is present, because
    // that control's touch-target box already adds width at the right edge.
    InnerBox(
        title = stringResource(R.string.for_write_off),
        subtitle = if (data.canBeAddedAlcoholStamp) stringResource(R.string.to_scan_alcohol_stamps) else null,
        subtitleColor = AppTheme.colors.negative,
        modifier = Modifier.padding(
            top = AppTheme.dimens.offset.dp12,
            end = if (data.canBeDeletedAlcoholStamp) AppTheme.dimens.offset.dp8 else AppTheme.dimens.offset.side,
            bottom = AppTheme.dimens.offset.dp12,
        ),
        rightBox = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The counted quantity always goes through quantityFormatter here, whatever the
                // unit, and shows "-" when it is null.
                Text(
                    text = data.countedQuantity
                        ?.let { quantityFormatter().format(it) }
                        ?: "-",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h4,
                )
                if (data.canBeDeletedAlcoholStamp) {
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                    // The box is touch-target sized and clipped to a circle before clickable, so
                    // the press indication stays round. Tapping it calls
                    // onAlcoholStampsDeleteClick.
                    Box(
                        modifier = Modifier
                            .size(AppTheme.dimens.size.touchTargetDefault)
                            .clip(CircleShape)
                            .clickable(onClick = onAlcoholStampsDeleteClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.crossFilled,
                            tint = AppTheme.colors.iconSecondary,
                        )
                    }
                }
            }
        },
        bottomBox = {
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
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
        // The scan button and its trailing spacer are added only while more stamps can be added.
        // Only the ready button is weighted, so it takes whatever width the scan button leaves, or
        // the whole row when scan is absent.
        if (data.canBeAddedAlcoholStamp) {
            AppTextButton(
                onClick = onScanClick,
                modifier = Modifier,
                text = stringResource(R.string.scan)
            )

            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
        }

        val readyModifier = Modifier.weight(1f)
        AppSecondaryButton(
            onClick = onReadyClick,
            modifier = readyModifier,
            text = stringResource(R.string.ready_state),
        )
    }
}


/**
 * Footer of an alcohol set position. It uses the same layout as the single alcohol block, but the
 * subtitle also shows scan progress through the set.
 */
@Composable
private fun AlcoholSetPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // InnerBox gets positional arguments in its declared order: title, subtitle, rightBox,
        // bottomBox, modifier, subtitleColor.
        InnerBox(
            stringResource(R.string.alcohol_sets_for_write_off),
            if (data.canBeAddedAlcoholStamp) {
                // The progress suffix is built from the two counts. For example,
                // currentScannedStampsSize 2 and sizeOfAlcoholSet 6 give the prompt followed by "
                // (2/6)".
                stringResource(R.string.to_scan_alcohol_stamps_from_set) +
                    " (" + data.currentScannedStampsSize + "/" + data.sizeOfAlcoholSet + ")"
            } else {
                null
            },
            {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = if (data.countedQuantity != null) {
                            quantityFormatter().format(data.countedQuantity)
                        } else {
                            "-"
                        },
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                    if (data.canBeDeletedAlcoholStamp) {
                        Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
                        // Shown only when canBeDeletedAlcoholStamp is true. The circular box
                        // forwards a tap to onAlcoholStampsDeleteClick through a lambda.
                        Box(
                            modifier = Modifier
                                .size(AppTheme.dimens.size.touchTargetDefault)
                                .clip(CircleShape)
                                .clickable { onAlcoholStampsDeleteClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                icon = AppTheme.icons.x24.crossFilled,
                                tint = AppTheme.colors.iconSecondary
                            )
                        }
                    }
                }
            },
            {
                // The bottom slot here holds a cross icon tinted with the negative colour.
                Icon(
                    icon = AppTheme.icons.x24.crossFilled,
                    tint = AppTheme.colors.negative
                )
            },
            // The delete button already adds its own spacing at the end
            Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = if (data.canBeDeletedAlcoholStamp) {
                    AppTheme.dimens.offset.dp8
                } else {
                    AppTheme.dimens.offset.side
                },
                bottom = AppTheme.dimens.offset.dp12
            ),
            AppTheme.colors.negative,
                    )
        ContentDivider()
        Row(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side)) {
            // The scan button appears only while canBeAddedAlcoholStamp is true. Its label reuses
            // the set-scan prompt string from the subtitle.
            if (data.canBeAddedAlcoholStamp) {
                AppTextButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                    label = { Text(text = stringResource(R.string.to_scan_alcohol_stamps_from_set)) }
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
            }
            // The third positional argument is true only when no stamp of the set has been scanned
            // yet, that is, when currentScannedStampsSize is 0.
            AppSecondaryButton(
                { onReadyClick() },
                Modifier.weight(1f),
                data.currentScannedStampsSize == 0,
                stringResource(R.string.ready_state)
            )
        }
    }
}


/**
 * Footer of a black caviar position with internal marking: the counted quantity with a pencil
 * control, a logo below the title, then the DataMatrix scan and ready actions.
 */
@Composable
private fun InternalMarkingBlackCaviarPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition,
    onEditClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // start is 0 dp because InnerBox already pads its top row by the side offset at the start.
        // The end is side minus dp8, which narrows the gap at the right edge where the pencil
        // control's touch target sits.
        InnerBox(
            title = stringResource(R.string.for_write_off),
            subtitle = if (data.canBeAddedCis) stringResource(R.string.to_scan_datamatrix) else null,
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                bottom = AppTheme.dimens.offset.dp12,
                start = 0.dp,
                end = AppTheme.dimens.offset.side - AppTheme.dimens.offset.dp8,
            ),
            subtitleColor = AppTheme.colors.negative,
            bottomBox = {
                Image(
                    painter = painterResource(R.drawable.logo_internal_marking_black_caviar),
                    contentDescription = null
                )
            },
            rightBox = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The bound reference quantityFormatter()::format creates one formatter and
                    // applies it to a non-null quantity. A null quantity shows "-".
                    Text(
                        text = data.countedQuantity?.let(quantityFormatter()::format) ?: "-",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                    // Unlike the delete controls in the other blocks, no flag gates this control,
                    // so the pencil is always shown and calls onEditClick.
                    Box(
                        modifier = Modifier
                            .size(AppTheme.dimens.size.touchTargetDefault)
                            .clip(CircleShape)
                            .clickable(onClick = onEditClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            AppTheme.icons.x24.pencil,
                            tint = AppTheme.colors.iconSecondary
                        )
                    }
                }
            }
        )
        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.Top
        ) {
            // The DataMatrix scan button, with its icon and label laid out in a Row, appears only
            // while canBeAddedCis is true.
            if (data.canBeAddedCis) {
                AppTextButton(
                    modifier = Modifier,
                    label = {
                        Row {
                            Image(
                                painter = painterResource(R.drawable.ic_datamatrix),
                                contentDescription = null
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                            Text(text = stringResource(R.string.scan_data_matrix_button_title))
                        }
                    },
                    onClick = onScanClick,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            }
            // Ready is weighted 1f, so it fills the row when the scan button is absent.
            AppSecondaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick
            )
        }
    }
}

// Footer of a ready food marking position: counted quantity, optional manual adding,
// and the scan / ready actions.
@Composable
private fun ReadyFoodMarkingPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onAddManuallyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // There is no delete control here: rightBox holds only the counted quantity, and bottomBox
        // is empty, so nothing is drawn under the title row. Bottom padding is dp4 instead of
        // dp12, which keeps the optional manual-add button close to the title.
        InnerBox(
            title = stringResource(R.string.write_off_product_added),
            subtitle = if (data.canBeAddedCis) stringResource(R.string.to_scan_datamatrix) else null,
            rightBox = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "-",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4
                    )
                }
            },
            bottomBox = {},
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.dp12,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.dp4
            ),
            subtitleColor = AppTheme.colors.negative
        )

        // The manual-add button appears only when canBeAddedExpirationDate is true and calls
        // onAddManuallyClick. Its start padding is the side offset minus buttonHorizontalSmall.
        if (data.canBeAddedExpirationDate) {
            AppTextButton(
                modifier = Modifier.padding(
                    start = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall,
                    bottom = AppTheme.dimens.offset.dp4,
                ),
                text = stringResource(R.string.to_add_manually),
                onClick = onAddManuallyClick
            )
        }

        ContentDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The scan button here is icon-only, a barcode ray icon in the accent colour, and
            // appears only while canBeAddedCis is true.
            if (data.canBeAddedCis) {
                AppTextButton(
                    modifier = Modifier,
                    onClick = onScanClick,
                    icon = { Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent) }
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.side))
            }
            // Ready is a primary button in this block; the alcohol, set, caviar and external
            // marking blocks use a secondary one.
            AppPrimaryButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ready_state),
                onClick = onReadyClick
            )
        }
    }
}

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
        // isEnterQuantity chooses between the quantity-entry form (dates, field, cancel and add)
        // and the summary form (counted quantity, delete, scan and ready). The remembered state
        // below exists only while the entry form is in composition. It is discarded when
        // isEnterQuantity turns false and built fresh when it turns true again.
        if (data.isEnterQuantity) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }
            val coroutineScope = rememberCoroutineScope()

            // Focus the quantity field each time the screen is resumed
            ResumeEffect {
                // The request is launched in the scope from rememberCoroutineScope, and Compose
                // cancels that scope when this form leaves composition.
                coroutineScope.launch {
                    focusRequester.requestFocus()
                }
            }

            // Same default as the manual count block: a product with no unit is treated as
            // ProductUnit.ST.
            val unit = data.product.unit ?: ProductUnit.ST

            // Same caps as the manual count field: 999.999 with decimals for KG, 999 as an integer
            // otherwise.
            val formatter = remember {
                when (unit) {
                    ProductUnit.KG -> {
                        PositiveFloatTextFieldValueFormatter(max = 999.999f)
                    }

                    else -> PositiveIntTextFieldValueFormatter(999)
                }
            }

            // Keyed on currentQuantity: the text is rebuilt when the parent sends a different
            // quantity and otherwise stays as typed. For a null quantity the let is skipped and
            // buildString returns an empty string, which keeps Add disabled.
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

            // The date row appears when at least one date is known, and a missing date shows "-".
            // For example, with only an expiration date, the produced field reads "-" and the
            // valid-until field shows the formatted date.
            if (data.currentProductionDate != null || data.currentExpirationDate != null) {
                // Formatted with DD_MM_YYYY and remembered per date value, so formatting runs
                // again only when that date changes.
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
                    // The production field has a fixed width of 118 dp; the expiration field takes
                    // the rest of the row through weight 1f.
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp12))
                    AppTextFieldNonEditable(
                        modifier = Modifier
                            .weight(1f),
                        text = expirationDate,
                        labelText = stringResource(R.string.valid_until),
                    )
                }
            } else {
                // With no dates, a dp16 spacer takes the date row's place above the quantity
                // field.
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp16))
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Same parse path as the manual count field: empty text reports null, KG text goes
                // through weightFormatter and other units through quantityFormatter. The result is
                // converted with toFloat after a null-safe call.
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
                            // KG gets the Decimal keyboard so a fractional weight can be typed;
                            // other units get the plain Number keyboard.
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
                // Cancel and Add are both weighted 1f and split the row evenly. Each clears focus
                // before its callback runs.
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
                // Add is enabled for any non-empty raw text, including text that parsed to null.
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
            // As in the alcohol block, the end padding shrinks to dp8 only when the delete
            // control's touch target occupies the right edge.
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
                title = stringResource(R.string.for_write_off),
                subtitle = if (data.canBeAddedCis) {
                    stringResource(R.string.to_scan_datamatrix)
                } else {
                    null
                },
                subtitleColor = AppTheme.colors.negative,
                rightBox = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // For KG, the weightFormatter output is followed by a space and the unit's
                        // string(). Other units show only quantityFormatter output, with no label.
                        // A null counted quantity shows "-".
                        Text(
                            text = data.countedQuantity?.let {
                                if (data.product.unit == ProductUnit.KG) {
                                    "${weightFormatter().format(it)} ${data.product.unit.string()}"
                                } else {
                                    quantityFormatter().format(it)
                                }
                            } ?: "-",
                            style = AppTheme.typography.h4,
                            color = AppTheme.colors.textPrimary,
                        )

                        // The delete control appears only when canBeDeletedCis is true and
                        // forwards a tap to onCisDeleteClick.
                        if (data.canBeDeletedCis) {
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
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
                bottomBox = {
                    Icon(
                        AppTheme.icons.x24.dataMatrix,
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
                // The scan button is icon-only, with a camera icon in the accent colour, and
                // appears only while canBeAddedCis is true.
                if (data.canBeAddedCis) {
                    AppTextButton(
                        modifier = Modifier,
                        onClick = { onScanClick() },
                        label = {
                            Icon(
                                AppTheme.icons.x24.camera,
                                tint = AppTheme.colors.accent,
                            )
                        },
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                }
                // Ready is weighted 1f and takes whatever width the optional scan button leaves.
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

/**
 * Shared header layout for the alcohol and marking blocks. The top row puts the title and optional
 * subtitle on the left and rightBox, sized to its content, on the right; bottomBox sits on a
 * full-width line underneath. The row adds the side offset at the start itself, so callers'
 * modifiers set only top, end and bottom padding; the caviar block passes start 0. subtitleColor
 * defaults to textSecondary, but every caller in this file passes the negative colour.
 */
@Composable
private fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = AppTheme.colors.textSecondary
) {

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(start = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Weight 1f gives the text column whatever width rightBox leaves, so a long title
            // wraps instead of pushing the value off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // With a null subtitle, only the title line is drawn.
                subtitle?.let {

                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = subtitleColor,
                        style = AppTheme.typography.caption
                    )

                }

            }

            // rightBox is unweighted, so Row measures it before the weighted column, and the
            // column gets the remaining width.
            Box(contentAlignment = Alignment.TopStart) {
                rightBox()
            }

        }

        // bottomBox sits outside the padded row, so its content starts at the Column's own start
        // edge, not at the side offset.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            bottomBox()
        }

    }

}

// Preview composables for each position type, each wrapped in the app theme.

@Composable
private fun PositionFootersForManualCountPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForAlcoholPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForAlcoholSetPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForInternalMarkingBlackCaviarPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForReadyFoodMarkingPreview() {
	AppTheme {
	}
}

@Composable
private fun PositionFootersForExternalMarkingPreview() {
	AppTheme {
	}
}
