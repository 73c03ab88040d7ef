/*
 * Shows a pending-operation message as a centered title and body text inside HaloEmptyState, in
 * one of two variants. When showRefreshButton is set, the state receives the click callback, a
 * test tag and the caller's icon (clock if null), and showLoader is not used. Otherwise no
 * callback is passed, the icon is always the clock, and a HaloLoader may appear under the text.
 * The preview renders the loader variant inside HaloTheme.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.screen.substatusContent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.clock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PendingTransactionBlock(
    title: String,
    text: String,
    showRefreshButton: Boolean,
    showLoader: Boolean,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    icon: ImageVector? = null
) {
    // showRefreshButton is checked first, so passing both flags as true gives the callback variant
    // with no loader.
    if (showRefreshButton) {
        // Only this branch forwards onButtonClick and adds the
        // "LocalInventoryTaskScreenContent_UpdateButton" test tag to the caller's modifier.
        HaloEmptyState(
            onButtonClick = onButtonClick,
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title uses titleLarge in onSurface, and the body below it uses bodyLarge
                    // in outlineVariant. The two are m3 apart and both are center-aligned.
                    Text(
                        text = title,
                        style = HaloTheme.typography.titleLarge,
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = text,
                        style = HaloTheme.typography.bodyLarge,
                        color = HaloTheme.colors.outlineVariant,
                        textAlign = TextAlign.Center
                    )
                }
            },
            modifier = modifier.testTag("LocalInventoryTaskScreenContent_UpdateButton"),
            icon = icon ?: HaloIcons.X24.clock
        )
    } else {
        // Here the icon argument is not read and the modifier is passed without a test tag.
        HaloEmptyState(
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        style = HaloTheme.typography.titleLarge,
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = text,
                        style = HaloTheme.typography.bodyLarge,
                        color = HaloTheme.colors.outlineVariant,
                        textAlign = TextAlign.Center
                    )
                    // The loader is the third child of the column, so it sits m3 below the body
                    // text.
                    if (showLoader) HaloLoader()
                }
            },
            icon = HaloIcons.X24.clock,
            modifier = modifier
        )
    }
}

@Preview
@Composable
private fun Preview(){
    // HaloTheme is required because the content reads HaloTheme spacings, typography and colors.
    HaloTheme{
        // Renders the no-button variant with showLoader true, so the loader is visible.
        PendingTransactionBlock(
            title = "Устанавливаем новые цены",
            text = "Смотрите статус выполнения в разделе «Уведомления»",
            showRefreshButton = false,
            showLoader = true
        )
    }
}
