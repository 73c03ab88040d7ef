/*
 * Holds a composable lambda that lays out three ProcessCard instances side by side, each built
 * from a UiProcess with a different UiProcessType and its own title. Every card takes weight(1f),
 * so the widths are equal. The Row measures its height at IntrinsicSize.Min, which is the largest
 * minimum height among the cards. Each card then fills that height with fillMaxHeight, so all
 * three come out equally tall.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.features.processes.common.ui.model.UiProcess
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.theme.UnaTheme

/**
 * Ряд из трёх карточек [ProcessCard] одинаковой ширины и высоты.
 */
internal val ProcessCardsContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4),
    ) {
        // Without fillMaxHeight here, a card whose title takes fewer lines would stay shorter than
        // its neighbours instead of stretching to the shared row height.
        ProcessCard(
            process = UiProcess(
                0,
                UiProcessType.ACCEPTANCE,
                "Поступления",
                null,
            ),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            onClick = {},
        )
        // This two-word title may wrap onto more lines than the one-word titles in a third of the
        // row width. The intrinsic row height absorbs that difference.
        ProcessCard(
            process = UiProcess(
                0,
                UiProcessType.RETURN_AND_RELOCATION,
                "Возврат и перемещение",
                null,
            ),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            onClick = {},
        )
        // All three cards pass 0 and null as the first and fourth UiProcess arguments, and an
        // empty onClick.
        ProcessCard(
            process = UiProcess(
                0,
                UiProcessType.INVENTORY,
                "Инвентаризация",
                null,
            ),
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            onClick = {},
        )
    }
}
