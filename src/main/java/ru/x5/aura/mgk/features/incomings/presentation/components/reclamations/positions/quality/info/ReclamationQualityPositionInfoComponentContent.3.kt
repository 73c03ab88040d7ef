package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_comment
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_defect_characteristic
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_producer_name
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_production_date
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_shelf_life
import brilerel.features.incomings.presentation.generated.resources.reclamation_quality_position_supplier_name
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationItemsType
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * This is the square tap area of the trailing arrow button. It matches the common 48 dp minimum
 * touch target.
 */
private val DEFECT_CHARACTERISTIC_CLICK_SIZE = 48.dp

/**
 * The date fields are written out twice, once for each editable state, which makes this function
 * long and branchy.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
private fun GoodsForm(
    state: ReclamationQualityPositionInfoComponent.State,
    keyboardBottomPadding: Int,
    onIntent: (ReclamationQualityPositionInfoComponent.Intent) -> Unit
) {
    // One focus manager is read here and passed to both helper contents, so they work on the same
    // focus owner.
    val focusManager = LocalFocusManager.current
    // This one state drives the comment and manufacturer fields, so both turn DISABLED together
    // when the position is not editable.
    val textFieldState = when {
        state.isEditable -> HaloTextFieldState.DEFAULT
        else -> HaloTextFieldState.DISABLED
    }

    // FROV items label the maker field with the supplier name. Every other items type uses the
    // producer name.
    val manufacturerNameResource = when (state.reclamation.itemsType) {
        ReclamationItemsType.FROV -> Res.string.reclamation_quality_position_supplier_name
        else -> Res.string.reclamation_quality_position_producer_name
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // The hint is shown whenever defectCharacteristic is non-null, even if it is an empty
        // string. The other fields check for non-empty text instead.
        HintWrapper(
            hint = Res.string.reclamation_quality_position_defect_characteristic,
            showHint = state.defectCharacteristic != null
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                HaloTextField(
                    value = state.defectCharacteristic.orEmpty(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = if (state.isEditable) {
                        // While editable the field still takes no typing, so onValueChange stays
                        // empty. The value is only changed through DefectCharacteristicClick,
                        // which the trailing button and the overlay below both send.
                        HaloTextFieldState.NON_MODIFIABLE
                    } else {
                        HaloTextFieldState.DISABLED
                    },
                    label = labelIfNotEmpty(
                        value = state.defectCharacteristic.orEmpty(),
                        resource = Res.string.reclamation_quality_position_defect_characteristic
                    ),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_defect_characteristic))
                    },
                    trailingIcon = {
                        HaloIconButton(
                            modifier = Modifier.size(DEFECT_CHARACTERISTIC_CLICK_SIZE),
                            enabled = state.isEditable,
                            colors = HaloIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainer,
                                contentColor = HaloTheme.colors.outlineVariant
                            ),
                            onClick = remember(onIntent) {
                                {
                                    // remember(onIntent) keeps the same click lambda across
                                    // recompositions and builds a new one only when onIntent
                                    // changes. The other callbacks in this form use the same
                                    // pattern.
                                    onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCharacteristicClick)
                                }
                            }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null
                            )
                        }
                    },
                    colors = readOnlyTextFieldColors()
                )
                // Transparent overlay so a tap anywhere on the read-only field opens the selection
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(onIntent) {
                                {
                                    // The overlay is declared after the text field inside the same
                                    // Box, so it is drawn on top and takes taps across the whole
                                    // field. indication = null means no ripple is shown for those
                                    // taps.
                                    onIntent(ReclamationQualityPositionInfoComponent.Intent.DefectCharacteristicClick)
                                }
                            }
                        )
                )
            }
        }

        HintWrapper(
            hint = Res.string.reclamation_quality_position_comment,
            showHint = state.commentary.isNotEmpty()
        ) {
            // This HintWrapper shows its hint only when commentary is not empty.
            goodsFormCommentContent(
                state = state,
                onIntent = onIntent,
                keyboardBottomPadding = keyboardBottomPadding,
                textFieldState = textFieldState,
                focusManager = focusManager
            )
        }

        HintWrapper(
            hint = Res.string.reclamation_quality_position_producer_name,
            showHint = state.manufacturerName.isNotEmpty()
        ) {
            goodsFormManufacturerContent(
                state = state,
                onIntent = onIntent,
                keyboardBottomPadding = keyboardBottomPadding,
                textFieldState = textFieldState,
                manufacturerNameResource = manufacturerNameResource,
                focusManager = focusManager
            )
        }

        // Editable positions get date pickers, with production dates bounded above by
        // maxProductionDate and shelf-life dates bounded below by minShelfLifeDate. Otherwise the
        // same dates are shown as disabled plain text.
        if (state.isEditable) {
            HintWrapper(
                hint = Res.string.reclamation_quality_position_production_date,
                showHint = state.productionDate !is HaloDateTextFieldState.Empty
            ) {
                // keyboardBottomPadding is handed to bringIntoViewOnFocus together with the date
                // field.
                HaloDateTextField(
                    state = state.productionDate,
                    onStateChange = remember(onIntent) {
                        {
                            // Every picker change is sent up as an intent. The field shows only
                            // what comes back in state.productionDate.
                            onIntent(
                                ReclamationQualityPositionInfoComponent.Intent.ProductionDateChanged(
                                    it
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(keyboardBottomPadding),
                    isPastDateAvailable = true,
                    maxDate = state.maxProductionDate,
                    label = labelIfNotEmpty(
                        value = state.productionDate.toDisplayText(),
                        resource = Res.string.reclamation_quality_position_production_date
                    ),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_production_date))
                    }
                )
            }

            HintWrapper(
                hint = Res.string.reclamation_quality_position_shelf_life,
                showHint = state.shelfLifeDate !is HaloDateTextFieldState.Empty
            ) {
                HaloDateTextField(
                    state = state.shelfLifeDate,
                    onStateChange = remember(onIntent) {
                        {
                            // Shelf-life changes also go only through the intent, and the field
                            // re-renders from state.shelfLifeDate.
                            onIntent(
                                ReclamationQualityPositionInfoComponent.Intent.ShelfLifeDateChanged(
                                    it
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .bringIntoViewOnFocus(keyboardBottomPadding),
                    isPastDateAvailable = true,
                    minDate = state.minShelfLifeDate,
                    label = labelIfNotEmpty(
                        value = state.shelfLifeDate.toDisplayText(),
                        resource = Res.string.reclamation_quality_position_shelf_life
                    ),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_shelf_life))
                    }
                )
            }
        } else {
            // In the read-only branch toDisplayText() turns the date state into text, and
            // onValueChange is a no-op because the field is DISABLED.
            HintWrapper(
                hint = Res.string.reclamation_quality_position_production_date,
                showHint = state.productionDate !is HaloDateTextFieldState.Empty
            ) {
                HaloTextField(
                    value = state.productionDate.toDisplayText(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DISABLED,
                    label = labelIfNotEmpty(
                        value = state.productionDate.toDisplayText(),
                        resource = Res.string.reclamation_quality_position_production_date
                    ),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_production_date))
                    }
                )
            }
            HintWrapper(
                hint = Res.string.reclamation_quality_position_shelf_life,
                showHint = state.shelfLifeDate !is HaloDateTextFieldState.Empty
            ) {
                HaloTextField(
                    value = state.shelfLifeDate.toDisplayText(),
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    state = HaloTextFieldState.DISABLED,
                    label = labelIfNotEmpty(
                        value = state.shelfLifeDate.toDisplayText(),
                        resource = Res.string.reclamation_quality_position_shelf_life
                    ),
                    placeholder = {
                        Text(text = stringResource(Res.string.reclamation_quality_position_shelf_life))
                    }
                )
            }
        }
    }
}
