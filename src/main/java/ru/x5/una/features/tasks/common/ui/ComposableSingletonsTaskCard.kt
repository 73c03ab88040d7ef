/*
 * Defines composable lambdas once, as properties of a single object, and combines them in
 * taskCardsColumn into three TaskCard calls with fixed literal values. The smaller lambdas fill
 * TaskCard's slot parameters: a BoxScope lambda for requirementCellBox, and a ColumnScope lambda
 * for authorOrActionSlot. Each of the three cards pairs a different task state, priority and
 * department type with a different requirement cell. Only the second and third cards fill the
 * author slot.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDateTime
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.features.tasks.common.ui.model.UiTaskState
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.text.buildQueriedAnnotatedString

/**
 * Each property is a val set once, when the object is first accessed. Every caller therefore gets
 * the same lambda instance rather than a new one built on each recomposition.
 */
internal object ComposableSingletonsTaskCard {

    /**
     * Emits nothing; it can be passed where a ColumnScope slot lambda is required but no content
     * should appear.
     */
    val emptyColumnContent: @Composable ColumnScope.() -> Unit = { }

    val emptyBoxContent: @Composable BoxScope.() -> Unit = { }

    /**
     * The three requirement-cell lambdas differ only in their two boolean arguments: false/false
     * here, false/true in requirementsCellTrueBox and true/true in requirementsCellBoxBoth. All
     * three pass 64 as the third argument.
     */
    val requirementsCellBox: @Composable BoxScope.() -> Unit = {
        TaskRequirementsCell(false, false, 64)
    }

    val personRow: @Composable ColumnScope.() -> Unit = {
        val name = "Фамилия И."

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // so only the text beside it is announced.
            Icon(
                imageVector = UnaTheme.icons.x16.person,
                contentDescription = null,
                tint = UnaTheme.colors.contentSecondary
            )

            Text(
                text = name,
                color = UnaTheme.colors.contentSecondary,
                style = UnaTheme.typography.bodyMedium
            )
        }
    }

    val requirementsCellTrueBox: @Composable BoxScope.() -> Unit = {
        TaskRequirementsCell(false, true, 64)
    }

    /**
     * Repeats the personRow content, then adds a full-width row for the deadline timer. Because
     * the receiver is ColumnScope, both rows stack vertically in the column that invokes this
     * lambda.
     */
    val personAndDeadlineColumn: @Composable ColumnScope.() -> Unit = {
        val name = "Фамилия И."

        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = UnaTheme.icons.x16.person,
                contentDescription = null,
                tint = UnaTheme.colors.contentSecondary
            )

            Text(
                text = name,
                color = UnaTheme.colors.contentSecondary,
                style = UnaTheme.typography.bodyMedium
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // LocalDateTime.now() is read whenever this lambda composes. The deadline passed in is
            // therefore always one day after that moment, and it shifts on every recomposition.
            TaskDeadLineTimer(false, LocalDateTime.now().plusDays(1))
        }
    }

    val requirementsCellBoxBoth: @Composable BoxScope.() -> Unit = {
        TaskRequirementsCell(true, true, 64)
    }

    /**
     * Stacks three cards 8dp apart, covering the state/priority pairs PROGRESS/HIGH,
     * COMPLETED/CRITICAL and REOPENED/LOW. The first card omits authorOrActionSlot, so it relies
     * on TaskCard's default for that slot.
     */
    val taskCardsColumn: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8)
        ) {
            TaskCard(
                name = AnnotatedString("Поступление много лосося"),
                taskState = UiTaskState.PROGRESS,
                taskPriority = UiTaskPriority.HIGH,
                categoryName = AnnotatedString("Фрукты и овощи"),
                categoryType = UiDepartmentType.BREAD,
                modifier = Modifier.fillMaxWidth(),
                requirementCellBox = requirementsCellBox,
                onDoneClick = { }
            )

            TaskCard(
                name = AnnotatedString("Поступление много лосося"),
                taskState = UiTaskState.COMPLETED,
                taskPriority = UiTaskPriority.CRITICAL,
                categoryName = AnnotatedString("Фрукты и овощи"),
                categoryType = UiDepartmentType.FRUIT,
                modifier = Modifier.fillMaxWidth(),
                authorOrActionSlot = personRow,
                requirementCellBox = requirementsCellTrueBox,
                onDoneClick = { }
            )

            // The name here comes from buildQueriedAnnotatedString instead of a plain
            // AnnotatedString. It receives the full name, the substring "ступ" that occurs within
            // it, and the theme's attention colour.
            TaskCard(
                name = buildQueriedAnnotatedString(
                    "Поступление много лосося",
                    "ступ",
                    UnaTheme.colors.attention
                ),
                taskState = UiTaskState.REOPENED,
                taskPriority = UiTaskPriority.LOW,
                categoryName = AnnotatedString("Фрукты и овощи"),
                categoryType = UiDepartmentType.DRY,
                modifier = Modifier.fillMaxWidth(),
                authorOrActionSlot = personAndDeadlineColumn,
                requirementCellBox = requirementsCellBoxBoth,
                onDoneClick = { }
            )
        }
    }
}
