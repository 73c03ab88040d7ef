/*
 * Shows an item's veterinary certificate status as a tinted icon and decides whether an item is
 * blocked by EGAIS. VeterinaryStatusIcon picks one of three certificate icons by status and draws
 * it through ToModifiedIcon, which tints it with getStatusColor. The icon shape and the colour
 * come from two separate when blocks, so both must get a branch when a status is added.
 * isBlockedByEgais has no tie to the Compose code.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.certificateFail
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.certificateOk
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.certificateRequested
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.VeterinaryStatusType

/**
 * Tint comes from getStatusColor, which reads the theme, so this must also be called during
 * composition.
 */
@Composable
fun ImageVector.ToModifiedIcon(modifier: Modifier = Modifier, vetStatus: VeterinaryStatusType) {
    Icon(imageVector = this, modifier = modifier, tint = vetStatus.getStatusColor())
}

@Composable
internal fun VeterinaryStatusIcon(modifier: Modifier = Modifier, vetStatus: VeterinaryStatusType){
    // EXIST gets the ok icon, NOT_EXIST, EMPTY and ERROR the fail icon, and the other four
    // statuses the requested icon. The when is exhaustive, so a new enum value won't compile until
    // it has a branch here.
    when (vetStatus) {
        VeterinaryStatusType.EXIST -> HaloIcons.X16.certificateOk.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.ACCIDENT -> HaloIcons.X16.certificateRequested.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.MANUAL_SELECTION -> HaloIcons.X16.certificateRequested.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.REQUEST -> HaloIcons.X16.certificateRequested.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.UNKNOWN -> HaloIcons.X16.certificateRequested.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.NOT_EXIST -> HaloIcons.X16.certificateFail.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.EMPTY -> HaloIcons.X16.certificateFail.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
        VeterinaryStatusType.ERROR -> HaloIcons.X16.certificateFail.ToModifiedIcon(modifier = modifier, vetStatus = vetStatus)
    }
}

@Composable
fun VeterinaryStatusType.getStatusColor(): Color =
    when (this) {
        VeterinaryStatusType.EXIST -> HaloTheme.colors.ext.color2
        VeterinaryStatusType.ACCIDENT -> HaloTheme.colors.ext.color3
        VeterinaryStatusType.MANUAL_SELECTION -> HaloTheme.colors.ext.color3
        VeterinaryStatusType.REQUEST -> HaloTheme.colors.ext.color3
        // UNKNOWN shares the requested icon with ACCIDENT, MANUAL_SELECTION and REQUEST, and only
        // this colour sets it apart.
        VeterinaryStatusType.UNKNOWN -> HaloTheme.colors.onSurfaceVariant
        VeterinaryStatusType.NOT_EXIST -> HaloTheme.colors.error
        VeterinaryStatusType.EMPTY -> HaloTheme.colors.error
        VeterinaryStatusType.ERROR -> HaloTheme.colors.error
    }

/**
 * True only for alcohol code "A" or "M" when isBlocked is true or null, so a missing flag counts
 * as blocked. Example: ("M", null) gives true, ("A", false) gives false, ("B", true) gives false,
 * and a null code always gives false.
 */
fun isBlockedByEgais(alcoholCode: String?, isBlocked: Boolean?): Boolean{
    return if (alcoholCode != null && ((alcoholCode == "A" || alcoholCode == "M") && (isBlocked == null || isBlocked))) {
        true
    } else false
}
