/*
 * Shows product characteristics as a table with one full-width label–value row per item, the
 * display name on the left and the value on the right, both in the small body style. Rows follow
 * the list order, and an empty list gives a table with no rows.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table.LabelValueTableRow
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.table.Table
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model.UiProductCharacteristics

@Composable
fun CharacteristicsTable(
    characteristics: List<UiProductCharacteristics>,
    modifier: Modifier = Modifier
) {
    Table(modifier = modifier) {
        // Each characteristic becomes its own row, so three entries give three rows; the two
        // lambdas passed below are the label slot and then the value slot.
        characteristics.forEach { characteristic ->
            LabelValueTableRow(
                Modifier.fillMaxWidth(),
                {
                    // Label slot text comes from displayName.
                    Text(
                        text = characteristic.displayName,
                        style = HaloTheme.typography.bodySmall
                    )
                },
                {
                    // Value slot text comes from value, in the same style as the label.
                    Text(
                        text = characteristic.value,
                        style = HaloTheme.typography.bodySmall
                    )
                }
            )
        }
    }
}
