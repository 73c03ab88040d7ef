/*
 * Draws the edit screen's bottom action bar and turns each button tap into an intent sent to the
 * caller's onIntent handler. Which buttons appear depends on whether the products were changed: a
 * change shows cancel and save, otherwise reject, scan and approve. The bar keeps no state of its
 * own, since the caller supplies the flag and the handler.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent

@Composable
fun MarkdownIndigoEditBottomBar(
    isProductsChanged: Boolean,
    isDirectorRole: Boolean,
    onIntent: (MarkdownIndigoEditApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The shadow elevation comes from the theme's spacing scale and gives the bar a shadow that
    // sets it apart from the content beside it.
    Surface(
        modifier = modifier,
        shadowElevation = HaloTheme.spacings.m4
    ) {
        // SpaceAround spreads the two or three buttons evenly, and each button wraps its own
        // width, so the same row fits either branch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While product changes are pending, cancel and save replace the review actions, so
            // reject, scan and approve cannot be sent from this bar.
            if (isProductsChanged) {
                HaloSecondaryLargeButton(
                    modifier = Modifier.wrapContentWidth(),
                    content = { Text("ОТМЕНА") },
                    onClick = remember(onIntent) { { onIntent(MarkdownIndigoEditApplicationComponent.Intent.Cancel) } },
                )
                HaloPrimaryLargeButton(
                    modifier = Modifier.wrapContentWidth(),
                    content = { Text("СОХРАНИТЬ") },
                    onClick = remember(onIntent) { { onIntent(MarkdownIndigoEditApplicationComponent.Intent.Save) } },
                )
            }
            else {
                HaloSecondaryLargeButton(
                    modifier = Modifier.wrapContentWidth(),
                    content = { Text("ОТКЛОНИТЬ") },
                    onClick = remember(onIntent) { { onIntent(MarkdownIndigoEditApplicationComponent.Intent.Reject) } },
                )
                HaloSecondaryLargeButton(
                    modifier = Modifier.wrapContentWidth(),
                    content = { Text("СКАНИРОВАТЬ") },
                    onClick = remember(onIntent) { { onIntent(MarkdownIndigoEditApplicationComponent.Intent.Scan) } },
                )

                // Approve is the only primary, emphasised button in this branch, just as save is
                // in the other one.
                HaloPrimaryLargeButton(
                    modifier = Modifier.wrapContentWidth(),
                    content = { Text("УТВЕРДИТЬ") },
                    onClick = remember(onIntent) { { onIntent(MarkdownIndigoEditApplicationComponent.Intent.Approve) } },
                )
            }
        }
    }
}
