/*
 * Supplies five shared composable contents: a cross icon, a small accent attach icon, a
 * filled-cross icon, and two rows that pair an icon with a localized label for attaching a file
 * and taking a photo. The two rows are lambdas with no receiver that build their own Row with
 * vertically centered children. They use material3 Text with an explicit textPrimary color and
 * body1 style, so their look does not depend on the surrounding text defaults.
 */
package ru.x5.mrm.comments.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal val `lambda-829821243`: @Composable () -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
}

internal val `lambda--700062417`: @Composable BoxScope.() -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x16.attach, tint = AppTheme.colors.accent)
}

internal val `lambda--1940587094`: @Composable () -> Unit = @Composable {
    // Vertical centering keeps the icon and the single text line on a shared midline whatever
    // their heights.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(iconId = AppTheme.icons.x24.document, tint = AppTheme.colors.iconSecondary)
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.menuIcon))
        // Color and style are set explicitly, so the label does not take them from the enclosing
        // text style.
        Text(
            text = stringResource(id = R.string.attach_file),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1
        )
    }
}

/**
 * The structure matches the attach-file row, with the camera icon and the take_photo string
 * swapped in.
 */
internal val `lambda-1662085011`: @Composable () -> Unit = @Composable {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(iconId = AppTheme.icons.x24.camera, tint = AppTheme.colors.iconSecondary)
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.menuIcon))
        Text(
            text = stringResource(id = R.string.take_photo),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1
        )
    }
}

/**
 * The filled-cross icon is the whole box body and uses the secondary tint.
 */
internal val `lambda-186575177`: @Composable BoxScope.() -> Unit = @Composable {
    Icon(iconId = AppTheme.icons.x24.crossFilled, tint = AppTheme.colors.iconSecondary)
}
