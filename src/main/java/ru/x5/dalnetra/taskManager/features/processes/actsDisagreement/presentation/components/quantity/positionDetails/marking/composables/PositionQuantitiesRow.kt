/*
 * Renders a read-only, two-column row that compares a counted quantity with the quantity from the
 * incoming document for one position. Both columns are Material 3 text fields with transparent
 * containers and indicators and equal weight, so they read as labelled values rather than inputs.
 * The counted column is always formatted and labelled with ProductUnit.ST, while the document
 * column uses the caller's unit. When the incoming quantity is exactly zero, the document column
 * shows an error-coloured not-in-document text instead. The composable keeps no state and redraws
 * purely from its arguments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__by_document
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__counted
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__not_in_doc

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.products.presentation.stringByUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A null countedQuantity is shown exactly as 0f would be, and the unit parameter only affects the
 * document column.
 */
@Composable
fun PositionQuantitiesRow(
    countedQuantity: Float?,
    incomingQuantity: Float,
    unit: ProductUnit,
    modifier: Modifier = Modifier,
) {
    // Read-only fields without container and indicator
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // The background comes before both paddings in the modifier chain, so the surface colour also
    // fills the bottom and horizontal padding. Top alignment keeps the two labels level even when
    // one field grows taller.
    Row(
        modifier = modifier
            .background(color = HaloTheme.colors.surface)
            .padding(bottom = HaloTheme.spacings.m4)
            .padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // With enabled plus readOnly, the field stays focusable and its text selectable, but the
        // empty onValueChange drops any edit. For example, countedQuantity = null becomes
        // stringByUnit(0f, ProductUnit.ST).
        TextField(
            value = stringByUnit(countedQuantity ?: 0f, ProductUnit.ST),
            onValueChange = {},
            modifier = Modifier
                .widthIn(min = MinWidth)
                .weight(1f),
            enabled = true,
            readOnly = true,
            textStyle = HaloTheme.typography.bodyLarge,
            label = {
                Text(text = stringResource(Res.string.features_acts_disagreement__counted))
            },
            trailingIcon = {
                Text(
                    text = ProductUnit.ST.string(),
                    style = HaloTheme.typography.bodySmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                )
            },
            colors = colors,
        )


        // This is an exact Float comparison, so only 0f or -0f takes this branch. A value such as
        // 0.001f goes to the else branch and is formatted as a number.
        if (incomingQuantity == 0f) {
            // This field shows text rather than a number, so it has no trailing unit. The error
            // colour is applied through a copy of bodyLarge, so size and weight still match the
            // neighbouring field.
            TextField(
                value = stringResource(Res.string.features_acts_disagreement__not_in_doc),
                onValueChange = {},
                modifier = Modifier
                    .widthIn(min = MinWidth)
                    .weight(1f),
                enabled = true,
                readOnly = true,
                textStyle = HaloTheme.typography.bodyLarge.copy(color = HaloTheme.colors.error),
                label = {
                    Text(text = stringResource(Res.string.features_acts_disagreement__by_document))
                },
                colors = colors,
            )
        } else {
            // Both the formatted value and the trailing unit label come from the caller's unit,
            // unlike the counted field, which is fixed to ProductUnit.ST.
            TextField(
                value = stringByUnit(incomingQuantity, unit),
                onValueChange = {},
                modifier = Modifier
                    .widthIn(min = MinWidth)
                    .weight(1f),
                enabled = true,
                readOnly = true,
                textStyle = HaloTheme.typography.bodyLarge,
                label = {
                    Text(text = stringResource(Res.string.features_acts_disagreement__by_document))
                },
                trailingIcon = {
                    Text(
                        text = unit.string(),
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
            )
        }
    }
}

/**
 * This is the lower width bound for each field. Above it, weight(1f) splits the row's remaining
 * width equally between the two fields.
 */
private val MinWidth = 50.dp
