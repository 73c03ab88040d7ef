/*
 * Renders a bottom action bar with a Scan button and one primary button, each of which dispatches
 * an intent to the create-application component through onIntent. The primary button fires Send
 * when isDirectorRole is true and Create otherwise, and is enabled only while hasProducts is true.
 * Each click lambda is remembered with onIntent as its key, so it is rebuilt only when the caller
 * passes a different callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent

/**
 * Holds no state of its own beyond the remembered lambdas; the caller supplies both flags on each
 * recomposition.
 */
@Composable
internal fun MarkdownIndigoBottomBar(
    hasProducts: Boolean,
    isDirectorRole: Boolean,
    onIntent: (MarkdownIndigoCreateApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shadow elevation takes its value from the theme's m4 spacing token.
    Surface(
        modifier = modifier,
        shadowElevation = HaloTheme.spacings.m4,
    ) {
        // The row is padded by m8 on every side, and its children are spaced m6 apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    HaloTheme.spacings.m8,
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Scan has no enabled flag, so it stays clickable even when hasProducts is false.
            HaloSecondaryLargeButton(
                onClick = remember(onIntent) {
                    { onIntent(MarkdownIndigoCreateApplicationComponent.Intent.Scan) }
                },
            ) {
                Text(text = "Scan")
            }
            // A director sends the application directly, other roles only create it
            if (isDirectorRole) {
                // weight(1f) gives this button all the row width left after Scan and the spacing.
                HaloPrimaryLargeButton(
                    onClick = remember(onIntent) {
                        { onIntent(MarkdownIndigoCreateApplicationComponent.Intent.Send) }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = hasProducts,
                ) {
                    Text(text = "Send")
                }
            } else {
                // Layout and enablement match the Send branch; only the intent and label differ,
                // so keep both branches in step when changing either.
                HaloPrimaryLargeButton(
                    onClick = remember(onIntent) {
                        { onIntent(MarkdownIndigoCreateApplicationComponent.Intent.Create) }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = hasProducts,
                ) {
                    Text(text = "Create")
                }
            }
        }
    }
}
