/*
 * Top-level composable slot values used by the recipient selector: an empty slot, a clear cross
 * icon, a search icon and a name-or-number text label. Because each is a single top-level value,
 * every caller gets the same lambda object.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__name_or_number
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicCross
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Slot content that renders nothing.
 */
internal val emptyContent: @Composable () -> Unit = { }

/**
 * Tinted with the theme's onSurface color, unlike searchIcon, which sets no tint and keeps the
 * Icon default.
 */
internal val clearIcon: @Composable () -> Unit = { Icon(
        imageVector = LegacyIcons.X24.cicCross,
        contentDescription = null,
        tint = HaloTheme.colors.onSurface
    ) }

/**
 * Takes the 24-size icon from HaloIcons, while clearIcon takes its 24-size icon from LegacyIcons.
 */
internal val searchIcon: @Composable () -> Unit = { Icon(
        imageVector = HaloIcons.X24.search,
        contentDescription = null
    ) }

/**
 * The text comes from the generated string resource, so it follows the current locale when
 * composed.
 */
internal val nameOrNumberLabel: @Composable () -> Unit = { Text(text = stringResource(Res.string.features_shipmen_requests__name_or_number)) }
