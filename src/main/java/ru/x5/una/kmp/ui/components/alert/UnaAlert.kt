/*
 * Draws an alert card as a Compose surface tinted with one accent colour, holding a row of an
 * optional leading slot, a text column and an optional trailing slot. The `color` argument sets
 * both the faint background (at `BACKGROUND_COLOR_ALPHA`) and the content colour given to the icon
 * slots. The label and description keep fixed theme text colours instead. A preview function shows
 * one fully populated alert on white and black backgrounds.
 */
package ru.x5.una.kmp.ui.components.alert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Alpha applied to the accent colour for the surface fill, so the default info colour shows at 10%
 * opacity behind full-strength icons.
 */
private const val BACKGROUND_COLOR_ALPHA = 0.1f

/**
 * When `label` or `additionalText` is null, its `Text` is skipped. With every optional argument
 * null, only the padded, tinted surface is drawn.
 */
@Composable
fun UnaAlert(
    label: AnnotatedString?,
    additionalText: AnnotatedString?,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    color: Color = UnaTheme.colors.info,
    shape: Shape = UnaTheme.shapes.large,
    border: BorderStroke? = null,
) {
    // The background uses the translucent copy while `contentColor` keeps the full colour. Zero
    // shadow elevation keeps the card flat, so any outline comes only from `border`.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color.copy(alpha = BACKGROUND_COLOR_ALPHA),
        contentColor = color,
        shadowElevation = 0.dp,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(UnaTheme.dimens.dp12),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
        ) {
            // Provides the alert colour as `LocalContentColor`, so an icon passed in that reads
            // the local content colour is tinted to match the alert.
            CompositionLocalProvider(LocalContentColor provides color) {
                leadingIcon?.invoke()
            }

            // `weight(1f)` gives the column all width left after the icons, pushing the trailing
            // slot to the row's end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4),
                horizontalAlignment = Alignment.Start,
            ) {
                // Uses the theme's primary text colour rather than the accent, so the text stays
                // neutral whatever `color` is.
                label?.let {
                    Text(
                        text = it,
                        color = UnaTheme.colors.contentPrimary,
                        style = UnaTheme.typography.titleMedium
                    )
                }

                additionalText?.let {
                    Text(
                        text = it,
                        color = UnaTheme.colors.contentSecondary,
                        style = UnaTheme.typography.bodyMedium
                    )
                }

                // Placed last in the column, so custom content such as a button sits below both
                // texts, 4dp apart.
                bottomContent?.invoke()
            }

            CompositionLocalProvider(LocalContentColor provides color) {
                trailingIcon?.invoke()
            }
        }
    }
}

/**
 * Both previews share one name and differ only in background, white here and black below.
 */
@Preview(
    name = "alpha = 1",
    backgroundColor = 0xFFFFFFFF,
    showBackground = true,
    widthDp = 300,
    heightDp = 150,
)
@Preview(
    name = "alpha = 1",
    backgroundColor = 0xFF000000,
    showBackground = true,
    widthDp = 300,
    heightDp = 150,
)
@Composable
private fun InfoMarkPreview() {
    UnaTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(text = "Alpha = 1")

            Spacer(modifier = Modifier.height(10.dp))

            UnaAlert(
                color = UnaTheme.colors.info,
                label = AnnotatedString("Label"),
                additionalText = AnnotatedString("Some description with additional info about this alert."),
                leadingIcon = { Text("L") },
                trailingIcon = { Text("T") },
                bottomContent = { Text("Some button here") }
            )
        }
    }
}
