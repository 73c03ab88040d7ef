package ru.x5.mrm.sealing.actions.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R
import ru.x5.mrm.sealing.domain.model.SealActionType

@Composable
internal fun SealActionType.resolveText(): String {
    // Exhaustive over SealActionType, so a new constant needs a label here.
    return when (this) {
        SealActionType.INSTALL -> stringResource(R.string.seal_control_type_install)
        SealActionType.REMOVE -> stringResource(R.string.seal_control_type_remove)
        SealActionType.ISSUE -> stringResource(R.string.seal_control_type_issue)
    }
}

@Composable
internal fun SealActionType.Icon() {
    when (this) {
        SealActionType.INSTALL -> Icon(
            name = AppTheme.icons.x16.lockPad,
            tint = AppTheme.colors.positive,
        )
        SealActionType.REMOVE -> Icon(
            name = AppTheme.icons.x16.lockPadOpened,
            tint = AppTheme.colors.info,
        )
        // Issue actions show no icon, unlike install and remove.
        SealActionType.ISSUE -> {}
    }
}
