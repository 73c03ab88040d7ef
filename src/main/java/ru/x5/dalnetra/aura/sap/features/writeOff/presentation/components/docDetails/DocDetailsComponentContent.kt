package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/**
 * Held as a value so it can be passed directly as an icon slot.
 */
internal val arrowLeftIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
}
