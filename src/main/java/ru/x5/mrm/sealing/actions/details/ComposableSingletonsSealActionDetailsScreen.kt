/*
 * Holds two fixed composable lambdas stored as object fields, so each is created once: one draws
 * the themed back-arrow icon, the other shows the empty-body caption. Neither reads any state.
 */
package ru.x5.mrm.sealing.actions.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsSealActionDetailsScreen {
    val lambda208517153: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.arrowBack,
            contentDescription = null,
            tint = AppTheme.colors.iconPrimary,
        )
    }

    /**
     * The RowScope receiver is what makes Modifier.weight available, so this lambda can run only
     * inside a Row, where the caption takes the width left over.
     */
    val lambda1121791834: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.seal_control_body_is_empty),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
            modifier = Modifier.weight(1f))
    }
}
