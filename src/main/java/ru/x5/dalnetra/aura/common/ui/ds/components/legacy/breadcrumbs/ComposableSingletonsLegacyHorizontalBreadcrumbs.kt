/*
 * Holds reusable composable lambdas as properties of one object, so each lambda is created once
 * and shared between callers. The preview lambda stacks two LegacyHorizontalBreadcrumbs rows: one
 * of plain strings drawn by textItemContent, and one of label-number pairs drawn by
 * buttonItemContent. chevronDivider supplies a chevron icon as a divider lambda.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.breadcrumbs

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * Внутренний объект со служебными composable-лямбдами для LegacyHorizontalBreadcrumbs и его превью.
 */
internal object ComposableSingletonsLegacyHorizontalBreadcrumbs {
    /**
     * The index argument is ignored; each string is drawn with the theme's onSurface colour and
     * bodyMedium style.
     */
    val textItemContent: @Composable (Int, String) -> Unit = { _, item ->
        Text(
            text = item,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
    /**
     * Only the pair's first value is shown; the number is never rendered, and the click handler is
     * empty, so tapping does nothing.
     */
    val buttonItemContent: @Composable (Int, Pair<String, Int>) -> Unit = { _, item ->
        HaloSecondarySmallButton(
            onClick = {},
            modifier = Modifier,
        ) {
            // The label is wrapped in an AnnotatedString before it is passed to Text.
            Text(text = AnnotatedString(item.first))
        }
    }
    /**
     * The first list mixes short and very long labels so wrapping onto several lines can be
     * checked. The second list is passed as a snapshot state list.
     */
    val breadcrumbsPreview: @Composable FlowColumnScope.() -> Unit = {
        LegacyHorizontalBreadcrumbs(
            items = listOf(
                "One",
                "Two",
                "Long label that wraps onto two lines and must keep the divider",
                "Four",
                "Five",
                "six faskhfn lnfasjnf ansljfnajlfasfjlnajnl fnalsf",
                "ygmsg mskdgmk kmafkm; askmf kms;afkm akm skmfa;ksafm",
            ),
            itemContent = textItemContent,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
        )
        LegacyHorizontalBreadcrumbs(
            items = listOf(
                "One" to 1,
                "Two" to 2,
                "Three" to 3,
                "Four" to 4,
                "Five" to 5,
            ).toMutableStateList(),
            itemContent = buttonItemContent,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
        )
    }
    /**
     * Draws the 24-size right chevron from the Halo icon set.
     */
    val chevronDivider: @Composable () -> Unit = {
        HaloIcons.X24.chevron1Right.Icon()
    }
}
