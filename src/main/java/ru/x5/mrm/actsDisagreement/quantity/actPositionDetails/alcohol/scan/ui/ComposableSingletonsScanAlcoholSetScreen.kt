package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

// White cross icon content
internal val crossIconContent: @Composable () -> Unit = {
    AppTheme.icons.x24.cross.Icon(tint = AppTheme.colors.iconWhite)
}
