/*
 * Keeps two composable lambdas as ready-made values. The first is a row-scoped text showing the
 * seal_control_body_is_empty string, weighted to fill the row's leftover width, in the primary
 * text colour and body1 style. The second is a 24-size back-arrow icon in the primary icon tint.
 */
package ru.x5.mrm.sealing.actions.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

object ComposableSingletons {
    internal val `lambda-694389758`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.seal_control_body_is_empty),
            modifier = Modifier.weight(1F),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
    }

    internal val `lambda-248526439`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary,
        )
    }
}
