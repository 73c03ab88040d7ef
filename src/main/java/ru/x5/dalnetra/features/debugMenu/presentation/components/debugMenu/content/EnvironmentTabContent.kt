/*
 * Lays out a vertical, start-aligned list of debug menu fields, one full-width DebugMenuField per
 * entry in fields. Every field reports edits through the same onFieldValueChange callback, so the
 * caller holds the field state and decides how to update the list.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField

@Composable
fun EnvironmentTabContent(
    onFieldValueChange: (UiDebugMenuField) -> Unit,
    modifier: Modifier = Modifier,
    fields: List<UiDebugMenuField> = emptyList(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        // Fields render in list order, and an empty list leaves only the trailing spacer.
        fields.forEach { UiDebugMenuField ->
            DebugMenuField(field = UiDebugMenuField, onFieldValueChange = onFieldValueChange, modifier = Modifier.fillMaxWidth())
        }

        // Because spacedBy also puts a gap before this spacer, the space below the last field is
        // m8 plus 100 dp.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
