/*
 * Provides shared composable slot contents: a primary-tinted cross icon, an accent-tinted small
 * attach icon, a filled-cross icon, and two icon-plus-label rows for attaching a file and taking a
 * photo. The two rows fade their icon with the current LocalContentAlpha value, so the icon takes
 * its opacity from what encloses the row instead of always drawing fully opaque.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * The close-style cross uses the primary icon tint, unlike the secondary tint of the other icons
 * here.
 */
internal val `lambda-212032456`: @Composable () -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
}

/**
 * This body uses the 16-size icon set and the accent color, unlike the other icons in this file.
 */
internal val `lambda-1684694230`: @Composable BoxScope.() -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x16.attach, tint = AppTheme.colors.accent)
}

internal val `lambda--1180261952`: @Composable RowScope.() -> Unit = @Composable {
    // Reading LocalContentAlpha at composition ties this icon's opacity to the alpha provided
    // around the row, and with the default of full alpha it draws unchanged.
    Icon(
        iconId = AppTheme.icons.x24.document,
        tint = AppTheme.colors.iconSecondary,
        modifier = Modifier.alpha(LocalContentAlpha.current)
    )
    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.menuIcon))
    Text(text = stringResource(id = R.string.attach_file))
}

/**
 * The layout matches the attach-file row and differs only in the camera icon and the take_photo
 * label.
 */
internal val `lambda-345351465`: @Composable RowScope.() -> Unit = @Composable {
    Icon(
        iconId = AppTheme.icons.x24.camera,
        tint = AppTheme.colors.iconSecondary,
        modifier = Modifier.alpha(LocalContentAlpha.current)
    )
    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.menuIcon))
    Text(text = stringResource(id = R.string.take_photo))
}

internal val `lambda--1116762756`: @Composable BoxScope.() -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x24.crossFilled, tint = AppTheme.colors.iconSecondary)
}
