/*
 * Draws one settings card with a title and a muted description on the left, an action slot at the
 * end of the same row and optional extra content below that row. The card is clickable only when
 * onClick is supplied. isLoading turns both texts into placeholders and drops the action and the
 * extra content, so the same layout can be shown before data is ready. The preview renders the
 * card with a switch as its action.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun SettingItem(
    title: String,
    description: String,
    isLoading: Boolean,
    addSpacing: Boolean,
    actionContent: @Composable () -> Unit,
    content: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // Padding comes after clickable, so the whole card, padding included, is the click target.
    // When onClick is null the click handling is disabled.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceContainerLow, HaloTheme.shapes.large)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (addSpacing) Modifier.padding(end = HaloTheme.spacings.m8) else Modifier),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The end padding keeps an m6 gap between the texts and the action.
                Column(
                    modifier = Modifier.weight(1f).padding(end = HaloTheme.spacings.m6),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        modifier = Modifier.placeholder(isLoading),
                        text = title,
                        style = HaloTheme.typography.bodyLarge,
                    )
                    Spacer(Modifier.height(HaloTheme.spacings.m2))
                    Text(
                        modifier = Modifier.placeholder(isLoading),
                        text = description,
                        style = HaloTheme.typography.bodySmall,
                        color = HaloTheme.colors.outlineVariant,
                    )
                }
                // The weighted texts take the row width that actionContent leaves, so it sits at the end
                // edge however long they are.
                // While loading, the texts show placeholders and the action is hidden, not drawn
                // under a placeholder.
                if (!isLoading) actionContent()
            }
            // The spacer is drawn only together with content, so a card without content leaves no
            // empty gap below the row.
            if (content != null && !isLoading) {
                Spacer(Modifier.height(HaloTheme.spacings.m6))
                content()
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloThemeFlowColumnPreview {
        // Arguments are positional: isLoading is false and addSpacing is true. The empty lambda is
        // still non-null content, so the m6 spacer is drawn. Without onClick the card is not
        // clickable.
        SettingItem(
            "Передавать коды со сканера",
            "Cмартфоны передадут информацию о штрих-код ...",
            false,
            true,
            {
                Switch(checked = true, onCheckedChange = {})
            },
            {

            },
        )
    }
}
