/*
 * Renders the bottom footer of a write-off position screen and picks one of six blocks by the
 * runtime type of the position model. Each block reads its flags and quantities from the model and
 * reports taps only through the callbacks it is given. Beyond that, a block holds only remembered
 * display strings and focus handles. The manual-count and external-marking blocks parse typed text
 * with parseFormattedValue and pass the Float to onQuantityChange. The text they show next comes
 * back from the updated model rather than from local edits. The marking blocks share InnerBox for
 * the layout of their headers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__add_btn
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__alcohol_sets_for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__cancel
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__correction
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__quantity
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__save
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__sum
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__expiration_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__production_date
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ready
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__set_value
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_alcohol_stamps
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_alcohol_stamps_from_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_datamatrix
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_btn
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__write_off_product_added
import kotlinx.coroutines.delay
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
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Alert
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CloseCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Pencil
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Scanner
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dataMatrix
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition

// Screen footer that shows the position block matching the type of the given position.
@Composable
fun WriteOffDocumentPositionScreenFooter(
    data: UiWriteOffDocumentTypedPosition,
    isUserQuantityInput: Boolean,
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
    // The footer is a full-width surface raised by the m4 shadow, so it stands apart from the
    // content above it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = HaloTheme.colors.surfaceContainerLowest,
        shadowElevation = HaloTheme.spacings.m4,
    ) {
        // Dispatches on the concrete position type, and each branch passes on only the callbacks
        // its block uses. For example, onCisDeleteClick reaches only the external marking block
        // and onSaveClick only the manual-count block.
        when (data) {
            is UiWriteOffDocumentTypedPosition.UiManualCountPosition -> {
                // This branch and the external marking branch are the only ones that get
                // isUserQuantityInput and onQuantityChange, because only these two blocks contain
                // an editable quantity field.
                ManualCountPositionBlock(
                    data,
                    isUserQuantityInput,
                    onQuantityChange,
                    onCorrectionClick,
                    onSumClick,
                    onSaveClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> {
                AlcoholPositionBlock(
                    data,
                    onAlcoholStampsDeleteClick,
                    onScanClick,
                    onReadyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                // The alcohol and alcohol-set blocks take the same four arguments. They differ in
                // the header text, the scan counter and the rule for enabling Ready.
                AlcoholSetPositionBlock(
                    data,
                    onAlcoholStampsDeleteClick,
                    onScanClick,
                    onReadyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition -> {
                // Black caviar positions get onEditClick instead of a delete callback, since their
                // header always shows an edit icon.
                InternalMarkingBlackCaviarPositionBlock(
                    data,
                    onEditClick,
                    onScanClick,
                    onReadyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                // Ready food is the only block given onAddManuallyClick, which it wires to its
                // expiration-date button.
                ReadyFoodMarkingPositionBlock(
                    data,
                    onScanClick,
                    onReadyClick,
                    onAddManuallyClick,
                )
            }

            is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
                // External marking switches between a quantity entry form and a summary view. It
                // therefore needs both the entry callbacks (quantity, cancel, add) and the summary
                // ones (delete, scan, ready).
                ExternalMarkingPositionBlock(
                    data,
                    isUserQuantityInput,
                    onCisDeleteClick,
                    onScanClick,
                    onReadyClick,
                    onQuantityChange,
                    onCancelClick,
                    onAddClick,
                )
            }
        }
    }
}

/**
 * Upper limit of 999 for whole-unit quantities. The same figure is written as a literal in the
 * nonFloatingNumber bounds and in the ST cap of parseFormattedValue.
 */
private const val MAX_INT_NUMBER = 999L

/**
 * Upper limit for weight quantities, with three fraction digits. The same value appears as a
 * literal in both floatingNumber transformations.
 */
private const val MAX_FLOAT_NUMBER = 999.999

/**
 * Keyboard delay of 500 milliseconds, the same pause ManualCountPositionBlock waits before it
 * requests focus.
 */
private const val OPEN_KEYBOARD_DELAY = 500L

// Footer block for a manually counted position: the counted and entered quantity fields
// and the action buttons.
@Composable
internal fun ManualCountPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiManualCountPosition,
    isUserQuantityInput: Boolean,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used to drop focus, and with it the soft keyboard, when the Done key is pressed and before
    // any action button runs its callback.
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the quantity field across recompositions,
    // which the delayed requestFocus call below relies on.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so the effect starts once when the block enters composition and is not
    // restarted by recomposition. After a 500 ms pause it moves focus to the quantity field, the
    // one that carries focusRequester.
    LaunchedEffect(Unit) {
        delay(500)
        focusRequester.requestFocus()
    }

    // A product without a unit is treated as pieces (ST). That selects the integer formatter, the
    // whole-number input filter and the number keyboard below.
    val unit = data.product.unit ?: ProductUnit.ST

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Formatted text of the user's quantity, rebuilt whenever data.quantity changes; a null
        // quantity gives an empty string. For example, 1.25 on a KG product goes through
        // weightFormatter, while 3 on an ST product goes through quantityFormatter. The action
        // buttons below are enabled only while this string is non-empty.
        var textFieldValue by remember(data.quantity) {
            mutableStateOf(
                data.quantity?.let { qty ->
                    if (unit == ProductUnit.KG) {
                        weightFormatter().format(qty)
                    } else {
                        quantityFormatter().format(qty)
                    }
                }.orEmpty()
            )
        }

        // Kilograms accept fractional input bounded to 0..999.999 with at most three decimals.
        // Every other unit accepts whole numbers from 0 to 999.
        val inputTransformation = if (unit == ProductUnit.KG) {
            InputTransformation.floatingNumber(0.0, 999.999, maxFractionDigits = 3)
        } else {
            InputTransformation.nonFloatingNumber(0L, 999L)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Read-only counted quantity, keyed on data.countedQuantity; a null count shows a
            // dash. It checks data.product.unit directly, so a null unit is formatted through
            // quantityFormatter, the same as the defaulted ST unit.
            val writeOffQuantityText by remember(data.countedQuantity) {
                mutableStateOf(
                    data.countedQuantity?.let { countedQty ->
                        if (data.product.unit == ProductUnit.KG) {
                            weightFormatter().format(countedQty)
                        } else {
                            quantityFormatter().format(countedQty)
                        }
                    } ?: "—"
                )
            }

            // canFocus = false keeps this display-only field out of focus traversal, so focus and
            // the keyboard land only on the editable quantity field beside it. Its width is capped
            // at 180 dp, and the quantity field takes the remaining width.
            HaloTextField(
                text = writeOffQuantityText,
                onTextChange = {},
                modifier = Modifier
                    .widthIn(max = 180.dp)
                    .focusProperties { canFocus = false },
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = {
                    Text(text = stringResource(Res.string.features_write_off__for_write_off))
                },
                trailingText = {
                    Text(
                        text = unit.string(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyMedium,
                    )
                },
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The field never stores typed text locally. Each edit is parsed and sent to
                // onQuantityChange, and the displayed text comes back from data.quantity through
                // textFieldValue. While isUserQuantityInput is false, the field text is empty and
                // the current value appears only as the placeholder. Empty text is sent as null
                // instead of being parsed.
                HaloTextField(
                    text = if (isUserQuantityInput) textFieldValue else "",
                    onTextChange = { value ->
                        val parsedQuantity = if (value.isNotEmpty()) parseFormattedValue(value, unit) else null
                        onQuantityChange(parsedQuantity)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    label = {
                        Text(text = stringResource(Res.string.features_write_off__quantity))
                    },
                    placeholder = {
                        if (!isUserQuantityInput) {
                            // The placeholder shows the model quantity, so an untouched value
                            // stays visible without being the field's text.
                            Text(text = textFieldValue)
                        }
                    },
                    trailingText = {
                        Text(
                            text = unit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    },
                    inputTransformation = inputTransformation,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (unit == ProductUnit.KG) KeyboardType.Decimal else KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardActionButtonClick = KeyboardActionHandler { focusManager.clearFocus() },
                )
            }
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        // Кнопки
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A non-null positionId gives two half-width buttons, correction and sum; without it a
            // single full-width save button is shown. All three clear focus first, so the keyboard
            // closes before the callback runs. All three are disabled while textFieldValue is
            // empty.
            if (data.positionId != null) {
                HaloSecondaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onCorrectionClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.features_write_off__correction))
                }

                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSumClick()
                    },
                    modifier = Modifier.weight(1f),
                    enabled = textFieldValue.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.features_write_off__sum))
                }
            } else {
                HaloPrimaryLargeButton(
                    onClick = {
                        focusManager.clearFocus()
                        onSaveClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = textFieldValue.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.features_write_off__save))
                }
            }
        }
    }
}

// Alcohol stamp section of the position footer: counted quantity with optional stamp deletion,
// followed by the scan and ready actions.
@Composable
internal fun AlcoholPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
    onAlcoholStampsDeleteClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The scan prompt appears as the subtitle, in the error colour, only while
        // canBeAddedAlcoholStamp is true. The end padding is m4 when the delete icon box is shown
        // and m8 otherwise.
        InnerBox(
            title = stringResource(Res.string.features_write_off__for_write_off),
            subtitle = if (data.canBeAddedAlcoholStamp) {
                stringResource(Res.string.features_write_off__to_scan_alcohol_stamps)
            } else {
                null
            },
            subtitleColor = HaloTheme.colors.error,
            modifier = Modifier.padding(
                start = 0.dp,
                top = HaloTheme.spacings.m6,
                end = if (data.canBeDeletedAlcoholStamp) {
                    HaloTheme.spacings.m4
                } else {
                    HaloTheme.spacings.m8
                },
                bottom = HaloTheme.spacings.m6
            ),
            rightBox = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The counted quantity here always goes through quantityFormatter, with no
                    // weight branch; a null count shows a dash.
                    Text(
                        text = data.countedQuantity?.let {
                            quantityFormatter().format(it)
                        } ?: "—",
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.headlineLarge
                    )

                    if (data.canBeDeletedAlcoholStamp) {
                        Spacer(Modifier.width(HaloTheme.spacings.m4))

                        // A circular m20 tap target. Clipping before clickable keeps the touch
                        // feedback inside the circle. Tapping calls onAlcoholStampsDeleteClick.
                        Box(
                            modifier = Modifier
                                .size(HaloTheme.spacings.m20)
                                .clip(CircleShape)
                                .clickable { onAlcoholStampsDeleteClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.closeCircled,
                                contentDescription = null,
                                tint = HaloTheme.colors.onSurfaceVariant
                            )
                        }
                    }
                }
            },
            bottomBox = {},
        )

        LegacyContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // The barcode scan button and its spacer are added together. When stamps cannot be
            // added, the Ready button takes the full row width through weight(1f).
            if (data.canBeAddedAlcoholStamp) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.barcode,
                        contentDescription = null
                    )
                }
                Spacer(Modifier.width(HaloTheme.spacings.m8))
            }

            HaloSecondaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1f)
            ) {
                Text(text = stringResource(Res.string.features_write_off__ready))
            }
        }
    }
}

// Alcohol set block of a position: title with the scan counter, counted quantity with an
// optional stamp delete control, then the scan button and the ready button.
@Composable
internal fun AlcoholSetPositionBlock(
	data: UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition,
	onAlcoholStampsDeleteClick: () -> Unit,
	onScanClick: () -> Unit,
	onReadyClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier.fillMaxWidth()
	) {
		// Arguments are passed by position in InnerBox's parameter order: title, subtitle,
		// rightBox, bottomBox, modifier, subtitleColor. Reordering InnerBox's parameters of the
		// same type, such as rightBox and bottomBox, would silently swap them here. The subtitle
		// appends a scan counter; for example, 2 scanned stamps of a 6-stamp set render "(2/6)"
		// after the prompt.
		InnerBox(
			stringResource(Res.string.features_write_off__alcohol_sets_for_write_off),
			if (data.canBeAddedAlcoholStamp) {
				"${stringResource(Res.string.features_write_off__to_scan_alcohol_stamps_from_set)} (${data.currentScannedStampsSize}/${data.sizeOfAlcoholSet})"
			} else {
				null
			},
			{
				Row(
					verticalAlignment = Alignment.CenterVertically,
				) {
					// A null count shows a dash; otherwise the count is formatted as a whole
					// quantity.
					val text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "—"

					Text(
						text = text,
						color = HaloTheme.colors.onSurface,
						style = HaloTheme.typography.headlineLarge,
					)

					if (data.canBeDeletedAlcoholStamp) {
						Spacer(Modifier.width(HaloTheme.spacings.m4))

						// Passes the callback straight to onClick, which has the same effect as
						// the lambda form used in AlcoholPositionBlock.
						Box(
							modifier = Modifier
								.size(HaloTheme.spacings.m20)
								.clip(CircleShape)
								.clickable(onClick = onAlcoholStampsDeleteClick),
							contentAlignment = Alignment.Center
						) {
							Icon(
								HaloIcons.X24.CloseCircled,
								tint = HaloTheme.colors.onSurfaceVariant
							)
						}
					}
				}
			},
			{},
			Modifier.padding(
				top = HaloTheme.spacings.m6,
				bottom = HaloTheme.spacings.m6,
				end = if (data.canBeDeletedAlcoholStamp) HaloTheme.spacings.m4 else HaloTheme.spacings.m8,
			),
			HaloTheme.colors.error,
		)

		LegacyContentDivider()

		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(HaloTheme.spacings.m8),
			verticalAlignment = Alignment.Top,
		) {
			if (data.canBeAddedAlcoholStamp) {
				HaloIconButton(
					onClick = onScanClick,
					modifier = Modifier,
				) {
					Icon(
						imageVector = HaloIcons.X24.barcode,
						contentDescription = null
					)
				}

				Spacer(Modifier.width(HaloTheme.spacings.m8))
			}

			// Ready is enabled only while currentScannedStampsSize is 0. For example, at 2/6 it
			// stays disabled until the counter returns to 0, so Ready cannot be tapped partway
			// through a set.
			HaloSecondaryLargeButton(
				onClick = onReadyClick,
				enabled = data.currentScannedStampsSize == 0,
				modifier = Modifier.weight(1f),
			) {
				Text(text = stringResource(Res.string.features_write_off__ready))
			}
		}
	}
}

// Block for internal marking black caviar positions: the counted quantity with an edit
// action, an optional scan action and the ready button.
@Composable
internal fun InternalMarkingBlackCaviarPositionBlock(
    data: UiInternalMarkingBlackCaviarPosition,
    onEditClick: () -> Unit,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The end padding is fixed at m4 because the edit icon is always present. bottomBox always
        // shows the alert icon under the header. The datamatrix prompt appears as the subtitle
        // only while canBeAddedCis is true.
        InnerBox(
            title =
                stringResource(
                    Res.string.features_write_off__for_write_off,
                ),
            subtitle =
                if (data.canBeAddedCis) {
                    stringResource(
                        Res.string.features_write_off__to_scan_datamatrix,
                    )
                } else {
                    null
                },
            rightBox = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier,
                ) {
                    Text(
                        text =
                            data.countedQuantity?.run { quantityFormatter().format(this) }
                                ?: "—",
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.headlineLarge,
                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                    // The edit target is rendered whatever the flags are, so onEditClick can fire
                    // in any state of the position.
                    Box(
                        modifier =
                            Modifier
                                .size(HaloTheme.spacings.m20)
                                .clip(CircleShape)
                                .clickable { onEditClick() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.Pencil,
                            contentDescription = null,
                            tint = HaloTheme.colors.onSurfaceVariant,
                        )
                    }
                }
            },
            bottomBox = {
                Icon(
                    imageVector = HaloIcons.X24.Alert,
                    contentDescription = null,
                )
            },
            modifier =
                Modifier
                    .padding(
                        start = 0.dp,
                        top = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m4,
                        bottom = HaloTheme.spacings.m6,
                    ),
            subtitleColor = HaloTheme.colors.error,
        )
        LegacyContentDivider()
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The scanner button and its spacer appear only while more codes can be added;
            // otherwise Ready spans the whole row.
            if (data.canBeAddedCis) {
                HaloIconButton(
                    onClick = { onScanClick() },
                    modifier = Modifier,
                ) {
                    Icon(
                        imageVector = HaloIcons.X24.Scanner,
                        contentDescription = null,
                    )
                }
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            }
            HaloSecondaryLargeButton(
                onClick = { onReadyClick() },
                modifier = Modifier.weight(1F),
            ) {
                Text(text = stringResource(Res.string.features_write_off__ready))
            }
        }
    }
}

// Block for ready-food marking positions: the product-added header with the counted quantity,
// and the scan, ready and add-manually actions.
@Composable
internal fun ReadyFoodMarkingPositionBlock(
    data: UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
    onAddManuallyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The padding has no start value, so the title's m8 start inset comes from InnerBox alone.
        // The bottom gap is m2, which keeps the header close to the optional expiration-date
        // button.
        InnerBox(
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m6,
                    bottom = HaloTheme.spacings.m2,
                    end = HaloTheme.spacings.m8,
                ),
            title = stringResource(Res.string.features_write_off__write_off_product_added),
            subtitle = if (data.canBeAddedCis) {
                stringResource(Res.string.features_write_off__to_scan_datamatrix)
            } else {
                null
            },
            bottomBox = {},
            subtitleColor = HaloTheme.colors.error,
            rightBox = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the count appears in the right slot; this block offers no delete
                    // control. A null count shows a dash.
                    Text(
                        text = data.countedQuantity
                            ?.let { quantityFormatter().format(it) }
                            ?: "—",
                        style = HaloTheme.typography.headlineLarge,
                        color = HaloTheme.colors.onSurface,
                    )
                }
            },
        )

        // The expiration-date button appears only while canBeAddedExpirationDate is true and calls
        // onAddManuallyClick. Its label is a fixed string, not a resource.
        if (data.canBeAddedExpirationDate) {
            HaloPrimaryLargeButton(
                onClick = onAddManuallyClick,
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m4,
                        bottom = HaloTheme.spacings.m2,
                    ),
                content = {
                    Text(
                        text = "Указать срок годности",
                        style = HaloTheme.typography.labelLarge,
                    )
                },
            )
        }

        LegacyContentDivider()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // The scan button and its spacer appear only while canBeAddedCis is true; otherwise
            // the continue button spans the row.
            if (data.canBeAddedCis) {
                HaloIconButton(
                    modifier = Modifier,
                    onClick = { onScanClick() },
                    content = {}
                )

                Spacer(Modifier.width(HaloTheme.spacings.m8))
            }

            // This Ready action is a primary button with a fixed label, unlike the secondary,
            // resource-labelled Ready buttons of the other blocks. It still calls onReadyClick.
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = { onReadyClick() },
                content = {
                    Text(
                        text = "Продолжить",
                        style = HaloTheme.typography.labelLarge,
                    )
                },
            )
        }
    }
}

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
        // isEnterQuantity chooses between the entry form (dates, quantity field, cancel and add)
        // and the summary view (counted quantity, scan and write). The focus handles and
        // remembered strings live only inside the entry branch, so they are forgotten whenever the
        // view switches back to the summary.
        if (data.isEnterQuantity) {
            val focusManager = LocalFocusManager.current
            val focusRequester = remember { FocusRequester() }

            // A missing unit defaults to ST, as in the manual block, which selects integer
            // formatting, the integer filter and the number keyboard.
            val productUnit = data.product.unit ?: ProductUnit.ST
            val currentQuantity = data.currentQuantity
            // Held as a State object and read through .value. It is keyed on currentQuantity, so a
            // new model quantity replaces the text. For example, 0.5 on KG goes through
            // weightFormatter, while null gives "" and disables Add.
            val textFieldValue = remember(currentQuantity) {
                mutableStateOf(
                    data.currentQuantity?.let { quantity ->
                        if (productUnit == ProductUnit.KG) weightFormatter()
                            .format(quantity) else quantityFormatter().format(quantity)
                    } ?: ""
                )
            }
            val transformation = if (productUnit == ProductUnit.KG) {
                InputTransformation.floatingNumber(0.0, 999.999, maxFractionDigits = 3)
            } else {
                InputTransformation.nonFloatingNumber(0L, 999L)
            }

            // When neither date is known, the date row is replaced by an m8 spacer. If only one
            // date is set, the row still appears and the missing date shows a dash.
            if (data.currentProductionDate == null && data.currentExpirationDate == null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            } else {
                val currentProductionDate = data.currentProductionDate
                // Each formatted date is remembered under its own key, so it is reformatted only
                // when that date changes. Both use the dd_MM_yyyy pattern.
                val productionDateString = remember(
                    currentProductionDate
                ) {
                    data.currentProductionDate?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) } ?: "—"
                }
                val currentExpirationDate = data.currentExpirationDate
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
                    // Both date fields are read-only displays. The production date has a fixed
                    // width of 118 dp, and the expiration date takes the rest of the row.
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
                // Same round trip as in the manual block. Typed text is parsed with
                // parseFormattedValue for productUnit and sent to onQuantityChange, and empty text
                // becomes null. The displayed text comes back through data.currentQuantity, and
                // while isUserQuantityInput is false that value is shown only as the placeholder.
                HaloTextField(
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester),
                    text = if (isUserQuantityInput) textFieldValue.value else "",
                    onTextChange = { text ->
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
                    trailingText = {
                        Text(
                            text = productUnit.string(),
                            color = HaloTheme.colors.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    },
                    inputTransformation = transformation,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = if (productUnit == ProductUnit.KG) {
                            KeyboardType.Decimal
                        } else {
                            KeyboardType.Number
                        },
                        imeAction = ImeAction.Done
                    ),
                    onKeyboardActionButtonClick = {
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
                // Both buttons clear focus before their callbacks, so the keyboard is closed
                // first. Add is enabled only while textFieldValue is non-empty, that is, while
                // currentQuantity is non-null and formats to some text.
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
            // In the summary view the bottom padding is fixed at m6. The end padding is m4 when
            // the delete icon is shown and m8 otherwise.
            val additionalBottomPadding = HaloTheme.spacings.m6
            val additionalEndPadding = if (data.canBeDeletedCis) {
                HaloTheme.spacings.m4
            } else HaloTheme.spacings.m8
            InnerBox(
                title = stringResource(Res.string.features_write_off__for_write_off),
                subtitle = if (data.canBeAddedCis) {
                    stringResource(Res.string.features_write_off__to_scan_datamatrix)
                } else {
                    null
                },
                rightBox = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight counts carry their unit in the headline. For example, a count of
                        // 1.5 on a KG product renders the weightFormatter output, a space and the
                        // unit string. Other units render the bare quantityFormatter number, and a
                        // null count shows a dash.
                        val giisText = data.countedQuantity?.let { value ->
                            if (data.product.unit == ProductUnit.KG) {
                                "${weightFormatter().format(value)} ${data.product.unit.string()}"
                            } else {
                                quantityFormatter().format(value)
                            }
                        } ?: "—"
                        Text(
                            text = giisText,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.headlineLarge,
                        )

                        // The CIS delete control appears only while canBeDeletedCis is true and
                        // calls onCisDeleteClick.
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
                bottomBox = {},
                modifier = Modifier.padding(
                    top = HaloTheme.spacings.m6,
                    end = additionalEndPadding,
                    bottom = additionalBottomPadding,
                ),
                subtitleColor = HaloTheme.colors.error,
            )
            LegacyContentDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m8),
                verticalAlignment = Alignment.Top
            ) {
                // The datamatrix scan button appears only while canBeAddedCis is true. The final
                // button carries the write label instead of Ready but still calls onReadyClick.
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

// Lays out a title, an optional subtitle and two slots: one to the right of
// the title and one below both.
@Composable
internal fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = HaloTheme.colors.onSurfaceVariant
) {
    // The caller's modifier applies to the outer column, so each block's padding wraps both the
    // title row and the bottom slot.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row carries its own m8 start inset, which is why callers pass start = 0 or
        // leave start out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title column all the width the right slot leaves free, so long
            // titles wrap instead of pushing the right content out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )

                // A null subtitle adds no text line at all, so the header shrinks to the title
                // alone.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = subtitleColor,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            }

            // The Row measures this unweighted slot at its natural size first, and its width
            // decides how much space is left for the title column.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                rightBox()
            }
        }

        // The bottom slot spans the full width below the title row; an empty lambda leaves an
        // empty box.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) { bottomBox() }
    }
}

/**
 * Turns field text into a quantity. Spaces are stripped, and a lone sign or point gives 0f. A
 * comma becomes the decimal point, every character except digits, point and minus is dropped, and
 * the rest goes to toFloatOrNull. Examples: "1 234,5" with KG gives 1234.5, "1 500" with ST gives
 * 1500 capped to 999, "12a" gives 12, and "abc" filters to "" and gives null. Only ST results are
 * capped; other units pass through unchanged.
 */
internal fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
    // Empty input gives null, the value callers pass on to mean no quantity. Both callers in this
    // file already skip empty text before calling.
    if (text.isEmpty()) return null

    // Убираем все пробелы
    val cleanedText = text.replace(" ", "")

    // Допустимые ограниченные строки, не дающие валидный числовой результат.
    // Возвращаем 0f.
    val invalidCases = setOf("-", ".", "-.")
    // This check runs before commas are converted. So "." and "-" give 0f, but a lone "," goes on
    // to become "." and then parses to null.
    if (cleanedText in invalidCases) {
        return 0f
    }

    // Заменяем запятую на точку для дробных чисел
    val textWithDot = cleanedText.replace(",", ".")

    // Удаляем все символы, кроме цифр, точки и минуса
    val textToParse = textWithDot.replace(Regex("[^\\d.-]"), "")

    // Преобразуем в число
    val result = textToParse.toFloatOrNull()

    // Для ST проверяем верхнюю границу только если число валидно
    if (result != null && unit == ProductUnit.ST && result > 999f) {
        // The cap applies only to ST and only from above; a negative result such as "-5" returns
        // -5f unchanged.
        return 999f
    }

    // Null here means the filtered text is not a number, for example "1.2.3" or "--1".
    return result
}
