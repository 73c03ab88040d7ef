/*
 * Three preview composables that render BakeryNotFilledReasonBanner with sample UiNotFilledReason
 * values. Each covers a different mix of a set or null date-time, a reason constant, and a present
 * or null text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.completionReason

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiNotFilledReason

@Composable
public fun BakeryNotFilledReasonBannerPreviewNoTime() {
    // A fixed date-time makes this preview render the same on every run. The null third argument
    // shows the banner with no accompanying text.
    val dateTime = LocalDateTime(2026, 8, 20, 14, 30)
    BakeryNotFilledReasonBanner(UiNotFilledReason(dateTime, BakeryNotFilledReason.NO_TIME, null))
}

@Composable
public fun BakeryNotFilledReasonBannerPreviewEquipmentBroken() {
    BakeryNotFilledReasonBanner(
        UiNotFilledReason(
            LocalDateTime(2026, 8, 20, 14, 30),
            BakeryNotFilledReason.EQUIPMENT_BROKEN,
            "Не удалось выполнить план из-за поломки печи"
        )
    )
}

@Composable
public fun BakeryNotFilledReasonBannerPreviewOther() {
    // Passing null as the date-time shows the banner with no time, while the reason still carries
    // text.
    BakeryNotFilledReasonBanner(
        UiNotFilledReason(
            null,
            BakeryNotFilledReason.OTHER,
            "Пекарня была закрыта на внеплановую санитарную обработку"
        )
    )
}
