/*
 * Holds top-bar content as composable lambdas inside a private object, so each val is built once,
 * when the object is first used, and the same lambda instance is handed out on every use. The
 * lambda bodies read AppTheme only when they are invoked, so colors and typography follow whatever
 * theme is in effect at that point in composition.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

private object WriteOffDocumentPositionScreenSingletons {

    /**
     * The title fills the available width and stays on one line. Wrapping is off and any overflow
     * is cut with an ellipsis, so a long localized string cannot break onto a second line.
     */
    val positionTitle: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.write_off_position),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.h6,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Each icon lambda takes its icon from the 24-size icon set, tints it with iconPrimary and
     * passes no content description.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier,
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    val boxArrowsIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier,
            icon = AppTheme.icons.x24.boxArrows,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    val trashIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier,
            icon = AppTheme.icons.x24.trash,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
