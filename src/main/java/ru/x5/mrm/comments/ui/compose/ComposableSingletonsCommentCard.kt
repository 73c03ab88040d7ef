/*
 * Defines four shared composable slot bodies that take no arguments and keep no state. Two are
 * icon-only bodies for BoxScope slots, and two are RowScope rows that place an icon, a spacer of
 * the menuIcon offset width and a localized label. Every icon here uses the secondary icon tint.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * The horizontal-dots icon is the whole box body, with no label.
 */
internal val `lambda-1672747595`: @Composable BoxScope.() -> Unit =
    @Composable {
        Icon(
            iconId = AppTheme.icons.x24.moreHorizontal,
            tint = AppTheme.colors.iconSecondary
        )
    }

/**
 * The spacer's menuIcon width sets the gap between the pencil icon and the change label.
 */
internal val `lambda-1543970613`: @Composable RowScope.() -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x24.pencilWriting, tint = AppTheme.colors.iconSecondary)
    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.menuIcon))
    Text(text = stringResource(id = R.string.change))
}

internal val `lambda--604662114`: @Composable RowScope.() -> Unit =
    @Composable {
        Icon(iconId = AppTheme.icons.x24.trash, tint = AppTheme.colors.iconSecondary)
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.menuIcon))
        Text(text = stringResource(id = R.string.delete))
    }

/**
 * The printer icon is drawn alone, like the dots body.
 */
internal val `lambda--1036427935`: @Composable BoxScope.() -> Unit =
    @Composable {
        Icon(
            iconId = AppTheme.icons.x24.printer,
            tint = AppTheme.colors.iconSecondary
        )
    }
