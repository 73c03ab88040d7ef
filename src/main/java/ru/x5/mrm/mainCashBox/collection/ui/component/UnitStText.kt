/*
 * Draws the unit_st string resource as Text in the theme's body1 style and secondary text color.
 */
package ru.x5.mrm.mainCashBox.collection.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Composable
internal fun UnitStText() {
    Text(
        text = stringResource(R.string.unit_st),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.textSecondary
    )
}
