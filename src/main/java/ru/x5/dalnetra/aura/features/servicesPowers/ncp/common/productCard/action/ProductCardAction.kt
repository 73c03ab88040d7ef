/*
 * Compose building blocks for the actions on a product card: a full-width text button and a small
 * filled delete icon button, plus a preview of the text button. Both wrap a Material3 control in a
 * CompositionLocalProvider that clears the minimum interactive size, so each control takes the
 * size its own modifier and padding give it. The text button takes its shape, padding and default
 * colors from ProductCardActionDefaults.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * fillMaxWidth is chained after the caller's modifier, so the button always stretches to the
 * available width. Every instance gets the same test tag whatever its label, so a lookup by that
 * tag matches all of them.
 */
@Composable
fun ProductCardActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ProductCardActionDefaults.buttonColors(),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Setting the minimum size to Dp.Unspecified stops Material3 from padding the control out to
    // its 48dp touch target, so a short button stays at its content height.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        Button(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .testTag("ConsumablesProductCard_AddButton"),
            enabled = enabled,
            colors = colors,
            interactionSource = interactionSource,
            shape = ProductCardActionDefaults.shape,
            contentPadding = ProductCardActionDefaults.contentPadding,
        ) {
            // Any Text in content without an explicit style picks up textLineMedium from here.
            ProvideTextStyle(HaloTheme.typography.textLineMedium) {
                content()
            }
        }
    }
}

/**
 * The default colors are read from MaterialTheme at the call site, so they follow whichever theme
 * wraps the caller.
 */
@Composable
fun ProductCardActionDelete(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(
        containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
        contentColor = MaterialTheme.colorScheme.outlineVariant,
    ),
) {
    // As with the text button, this lets the icon button shrink below the 48dp touch target when
    // the caller's modifier asks for it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        FilledIconButton(
            onClick = onClick,
            modifier = modifier,
            colors = colors,
        ) {
            // The 24-size vector is drawn at 8dp; the content description is what accessibility
            // services announce.
            Icon(
                modifier = Modifier
                    .size(8.dp),
                imageVector = HaloIcons.X24.Close,
                contentDescription = "Удалить продукт",
            )
        }
    }
}

/**
 * Each label appears in an enabled and a disabled pair, shown at a narrow 100dp width.
 */
@Preview(showBackground = true, widthDp = 100)
@Composable
private fun Preview() {
    HaloTheme {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ProductCardActionButton(
                onClick = { }
            ) {
                Text("Добавить карту")
            }

            ProductCardActionButton(
                onClick = { },
                enabled = false,
            ) {
                Text("Добавить карту")
            }

            ProductCardActionButton(
                onClick = { }
            ) {
                Text("Затраты")
            }

            ProductCardActionButton(
                onClick = { },
                enabled = false,
            ) {
                Text("Затраты")
            }
        }
    }
}
