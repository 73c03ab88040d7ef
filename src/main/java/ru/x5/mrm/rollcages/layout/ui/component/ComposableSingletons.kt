/*
 * Holds two fixed composable lambdas in nested objects: one renders a roll cage card filled with
 * sample data, full width and with a click handler that does nothing, the other draws a right
 * chevron in the additional icon color with no content description, so accessibility services skip
 * it.
 */
package ru.x5.mrm.rollcages.layout.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.UiRollCage

/**
 * Because these are objects, each lambda below is built once, on first access, and every later
 * read returns that same instance.
 */
internal object ComposableSingletons {

    object RollCageCardKt {
        // Preview content: a full-width roll cage card with a no-op click handler
        val `lambda-1522151256`: @Composable () -> Unit = {
            RollCageCard(
                rollCage = UiRollCage(
                    id = "0",
                    barCode = "423",
                    name = "Макароны, растительное масло",
                    positionCount = 97,
                    status = RollCageStatus.IN_PROGRESS,
                    workingDays = 12,
                ),
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Trailing chevron icon of the roll cage card
        val `lambda-1140606103`: @Composable () -> Unit = {
            Icon(
                icon = AppTheme.icons.x24.chevronRight,
                tint = AppTheme.colors.iconAdditional,
                contentDescription = null
            )
        }
    }
}
