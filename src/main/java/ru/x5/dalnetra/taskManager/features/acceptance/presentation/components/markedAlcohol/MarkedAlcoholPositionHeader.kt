/*
 * Renders a read-only header for one marked-alcohol position: a product card with name and PLU,
 * then a row of three equal columns of non-editable fields. The left column always shows the
 * ordered quantity, and it adds an accepted total when either TN split (with or without
 * DataMatrix) is present. The middle column shows the with-DataMatrix TN and accepted pair, or the
 * plain TN quantity when that split is absent. The right column shows the without-DataMatrix pair
 * only when that split exists. Every field takes its unit suffix from data.unit, and all text
 * comes from the single UiMarkedAlcoholPosition passed in.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components.markedAlcohol

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ordered
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted_total
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__by_tn_with_dm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted_with_dm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__tn_count
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__by_tn_without_dm
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__accepted_without_dm

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholPosition

/**
 * Stateless display composable with no callbacks. Changing what the header shows means changing
 * the UiMarkedAlcoholPosition given to it, which recomposes the fields whose remember keys
 * changed.
 */
@Composable
fun MarkedAlcoholPositionHeader(
    data: UiMarkedAlcoholPosition,
    modifier: Modifier = Modifier,
) {
    // Only this outer column receives the caller's modifier. The card, the row and the columns
    // build fresh Modifier chains, so caller padding or size limits apply to the whole header and
    // are not passed down to the inner elements.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The card has zero top padding and no photo. Its bottom padding of m8 spaces it from the
        // field row below.
        LegacyBaseProductCardV2(
            productPhoto = "",
            productName = data.name,
            productCategory = null,
            productPlu = data.plu,
            modifier = Modifier.fillMaxWidth(),
            paddingValues = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = 0.dp,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
            isPhotoVisible = false,
        )

        // Keyed on the unit so the formatter is rebuilt only when the unit changes: KG selects
        // weightFormatter and every other ProductUnit selects quantityFormatter. The field values
        // below list this formatter among their remember keys, so a unit change recomputes them as
        // well.
        val formatter = remember(data.unit) {
            if (data.unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
        }

        // The horizontal m8 padding matches the card's start and end padding, so the field labels
        // line up with the product name above them.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each of the three columns has weight 1f, so each takes one third of the row width.
            // This holds even when a column has no content: an empty right column still reserves
            // its third.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fields in this left column have a fixed 92.dp width, while the middle and
                // right fields size themselves inside their weighted columns. onValueChange is
                // empty and the state is NON_MODIFIABLE, so the field only displays a value.
                HaloTextField(
                    value = remember(data.orderQuantity, formatter) {
                        // A missing ordered quantity shows a dash rather than zero, which keeps
                        // "not known" apart from "ordered nothing".
                        data.orderQuantity?.toString() ?: "—"
                    },
                    onValueChange = {},
                    modifier = Modifier.width(92.dp),
                    state = HaloTextFieldState.NON_MODIFIABLE,
                    label = { Text(text = stringResource(Res.string.features_acceptance__ordered)) },
                    suffix = {
                        Text(
                            modifier = Modifier,
                            text = data.unit.string(),
                            style = HaloTheme.typography.bodyMedium,
                            color = HaloTheme.colors.onSurfaceVariant,
                            maxLines = 1,
                        )
                    },
                )
                // The accepted total appears only when at least one TN split is present. A
                // position with only tnQuantity shows just the ordered field in this column.
                if (data.tnWithDataMatrix != null || data.tnWithoutDataMatrix != null) {
                    HaloTextField(
                        value = remember(data.acceptedWithDataMatrix, data.acceptedWithoutDataMatrix, formatter) {
                            // Missing accepted amounts count as 0f in the sum. For example, 3
                            // accepted with DataMatrix and null without gives 3f + 0f, which
                            // Float.toString renders as "3.0".
                            val actualWithDataMatrix = data.acceptedWithDataMatrix ?: 0f
                            val actualWithoutDataMatrix = data.acceptedWithoutDataMatrix ?: 0f
                            (actualWithDataMatrix + actualWithoutDataMatrix).toString()
                        },
                        onValueChange = {},
                        modifier = Modifier.width(92.dp),
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_acceptance__accepted_total)) },
                        suffix = {
                            Text(
                                modifier = Modifier,
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                                maxLines = 1,
                            )
                        },
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This choice picks the layout of the middle column. With a with-DataMatrix TN
                // value it shows two fields, the TN amount and the accepted amount. Otherwise it
                // falls back to a single TN count field.
                if (data.tnWithDataMatrix != null) {
                    HaloTextField(
                        value = remember(data.tnWithDataMatrix, formatter) {
                            // Inside this branch a missing value renders as "0". The plain TN
                            // count in the else branch renders as a dash, so the two cases show
                            // different placeholders.
                            data.tnWithDataMatrix?.toString() ?: "0"
                        },
                        onValueChange = {},
                        modifier = Modifier,
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_acceptance__by_tn_with_dm)) },
                        suffix = {
                            Text(
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                                maxLines = 1,
                            )
                        },
                    )
                    // Shows the accepted amount with DataMatrix, with "0" when nothing has been
                    // recorded yet. This is the same value that feeds the total in the left
                    // column.
                    HaloTextField(
                        value = remember(data.acceptedWithDataMatrix, formatter) {
                            data.acceptedWithDataMatrix?.toString() ?: "0"
                        },
                        onValueChange = {},
                        modifier = Modifier,
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_acceptance__accepted_with_dm)) },
                        suffix = {
                            Text(
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                                maxLines = 1,
                            )
                        },
                    )
                } else {
                    // Used only when the position has no with-DataMatrix TN value. A null
                    // tnQuantity shows as a dash, the same as the ordered field.
                    HaloTextField(
                        value = remember(data.tnQuantity, formatter) {
                            data.tnQuantity?.toString() ?: "—"
                        },
                        onValueChange = {},
                        modifier = Modifier,
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_acceptance__tn_count)) },
                        suffix = {
                            Text(
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                                maxLines = 1,
                            )
                        },
                    )
                }
            }
            // The right column mirrors the middle one for goods without DataMatrix, but it has no
            // fallback branch. When tnWithoutDataMatrix is null the column stays empty and still
            // keeps its width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Checked separately from the middle column, so a position can show only the
                // with-DataMatrix pair, only the without-DataMatrix pair, or both side by side.
                if (data.tnWithoutDataMatrix != null) {
                    HaloTextField(
                        value = remember(data.tnWithoutDataMatrix, formatter) {
                            data.tnWithoutDataMatrix?.toString() ?: "0"
                        },
                        onValueChange = {},
                        modifier = Modifier,
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_acceptance__by_tn_without_dm)) },
                        suffix = {
                            Text(
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                                maxLines = 1,
                            )
                        },
                    )
                    // Shows the accepted amount without DataMatrix, defaulting to "0". Together
                    // with the with-DataMatrix accepted value it makes up the total shown in the
                    // left column.
                    HaloTextField(
                        value = remember(data.acceptedWithoutDataMatrix, formatter) {
                            data.acceptedWithoutDataMatrix?.toString() ?: "0"
                        },
                        onValueChange = {},
                        modifier = Modifier,
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(text = stringResource(Res.string.features_acceptance__accepted_without_dm)) },
                        suffix = {
                            Text(
                                text = data.unit.string(),
                                style = HaloTheme.typography.bodyMedium,
                                color = HaloTheme.colors.onSurfaceVariant,
                                maxLines = 1,
                            )
                        },
                    )
                }
            }
        }
    }
}
