/*
 * Builds one sample composable that stacks four inventory cards in a column, separated by
 * dividers. The cards cover the MANUAL, SCHEDULE, SAP and UNKNOWN types and the NEW, IN_PROGRESS,
 * COUNTED and UNKNOWN states. Each card gets its data from a fresh UiLocalInventoryCardV2Data and
 * shares the same surface background and padding modifier.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type

/**
 * Sample content: cards of every inventory type and state, separated by dividers.
 */
internal object `ComposableSingletons$LocalInventoryCardV2Kt` {
  /**
   * The integer key given to composableLambdaInstance is the same number as the property name, and
   * the cast gives the result back its composable function type.
   */
  internal val `lambda$2007382713`: @Composable () -> Unit = composableLambdaInstance(
    2007382713,
    false,
    @Composable {
        // Each card paints its own surface color over this column's background5 color.
        Column(
            modifier = Modifier.background(AppTheme.colors.background5),
        ) {
            // The title "Наименование ЛИ " is 16 characters, so repeat(10) gives a 160-character
            // title that tests long-text layout. The created time is LocalDateTime.now(), so the
            // shown time changes on each composition.
            LocalInventoryCardV2(
                data = UiLocalInventoryCardV2Data(
                    id = 1231L,
                    warehouse = "Os45600008901263",
                    title = "Наименование ЛИ ".repeat(10),
                    created = LocalDateTime.now(),
                    code = 1,
                    type = UiLocalInventoryV2Type.MANUAL,
                    state = UiLocalInventoryState.NEW,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
            )

            // There are three dividers, one between each pair of neighbouring cards.
            ContentDivider()

            // The second card uses the same long title as the first, paired with the SCHEDULE type
            // and the IN_PROGRESS state.
            LocalInventoryCardV2(
                data = UiLocalInventoryCardV2Data(
                    id = 1231L,
                    warehouse = "Os45600008901263",
                    title = "Наименование ЛИ ".repeat(10),
                    created = LocalDateTime.now(),
                    code = 2,
                    type = UiLocalInventoryV2Type.SCHEDULE,
                    state = UiLocalInventoryState.IN_PROGRESS,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
            )

            ContentDivider()

            // The third card uses a short title and the four-digit code 9999, unlike the one-digit
            // codes in the cards above.
            LocalInventoryCardV2(
                data = UiLocalInventoryCardV2Data(
                    id = 1231L,
                    warehouse = "Os45600008901263",
                    title = "Наименование ЛИ, 42 символа",
                    created = LocalDateTime.now(),
                    code = 9999,
                    type = UiLocalInventoryV2Type.SAP,
                    state = UiLocalInventoryState.COUNTED,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
            )

            ContentDivider()

            // The last card sets both the type and the state to UNKNOWN, with code 0.
            LocalInventoryCardV2(
                data = UiLocalInventoryCardV2Data(
                    id = 1231L,
                    warehouse = "Os45600008901263",
                    title = "Наименование ЛИ, 42 символа",
                    created = LocalDateTime.now(),
                    code = 0,
                    type = UiLocalInventoryV2Type.UNKNOWN,
                    state = UiLocalInventoryState.UNKNOWN,
                ),
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp16),
            )
        }
    },
) as @Composable () -> Unit
}
