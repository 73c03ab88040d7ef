/*
 * Renders a two-state picker row. With title null it shows only the hint inside a link-styled
 * button with a forward chevron. Once a title is given it switches to the selected colors, moves
 * the hint into a small caption above the button, shows the title and an optional subtitle, and
 * swaps the chevron for a close icon. A single flag, title being non-null, drives the colors, the
 * icon and which callback the trailing icon fires. The function holds no state of its own, so
 * clearing only takes effect when the caller passes title as null again.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloSelectedListButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Preview of both states: a selected row with title and subtitle, and an empty row that shows only
 * the hint.
 */
@Composable
@Preview(showBackground = true)
private fun HaloClearableListButtonPreview() {
    HaloTheme {
        Column {
            HaloClearableListButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m6),
                hint = "Выбрать компанию",
                title = "Рога и копыта",
                subtitle = "г. Кастилей 50000, улица Пятиколунная, 12",
                onClick = {},
                onClearClick = {},
            )

            HaloClearableListButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(HaloTheme.spacings.m6),
                hint = "Выбрать компанию",
                title = null,
                onClick = {},
                onClearClick = {},
            )
        }
    }
}

@Composable
public fun HaloClearableListButton(
    hint: String,
    title: String?,
    onClick: () -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // An empty string still counts as selected; only null gives the unselected look.
    val selected = title != null
    val colors = if (selected) {
        HaloSelectedListButtonDefaults.colors()
    } else {
        HaloLinkListButtonDefaults.colors()
    }
    // The close icon appears when something is chosen and the chevron otherwise, matching the
    // click branch on the icon surface below.
    val icon = if (selected) HaloIcons.X16.close else HaloIcons.X16.chevron1Right

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // The hint moves into a caption above the button only when a title exists, because the
        // button itself then shows the title instead of the hint.
        if (title != null) {
            Text(
                text = hint,
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
            )
        }
        // The button's container and content colors are taken from whichever palette was chosen
        // above, so the whole row follows the selected or link style.
        FilledTonalButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = colors.containerColor,
                contentColor = colors.textColor,
            ),
            shape = HaloTheme.shapes.xLarge,
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m5,
                bottom = HaloTheme.spacings.m6,
            ),
        ) {
            // weight(1f) gives the text all the width left after the spacer and icon, so a long
            // title takes more lines instead of pushing the icon out of the button.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                Column {
                    CompositionLocalProvider(
                        LocalTextStyle provides HaloTheme.typography.bodyLargeCompact,
                    ) {
                        Text(title ?: hint)
                    }
                    // The subtitle is dropped while title is null, so passing one for an empty row
                    // has no effect.
                    if (title != null && subtitle != null) {
                        Text(
                            text = subtitle,
                            style = HaloTheme.typography.bodySmall,
                            color = HaloTheme.colors.outlineVariant,
                        )
                    }
                }
            }
            Spacer(Modifier.width(HaloTheme.spacings.m6))
            // The icon has its own clickable area nested inside the button. With title "A",
            // tapping it calls onClearClick instead of onClick. With title null it calls onClick,
            // the same as tapping the body.
            Surface(
                modifier = Modifier
                    .size(HaloTheme.spacings.m20)
                    .clickable {
                        if (selected) {
                            onClearClick()
                        } else {
                            onClick()
                        }
                    },
                color = colors.iconBackground,
                contentColor = colors.iconColor,
                shape = HaloTheme.shapes.large,
            ) {
                Icon(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m6)
                        .size(HaloTheme.spacings.m8),
                    imageVector = icon,
                    contentDescription = null,
                )
            }
        }
    }
}
