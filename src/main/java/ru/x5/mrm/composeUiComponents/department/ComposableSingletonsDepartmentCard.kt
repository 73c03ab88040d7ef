/*
 * Holds two fixed composable lambdas for a department card. The first draws a one-line counter
 * text in the secondary color. The second draws two numeric badges, one in the negative color and
 * one in the attention color.
 */
package ru.x5.mrm.composeUiComponents.department

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.resources.R

/**
 * Passes 24 as both the plural quantity and the format argument, so the chosen plural form always
 * matches the number shown.
 */
internal val rollCageCounterLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = pluralStringResource(R.plurals.roll_cage_counter, 24, 24),
        style = AppTheme.typography.body2,
        color = AppTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The badge titles are fixed strings and do not depend on any data.
 */
internal val badgesLambda: @Composable RowScope.() -> Unit = {
    AppBadge(
        title = "23",
        backgroundColor = AppTheme.colors.negative,
        titleColor = AppTheme.colors.textWhite
    )

    AppBadge(
        title = "12",
        backgroundColor = AppTheme.colors.attention,
        titleColor = AppTheme.colors.textWhite
    )
}
