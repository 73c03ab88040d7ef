/*
 * Maps task group types and task priorities to theme icons through extension properties. Each
 * getter is an exhaustive when over its enum, so adding a constant without an icon branch fails to
 * compile. Group icons come from the 24-size icon set, and priority icons come from the colored
 * set.
 */
package ru.x5.una.features.tasks.common.ui

import androidx.compose.runtime.Composable
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.UnaIcon

val UiTaskGroupType.icon: UnaIcon
    @Composable
    get() = when (this) {
        UiTaskGroupType.ALL -> UnaTheme.icons.x24.list
        UiTaskGroupType.ADMINISTRATION -> UnaTheme.icons.x24.admin
        UiTaskGroupType.UPDATE_PRICE_TAG -> UnaTheme.icons.x24.priceTagExclamation
        UiTaskGroupType.EXPIRATION_DATES -> UnaTheme.icons.x24.calendarAttention
        UiTaskGroupType.AVAILABILITY -> UnaTheme.icons.x24.shoppingCart
        UiTaskGroupType.OTHER -> UnaTheme.icons.x24.store
        UiTaskGroupType.STAFF -> UnaTheme.icons.x24.persons
        UiTaskGroupType.DTO -> UnaTheme.icons.x24.dto
        UiTaskGroupType.PLANOGRAMS -> UnaTheme.icons.x24.shelfPlanogram
        UiTaskGroupType.ALERTS -> UnaTheme.icons.x24.warningOutlined
        UiTaskGroupType.MANAGER_TASKS_GK -> UnaTheme.icons.x24.listCheck
        UiTaskGroupType.PLANNED -> UnaTheme.icons.x24.calendarCheck
    }

/**
 * Same pattern as the group icon: one branch per priority, read from composable code only.
 */
val UiTaskPriority.icon: UnaIcon
    @Composable
    get() = when (this) {
        UiTaskPriority.CRITICAL -> UnaTheme.icons.coloredIcons.priorityCritical
        UiTaskPriority.HIGH -> UnaTheme.icons.coloredIcons.priorityHigh
        UiTaskPriority.MEDIUM -> UnaTheme.icons.coloredIcons.priorityMedium
        UiTaskPriority.LOW -> UnaTheme.icons.coloredIcons.priorityLow
        // UNKNOWN maps to the no-priority icon, so every priority value still shows an icon.
        UiTaskPriority.UNKNOWN -> UnaTheme.icons.coloredIcons.priorityNone
    }
