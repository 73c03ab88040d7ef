/*
 * Builds sample footer-bar layouts as top-level composable lambdas, with placeholder text and
 * no-op click handlers. Each sample is nested in three levels: a Surface wrapper hands a padded
 * Column to LegacyFooterBar, and LegacyFooterBar receives BoxScope slot lambdas that lay out icon
 * buttons, text buttons and title text. The lambdas refer to vals declared further down the file.
 * This works because a lambda reads a referenced property only when it runs, not when it is
 * created.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

val emptyBoxContent: @Composable (BoxScope.() -> Unit) = {
}

/**
 * The content description is null, so accessibility services get no label for this icon.
 * printerIcon below works the same way.
 */
val scannerIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.ScannerBarcodeRay, null)
}

val printerIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.Printer, null)
}

val secondaryText: @Composable () -> Unit = {
    Text("Text")
}

val primaryText: @Composable () -> Unit = {
    Text("Text")
}

/**
 * The Column only wraps its child, so Arrangement.Bottom has an effect only if the parent gives it
 * extra height. The 50.dp top padding leaves empty space above the bar.
 */
val footerColumnContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(top = 50.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the content slot is passed here. Compare footerColumnWithTitlesWrapped, which also
        // fills the footer slot.
        LegacyFooterBar(
            content = footerWithTwoButtons,
        )
    }
}

/**
 * Paints the lowest surface-container colour behind the whole sample, so the bar shows against it.
 */
val surfaceWithFooter: @Composable () -> Unit = {
    Surface(
        color = HaloTheme.colors.surfaceContainerLowest,
        content = footerColumnContent,
    )
}

/**
 * spacedBy puts an m8 gap between each pair of the four children, which is three gaps, plus m8
 * horizontal padding at both ends. The vertical padding is explicitly zero.
 */
val footerWithTwoButtons: @Composable (BoxScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This icon button sets only the content colour. The printer button below also sets a
        // container colour, so the two show the plain and filled variants side by side.
        HaloIconButton(
            onClick = {},
            colors = HaloIconButtonDefaults.colors(
                contentColor = HaloTheme.colors.primary,
            ),
            content = scannerIcon,
        )
        HaloIconButton(
            onClick = {},
            colors = HaloIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.surfaceContainerHigh,
                contentColor = HaloTheme.colors.primary,
            ),
            content = printerIcon,
        )
        // weight is available because this runs in RowScope. The two weight(1f) buttons split the
        // width left after the icon buttons and gaps equally. For example, 200dp left over gives
        // 100dp each.
        HaloSecondarySmallButton(
            onClick = {},
            modifier = Modifier.weight(1f),
            content = secondaryText,
        )
        HaloPrimarySmallButton(
            onClick = {},
            modifier = Modifier.weight(1f),
            content = primaryText,
        )
    }
}

/**
 * This is the same wrapper as footerColumnContent, but it hosts the title-plus-button row instead
 * of the four-button row.
 */
val footerColumnContentWide: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(top = 50.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        LegacyFooterBar(
            content = footerWithTitleRow,
        )
    }
}

val surfaceWithFooterWide: @Composable () -> Unit = {
    Surface(
        color = HaloTheme.colors.surfaceContainerLowest,
        content = footerColumnContentWide,
    )
}

/**
 * This row uses explicit Spacers instead of spacedBy, so the m8 gaps also appear at the two outer
 * edges.
 */
val footerWithTitleRow: @Composable (BoxScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        // The text column and the large button both have weight 1f, so each gets half of the width
        // left after the three m8 spacers.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Repeating the word ten times makes a long string. With maxLines 1 and Ellipsis, it
            // is cut with "…" whenever it is wider than its half of the row.
            Text(
                text = "Title ".repeat(10),
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodyLarge,
            )
            // The m1 spacer keeps a small fixed gap between the title line and the subtitle line.
            Spacer(Modifier.height(HaloTheme.spacings.m1))
            Text(
                text = "Subtitle ".repeat(10),
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        HaloPrimaryLargeButton(
            onClick = {},
            modifier = Modifier.weight(1f),
            content = primaryLargeLabel,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m8))
    }
}

val primaryLargeLabel: @Composable () -> Unit = {
    Text("Text")
}

/**
 * This row has one scanner icon button and two equally weighted small buttons. An m8 spacer sits
 * before, between and after them.
 */
val footerRowWithIcons: @Composable (BoxScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        HaloIconButton(
            onClick = {},
            colors = HaloIconButtonDefaults.colors(
                contentColor = HaloTheme.colors.primary,
            ),
            content = scannerIcon,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        HaloSecondarySmallButton(
            onClick = {},
            modifier = Modifier.weight(1f),
            content = secondaryText,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m8))
        HaloPrimarySmallButton(
            onClick = {},
            modifier = Modifier.weight(1f),
            content = primaryText,
        )
        Spacer(Modifier.width(HaloTheme.spacings.m8))
    }
}

/**
 * The m8 padding applies on all four sides. wrapContentHeight lets the column be only as tall as
 * the titles plus the two buttons.
 */
val footerColumnWithTitles: @Composable (BoxScope.() -> Unit) = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bare Modifier adds nothing. This inner column just groups the title and subtitle so
        // they stack above the buttons.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Title ".repeat(10),
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m1))
            Text(
                text = "Subtitle ".repeat(10),
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        // Both buttons use fillMaxWidth and the same label lambda, so they stack as two identical
        // full-width rows separated by an m8 spacer.
        HaloSecondaryLargeButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            content = secondaryLargeLabel,
        )
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        HaloSecondaryLargeButton(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            content = secondaryLargeLabel,
        )
    }
}

val secondaryLargeLabel: @Composable () -> Unit = {
    Text("Text")
}

val footerColumnWithTitlesInSurface: @Composable () -> Unit = {
    Surface(
        color = HaloTheme.colors.surfaceContainerLowest,
        content = footerColumnWithTitlesWrapped,
    )
}

/**
 * This sample fills both slots of LegacyFooterBar: footerRowWithIcons as content and
 * footerColumnWithTitles as footer.
 */
val footerColumnWithTitlesWrapped: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(top = 50.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        LegacyFooterBar(
            content = footerRowWithIcons,
            footer = footerColumnWithTitles,
        )
    }
}
