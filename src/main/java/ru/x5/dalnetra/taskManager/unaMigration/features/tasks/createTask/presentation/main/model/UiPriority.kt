/*
 * Lists the priority levels the create-task screen can show, each bundled with the label resource,
 * 16 dp icon and tint used to draw it. Domain priorities reach this enum through
 * PriorityToUiPriorityMapper and return through UiPriorityToPriorityMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__critical_priority
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__high_priority
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__medium_priority
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__low_priority

import org.jetbrains.compose.resources.StringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.arrowUp
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.equal
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.flashOn

/**
 * Each entry carries everything a priority chip or row needs, so UI code reads these properties
 * instead of branching on the level.
 */
enum class UiPriority(
    val stringId: StringResource,
    val image: ImageVector,
    val color: Color,
) {
    /**
     * Uses the same red as HIGH, so only the icon and label tell the two apart.
     */
    CRITICAL(
        stringId = Res.string.features_create_task__critical_priority,
        image = HaloIcons.X16.flashOn,
        color = Color.Red,
    ),
    HIGH(
        stringId = Res.string.features_create_task__high_priority,
        image = HaloIcons.X16.arrowUp,
        color = Color.Red,
    ),
    /**
     * Blue sets the middle level apart from both red levels above it.
     */
    MEDIUM(
        stringId = Res.string.features_create_task__medium_priority,
        image = HaloIcons.X16.equal,
        color = Color.Blue,
    ),
    /**
     * Gray marks the lowest level; VERY_LOW tasks from the domain are shown with it as well.
     */
    LOW(
        stringId = Res.string.features_create_task__low_priority,
        image = HaloIcons.X16.arrowDown,
        color = Color.Gray,
    )
}
