/*
 * Defines stored composable lambdas that build a card for an unavailable item: a fixed
 * availability label and a paper-roll icon are passed together into UnavailableClickableCard.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.paperRoll
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The null content description means accessibility services treat the icon as decorative, and the
 * padding comes from the theme's m6 spacing.
 */
internal val chevronIcon: @Composable() () -> Unit = @Composable {
    Icon(
        imageVector = HaloIcons.X16.chevron1Right,
        contentDescription = null,
        modifier = Modifier.padding(HaloTheme.spacings.m6),
    )
}

/**
 * Typed as a FlowRowScope extension so it fits a flow-row content parameter; the label text is
 * fixed, not computed.
 */
internal val availabilityDateText: @Composable() FlowRowScope.() -> Unit = @Composable {
    Text(
        text = "Доступно с 12 сентября",
        style = HaloTheme.typography.textLineMedium,
        color = HaloTheme.colors.ext.color4High,
    )
}

/**
 * Arguments are positional, so the string, label lambda, icon and full-width modifier must stay in
 * UnavailableClickableCard's parameter order.
 */
internal val consumablesUnavailableCard: @Composable() () -> Unit = @Composable {
    UnavailableClickableCard(
        "Материалы по потребности",
        availabilityDateText,
        HaloIcons.X24.paperRoll,
        Modifier
            .fillMaxWidth(),
    )
}
