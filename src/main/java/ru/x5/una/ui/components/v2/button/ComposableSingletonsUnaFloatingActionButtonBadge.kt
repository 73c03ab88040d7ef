/*
 * Defines composable lambdas for two sample floating action button rows and a column that stacks
 * them on the theme's level-0 background. Every click handler is an empty lambda, so the buttons
 * draw but do nothing when tapped.
 */
package ru.x5.una.ui.components.v2.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.icons.x24.Printer
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal val fabRowWithPlus: @Composable RowScope.() -> Unit = {
    UnaFloatingActionButton(UnaIcons.x24.Plus, {})
}

/**
 * Uses the small button variant with secondary colors instead of the default colors.
 */
internal val fabRowWithPrinter: @Composable RowScope.() -> Unit = {
    UnaFloatingActionSmallButton(
        UnaIcons.x24.Printer,
        {},
        colors = UnaFloatingActionButtonDefaults.unaFloatingActionSecondaryButtonColors()
    )
}

internal val fabColumn: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(color = UnaThemeV2.colors.backgroundLevel0)
            .padding(UnaThemeV2.dimens.dp16),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp16),
        horizontalAlignment = Alignment.Start
    ) {
        // Column order puts the plus row above the printer row, separated by 16dp spacing.
        FloatingActionButtonsRow(fabRowWithPlus)
        FloatingActionButtonsRow(fabRowWithPrinter)
    }
}
