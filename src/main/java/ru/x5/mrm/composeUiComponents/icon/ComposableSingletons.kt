/*
 * Keeps reusable composable lambdas in one object so callers share the same instances. The empty
 * and preview lambdas need no state, and both preview lambdas render the same
 * IconsInCirclePreview. The row lambda lays out five IconInCircle variants in a padded row, taking
 * icons, colors and sizes from AppTheme.
 */
package ru.x5.mrm.composeUiComponents.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

internal object ComposableSingletons {
    val emptyLambda: @Composable (() -> Unit) = {}

    val previewLambda1: @Composable (() -> Unit) = {
        IconsInCirclePreview()
    }

    /**
     * Same body as previewLambda1, so both render identical output.
     */
    val previewLambda2: @Composable (() -> Unit) = {
        IconsInCirclePreview()
    }

    /**
     * Bottom alignment lines up circles of different sizes along their lower edges.
     */
    val rowLambda: @Composable (() -> Unit) = {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Uses the x16 cross at the default color and the larger icon size; the next two use
            // iconSmall.
            IconInCircle(
                modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                icon = AppTheme.icons.x16.cross,
                padding = AppTheme.dimens.size.iconSmall,
                size = AppTheme.dimens.size.icon,
            )

            IconInCircle(
                modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                icon = AppTheme.icons.x24.check,
                color = AppTheme.colors.positive,
                padding = AppTheme.dimens.size.iconSmall,
                size = AppTheme.dimens.size.iconSmall,
            )

            IconInCircle(
                modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                icon = AppTheme.icons.x24.add,
                color = AppTheme.colors.negative,
                padding = AppTheme.dimens.size.iconSmall,
                size = AppTheme.dimens.size.iconSmall,
            )

            // Omits padding and size, so IconInCircle's defaults apply.
            IconInCircle(
                modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                icon = AppTheme.icons.x24.check,
                color = AppTheme.colors.positive,
            )

            // No end padding because nothing follows it in the row.
            IconInCircle(
                icon = AppTheme.icons.x24.add,
                color = AppTheme.colors.negative,
            )
        }
    }
}
