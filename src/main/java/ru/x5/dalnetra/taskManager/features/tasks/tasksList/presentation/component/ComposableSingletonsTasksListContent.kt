/*
 * Keeps a fixed set of composable lambdas in a singleton object so the tasks list UI can pass the
 * same instances as slot content: localized text labels, design-system icons and two empty-state
 * bodies. Each field is a @JvmField on an object, so it is created once and read directly as a
 * static field. None of them take parameters or hold state. The text ones resolve their strings
 * from the generated resources at composition time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource

import evmebex.features.tasks.taskslist.presentation.generated.resources.Res
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_archive_description
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_archive_title
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_description_for_admin
import evmebex.features.tasks.taskslist.presentation.generated.resources.empty_tasks_title
import evmebex.features.tasks.taskslist.presentation.generated.resources.refresh
import evmebex.features.tasks.taskslist.presentation.generated.resources.search

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.archive
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.search as searchIcon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Stateless composable lambdas shared by the tasks list screen.
 */
@Suppress("ktlint:standard:property-naming", "ktlint:standard:backing-property-naming")
internal object ComposableSingletonsTasksListContent {
    @JvmField
    val lambda1095508205: @Composable () -> Unit = {
        Text(stringResource(Res.string.refresh))
    }

    /**
     * Content that emits nothing, for a slot that needs a lambda but should show nothing.
     */
    @JvmField
    val lambdaNeg258957075: @Composable () -> Unit = {
    }

    @JvmField
    val lambdaNeg1777185234: @Composable () -> Unit = {
        HaloIcons.X24.searchIcon.Icon()
    }

    @JvmField
    val lambdaNeg1545563184: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon()
    }

    /**
     * Same back arrow as the previous field, but tinted explicitly with the theme's onSurface
     * color instead of the icon's default tint.
     */
    @JvmField
    val lambda729523677: @Composable () -> Unit = {
        HaloIcons.X24.arrowLeft.Icon(
            tint = HaloTheme.colors.onSurface,
        )
    }

    @JvmField
    val lambdaNeg1550553206: @Composable () -> Unit = {
        HaloIcons.X24.plus.Icon()
    }

    @JvmField
    val lambdaNeg882641817: @Composable () -> Unit = {
        Text(stringResource(Res.string.search))
    }

    @JvmField
    val lambdaNeg1541130299: @Composable () -> Unit = {
        HaloIcons.X24.archive.Icon()
    }

    /**
     * Empty-state body for the archive. The ColumnScope receiver means it can only be invoked
     * inside a column scope.
     */
    @JvmField
    val lambdaNeg540205865: @Composable ColumnScope.() -> Unit = {
        ContentForEmpty(
            title = stringResource(Res.string.empty_archive_title),
            description = stringResource(Res.string.empty_archive_description),
        )
    }

    /**
     * Empty-state body for the active list, using the description string meant for admins.
     */
    @JvmField
    val lambda314834227: @Composable ColumnScope.() -> Unit = {
        ContentForEmpty(
            title = stringResource(Res.string.empty_tasks_title),
            description = stringResource(Res.string.empty_tasks_description_for_admin),
        )
    }
}
