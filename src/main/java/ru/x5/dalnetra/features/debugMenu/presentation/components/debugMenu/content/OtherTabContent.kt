/*
 * Builds a start-aligned column for a debug menu tab: an optional debug inspector button, a button
 * wired to onOpenUnaFivePostButtonClick, then one full-width DebugMenuField per entry in fields.
 * Button clicks and field edits are only passed on to the caller's callbacks, and the composable
 * keeps no state of its own.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField

@Composable
fun OtherTabContent(
    onOpenDebugInspectorButtonClick: () -> Unit,
    onFieldValueChange: (UiDebugMenuField) -> Unit,
    onOpenUnaFivePostButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    fields: List<UiDebugMenuField> = emptyList(),
    openDebugInspectorButtonAvailable: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start
    ) {
        // openDebugInspectorButtonAvailable defaults to false, so callers must opt in to show this
        // button; without it the column starts with the next button.
        if (openDebugInspectorButtonAvailable) {
            HaloSecondaryLargeButton(
                onClick = onOpenDebugInspectorButtonClick,
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = "Débuginspector 🐞") }
            )
        }

        // This button has no availability flag and appears on every render, above the fields.
        HaloSecondaryLargeButton(
            onClick = onOpenUnaFivePostButtonClick,
            modifier = Modifier.fillMaxWidth(),
            content = { Text(text = "Открыть 5post") }
        )

        // Each field gets the shared onFieldValueChange, so the caller must tell fields apart by
        // the UiDebugMenuField it receives.
        fields.forEach {
                UiDebugMenuField ->
            DebugMenuField(
                field = UiDebugMenuField,
                onFieldValueChange = onFieldValueChange,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // spacedBy inserts an m8 gap before this spacer too, leaving m8 plus 100 dp below the last
        // item.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
