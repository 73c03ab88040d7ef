/*
 * Maps document sort settings to what the sort UI shows. Each SortDirection gets one icon for the
 * dialog and another for the chip. Each DocSortType gets a localized label read from Compose
 * resources.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_by_creation_date
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__sort_by_update_date
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowUp
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.sortingUp
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.SortDirection
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocSortType

/**
 * The when covers every direction with no else branch, so a new direction will not compile until
 * it gets an icon here.
 */
internal inline val SortDirection.dialogIcon
    get(): ImageVector = when (this) {
        SortDirection.DESC -> HaloIcons.X16.arrowDown
        SortDirection.ASC -> HaloIcons.X16.arrowUp
    }

/**
 * The chip uses the sorting glyphs, while the dialog uses plain arrows, so the two must not be
 * swapped.
 */
internal inline val SortDirection.chipIcon
    get(): ImageVector = when (this) {
        SortDirection.DESC -> HaloIcons.X16.sortingDown
        SortDirection.ASC -> HaloIcons.X16.sortingUp
    }

internal inline val DocSortType.text: String
    /**
     * The getter is composable because stringResource can only be called during composition, so
     * this label cannot be read from plain code.
     */
    @Composable
    get() {
        // The resource is picked first and resolved once below, keeping the lookup in one place.
        val textRes: StringResource = when (this) {
            DocSortType.CREATED_AT -> Res.string.features_sap_write_off__sort_by_creation_date
            DocSortType.UPDATED_AT -> Res.string.features_sap_write_off__sort_by_update_date
        }
        return stringResource(textRes)
    }
