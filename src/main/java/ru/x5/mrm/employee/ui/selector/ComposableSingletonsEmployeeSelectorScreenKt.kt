/*
 * Holds three composable lambdas for the employee selector's search field: a hint text, a search
 * icon and a cross icon, all styled from AppTheme. Because each is a val in an object, every
 * caller reuses the same lambda instance.
 */
package ru.x5.mrm.employee.ui.selector

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

object ComposableSingletonsEmployeeSelectorScreenKt {
    /**
     * The hint keeps the h6 style but resets its weight to Normal and uses the additional text
     * color.
     */
    internal val searchHint: @Composable () -> Unit =
        {
            Text(
                stringResource(R.string.find_by_fio),
                color = AppTheme.colors.textAdditional,
                style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal)
            )
        }

    internal val searchIcon: @Composable () -> Unit =
        { Icon(AppTheme.icons.x24.search, null, tint = AppTheme.colors.iconPrimary) }

    internal val crossIcon: @Composable () -> Unit =
        { Icon(AppTheme.icons.x24.cross, null, tint = AppTheme.colors.iconPrimary) }
}
