package ru.x5.mrm.department.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.ktx.getIcon
import ru.x5.mrm.core.model.DepartmentType
import ru.x5.mrm.department.ui.model.UiDepartmentType

/**
 * The icon of a department of this kind, the one the design system gives each department kind; an
 * unknown kind shows the default department's icon. Read from composition (AppTheme.icons).
 */
@Composable
fun getIcon(type: UiDepartmentType): AppIcon =
    DepartmentType.entries.firstOrNull { it.name == type.name }?.getIcon() ?: AppTheme.icons.x24.pots1
