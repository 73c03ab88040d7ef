/*
 * Holds composable lambdas as fields of one object, so each block is created once and can be
 * passed around by reference. Two blocks render IconsWithLabels, one is an empty box body, and two
 * draw an icon in the primary icon color. The last block shows both of those icons as badges in a
 * column.
 */
package ru.x5.mrm.composeUiComponents.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsIconBadge {
    /**
     * An empty BoxScope body, so a box given this content draws nothing inside itself.
     */
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
    }

    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        IconsWithLabels()
    }

    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        IconsWithLabels()
    }

    /**
     * Drawn inside the first badge of lambda-6; lambda-5 does the same with the printer icon.
     */
    internal val `lambda-4`: @Composable BoxScope.() -> Unit = @Composable {
        AppTheme.icons.x24.filter.Icon(
            color = AppTheme.colors.iconPrimary,
        )
    }

    internal val `lambda-5`: @Composable BoxScope.() -> Unit = @Composable {
        AppTheme.icons.x24.printer.Icon(
            color = AppTheme.colors.iconPrimary,
        )
    }

    internal val `lambda-6`: @Composable () -> Unit = @Composable {
        // Both badges have showBadge true and a surface border. They differ only in background,
        // accent for the filter icon and negative for the printer icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconBadge(
                showBadge = true,
                backgroundColor = AppTheme.colors.accent,
                borderColor = AppTheme.colors.surface,
                content = `lambda-4`,
            )
            IconBadge(
                showBadge = true,
                backgroundColor = AppTheme.colors.negative,
                borderColor = AppTheme.colors.surface,
                content = `lambda-5`,
            )
        }
    }
}
