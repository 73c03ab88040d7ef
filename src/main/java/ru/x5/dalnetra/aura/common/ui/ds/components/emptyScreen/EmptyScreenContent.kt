/*
 * Renders an empty state from an EmptyState value. The caller supplies the illustration, title and
 * message as Compose Multiplatform resources, and EmptyScreenContent resolves them and stacks them
 * in one horizontally centred column.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.emptyScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * An empty screen's illustration, title and message.
 */
data class EmptyState(
    val illustration: DrawableResource,
    val title: StringResource,
    val message: StringResource,
)

/**
 * Shows the illustration with the title and the message under it, centred.
 */
@Composable
fun EmptyScreenContent(
    item: EmptyState,
    modifier: Modifier = Modifier,
) {
    /**
     * fillMaxWidth follows the caller's modifier, so the column always spans the width it is
     * offered and centring has room to act; the m16 padding lies inside that width.
     */
    Column(
        modifier = modifier.fillMaxWidth().padding(HaloTheme.spacings.m16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the illustration, leaving
        // the title and message to carry the meaning.
        Image(painter = painterResource(item.illustration), contentDescription = null)
        // TextAlign.Center centres each wrapped line; the column's alignment only centres the text
        // block as a whole.
        Text(
            text = stringResource(item.title),
            modifier = Modifier.padding(top = HaloTheme.spacings.m8),
            style = HaloTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // The message sits m4 under the title, closer than the title's m8 gap to the image, and is
        // muted with onSurfaceVariant.
        Text(
            text = stringResource(item.message),
            modifier = Modifier.padding(top = HaloTheme.spacings.m4),
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}
