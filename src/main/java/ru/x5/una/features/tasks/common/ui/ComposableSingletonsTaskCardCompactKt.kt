/*
 * Holds one composable lambda that stacks sample TaskCardCompact calls in a full-width column on
 * the level-0 theme background, with side and 16-dp padding and 16-dp gaps between cards. Each
 * call passes, by position, a title (or null), a UiDepartmentType, a department label, a
 * UiTaskPriority, a deadline taken from LocalDateTime.now() plus or minus an offset, and an empty
 * callback. The offsets shrink from days down to zero and below, and the last card repeats the
 * first with loading turned on.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.ui.theme.UnaTheme

/**
 * Because the lambda is a val in an object, it is built once and the same instance is reused
 * wherever it is referenced.
 */
internal object ComposableSingletonsTaskCardCompactKt {
    // Sample cards covering every department/priority combination used in previews
    internal val `lambda$1754649135`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(UnaTheme.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaTheme.dimens.offset.side,
                    vertical = UnaTheme.dimens.offset.dp16
                ),
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16)
        ) {
            // The deadline is 2 days 5 h 7 min 15 s after the moment this runs; now() is read on
            // each composition, so every recomposition moves all deadlines forward.
            TaskCardCompact(
                "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0441\u0440\u043e\u043a\u0438 \u0433\u043e\u0434\u043d\u043e\u0441\u0442\u0438",
                UiDepartmentType.FRUIT,
                "\u0424\u0440\u0443\u043a\u0442\u044b \u0438 \u043e\u0432\u043e\u0449\u0438",
                UiTaskPriority.CRITICAL,
                LocalDateTime.now().plusDays(2).plusHours(5).plusMinutes(7).plusSeconds(15),
                {}
            )

            // The offset is 5 h 8 min 21 s, which is under one day.
            TaskCardCompact(
                "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0441\u0440\u043e\u043a\u0438 \u0433\u043e\u0434\u043d\u043e\u0441\u0442\u0438",
                UiDepartmentType.JUICE_WATER,
                "\u0421\u043e\u043a\u0438, \u0432\u043e\u0434\u044b",
                UiTaskPriority.HIGH,
                LocalDateTime.now().plusHours(5).plusMinutes(8).plusSeconds(21),
                {}
            )

            // The offset is 8 min 32 s, which is under one hour.
            TaskCardCompact(
                "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e\u0441\u0442\u044c",
                UiDepartmentType.MEAT_BIRD,
                "\u041c\u044f\u0441\u043e, \u043f\u0442\u0438\u0446\u0430",
                UiTaskPriority.MEDIUM,
                LocalDateTime.now().plusMinutes(8).plusSeconds(32),
                {}
            )

            // This card has the longest title and label strings, and its deadline is only 43 s
            // ahead.
            TaskCardCompact(
                "\u0414\u043b\u0438\u043d\u043d\u043e\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0437\u0430\u0434\u0430\u0447\u0438, \u043d\u0443 \u043f\u0440\u044f\u043c \u043e\u0447\u0435\u043d\u044c \u0434\u043b\u0438\u043d\u043d\u043e\u0435",
                UiDepartmentType.ALCOHOL,
                "\u0410\u043b\u043a\u043e\u0433\u043e\u043b\u044c \u0410\u043b\u043a\u043e\u0433\u043e\u043b\u044c \u0410\u043b\u043a\u043e\u0433\u043e\u043b\u044c \u0410\u043b\u043a\u043e\u0433\u043e\u043b\u044c \u0410\u043b\u043a\u043e\u0433\u043e\u043b\u044c",
                UiTaskPriority.LOW,
                LocalDateTime.now().plusSeconds(43),
                {}
            )

            // minusSeconds(43) puts this deadline 43 s in the past, unlike the cards above.
            TaskCardCompact(
                "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0441\u0440\u043e\u043a\u0438 \u0433\u043e\u0434\u043d\u043e\u0441\u0442\u0438",
                UiDepartmentType.FISH,
                "\u0420\u044b\u0431\u0430 \u0438 \u0440\u044b\u0431\u043d\u044b\u0435 \u0438\u0437\u0434\u0435\u043b\u0438\u044f",
                UiTaskPriority.CRITICAL,
                LocalDateTime.now().minusSeconds(43),
                {}
            )

            // The title is null, both enums are UNKNOWN, and the offset is zero, so the deadline
            // equals now.
            TaskCardCompact(
                null,
                UiDepartmentType.UNKNOWN,
                "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u043e\u0442\u0434\u0435\u043b",
                UiTaskPriority.UNKNOWN,
                LocalDateTime.now(),
                {}
            )

            // These are the same arguments as the first card, plus the named isLoading = true, so
            // the loading and loaded cards can be compared side by side.
            TaskCardCompact(
                "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0441\u0440\u043e\u043a\u0438 \u0433\u043e\u0434\u043d\u043e\u0441\u0442\u0438",
                UiDepartmentType.FRUIT,
                "\u0424\u0440\u0443\u043a\u0442\u044b \u0438 \u043e\u0432\u043e\u0449\u0438",
                UiTaskPriority.CRITICAL,
                LocalDateTime.now().plusDays(2).plusHours(5).plusMinutes(7).plusSeconds(15),
                {},
                isLoading = true
            )
        }
    }
}
