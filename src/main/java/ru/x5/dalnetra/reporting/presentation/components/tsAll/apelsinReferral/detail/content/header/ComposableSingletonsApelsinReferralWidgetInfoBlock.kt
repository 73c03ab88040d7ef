/*
 * Holds one shared composable lambda for the Apelsin referral info block. It draws a warning row
 * inside a ColumnScope: an attention icon and the localized warning text side by side, centered
 * vertically and spaced by the theme's m6 spacing. Colors, spacing and typography all come from
 * HaloTheme.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_ref_detail_warning
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$ApelsinReferralWidgetInfoBlockKt` {

    // Warning row: attention icon followed by the warning text
    internal val `lambda$-1605131469`: @Composable ColumnScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description argument is null, leaving the icon without its own description so
            // the text beside it carries the meaning. The tint is the theme's ext.color4Highest.
            Icon(HaloIcons.X24.attentionStroke, null, tint = HaloTheme.colors.ext.color4Highest)
            // stringResource reads the warning text at composition time, so it follows the current
            // resource locale.
            Text(
                text = stringResource(Res.string.apelsin_ref_detail_warning),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodySmall
            )
        }
    }
}
