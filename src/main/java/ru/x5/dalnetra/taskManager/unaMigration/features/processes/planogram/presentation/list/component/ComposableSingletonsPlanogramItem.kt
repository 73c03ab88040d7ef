/*
 * Holds two composable lambdas that build an identical sample UiPlanogram and render it through
 * PlanogramItem with a click handler that does nothing. Neither keeps state between runs, and the
 * sample deadline is read from the current clock each time a lambda runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.model.UiPlanogram

internal object ComposableSingletonsPlanogramItem {

    @JvmField
    val planogramItemPreview: @Composable (() -> Unit) = @Composable {
        // deadlineTime comes from LocalDateTime.now(), so the shown deadline moves with the clock
        // on every composition, while deadlineSec stays fixed at 999.
        val planogram = UiPlanogram(
            formattedId = "",
            id = 123456,
            title = "СМ ЧЕБ Обогащенные кисломолочные пр_153_1234_1245",
            deadlineSec = 999,
            deadlineTime = LocalDateTime.now(),
            baseFacingCount = null
        )

        // The empty onClick lets the item render without any navigation wiring.
        PlanogramItem(
            uiPlanogram = planogram,
            onClick = {}
        )
    }

    @JvmField
    val planogramItemPreviewSecond: @Composable (() -> Unit) = @Composable {
        // Same values as the first lambda, so both render the same item.
        val planogram = UiPlanogram(
            formattedId = "",
            id = 123456,
            title = "СМ ЧЕБ Обогащенные кисломолочные пр_153_1234_1245",
            deadlineSec = 999,
            deadlineTime = LocalDateTime.now(),
            baseFacingCount = null
        )

        PlanogramItem(
            uiPlanogram = planogram,
            onClick = {}
        )
    }
}
