/*
 * Renders four sample inventory headers stacked vertically on one background. Each sample builds a
 * UiLocalInventoryHeaderV2Data and passes it to LocalInventoryDetailV2Header with the same surface
 * background and padding, and a ContentDivider separates neighbouring samples. The samples vary
 * the name length, the integer argument, the type, the state and the final flag, so several
 * combinations can be seen side by side. LocalDateTime.now() is read again on every composition,
 * so the date value passed in changes between recompositions.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type

/**
 * The Column keeps children in declaration order, aligned to the top and start, so each divider
 * sits directly under the header before it.
 */
private val localInventoryDetailHeaderV2Lambda: @Composable () -> Unit = {
    Column(
        Modifier
            .background(AppTheme.colors.background5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // First sample: a short name, integer 1, MANUAL type, NEW state and flag true. The also
        // block hands the built object straight to the header call.
        UiLocalInventoryHeaderV2Data(
            1231L,
            "Os45600008901263",
            "Наименование ЛИ ",
            LocalDateTime.now(),
            1,
            UiLocalInventoryV2Type.MANUAL,
            UiLocalInventoryState.NEW,
            true
        ).also {
            // The second argument is an empty lambda, so any callback the header fires does
            // nothing here.
            LocalInventoryDetailV2Header(it, {}, Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16))
        }
        ContentDivider()
        // Repeating the 16-character name ten times gives a 160-character string, which shows how
        // the header lays out a long name.
        UiLocalInventoryHeaderV2Data(
            1231L,
            "Os45600008901263",
            "Наименование ЛИ ".repeat(10),
            LocalDateTime.now(),
            2,
            UiLocalInventoryV2Type.SCHEDULE,
            UiLocalInventoryState.IN_PROGRESS,
            true
        ).also {
            LocalInventoryDetailV2Header(it, {}, Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16))
        }
        ContentDivider()
        // Uses the four-digit integer 9999 with SAP type and COUNTED state. It is the only sample
        // with the final flag false.
        UiLocalInventoryHeaderV2Data(
            1231L,
            "Os45600008901263",
            "Наименование ЛИ, 42 символа",
            LocalDateTime.now(),
            9999,
            UiLocalInventoryV2Type.SAP,
            UiLocalInventoryState.COUNTED,
            false
        ).also {
            LocalInventoryDetailV2Header(it, {}, Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16))
        }
        ContentDivider()
        // Integer 0 together with the UNKNOWN entries of both enums.
        UiLocalInventoryHeaderV2Data(
            1231L,
            "Os45600008901263",
            "Наименование ЛИ, 42 символа",
            LocalDateTime.now(),
            0,
            UiLocalInventoryV2Type.UNKNOWN,
            UiLocalInventoryState.UNKNOWN,
            true
        ).also {
            LocalInventoryDetailV2Header(it, {}, Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16))
        }
    }

}
