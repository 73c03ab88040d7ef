/*
 * Renders a full-width row with a text column and a trailing arrow icon button, and reports taps
 * on the row and on the icon through two separate callbacks. The title sits above a single line
 * listing the chosen elements. Two previews show the same sample data under HaloTheme with false
 * and with true.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.resources.painterResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowRight

/**
 * Split action button with an arrow, title and a short list of chosen elements.
 */
@Deprecated(
    message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.",
)
@Composable
fun LegacyChosenElementsButton(
    modifier: Modifier = Modifier,
    data: LegacyChosenElementsButtonData,
    onClick: () -> Unit,
    onIconButtonClick: () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and clickable, so padding passed in
    // lands inside the tappable area rather than around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the column all the width the icon button does not use, which keeps the
        // button at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = data.title,
                style = HaloTheme.typography.bodyLarge,
            )

            // Elements are joined with a comma and space, so listOf("elem 1", "elem 2") shows
            // "elem 1, elem 2". Longer text is cut with an ellipsis on one line, and an empty list
            // gives an empty string.
            Text(
                text = data.elements.joinToString(", "),
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodyMedium,
            )
        }

        // The icon button handles its own tap, so the tap goes to onIconButtonClick rather than to
        // the row's onClick.
        HaloIconButton(onClick = onIconButtonClick) {
            Icon(
                imageVector = HaloIcons.X24.arrowRight,

                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
private fun ArrowActionLightButtonPreview() {
    HaloTheme(false) {
        // The suppression is needed because the previewed function is marked @Deprecated and would
        // otherwise raise a warning here.
        @Suppress("DEPRECATION")
        LegacyChosenElementsButton(
            onClick = {},
            onIconButtonClick = {},
            data = LegacyChosenElementsButtonData(
                title = "Tap me",
                elements = listOf("elem 1", "elem 2"),
            ),
        )
    }
}

@Preview
@Composable
private fun ArrowActionDarkButtonPreview() {
    // Same sample as the previous preview, but with true passed to HaloTheme.
    HaloTheme(true) {
        @Suppress("DEPRECATION")
        LegacyChosenElementsButton(
            onClick = {},
            onIconButtonClick = {},
            data = LegacyChosenElementsButtonData(
                title = "Tap me",
                elements = listOf("elem 1", "elem 2"),
            ),
        )
    }
}
