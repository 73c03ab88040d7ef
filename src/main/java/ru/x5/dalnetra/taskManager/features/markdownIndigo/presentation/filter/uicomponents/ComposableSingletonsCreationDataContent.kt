/*
 * Keeps ready-made composable lambdas as top-level values for a creation date block: a heading,
 * close and calendar icons, and choose and cancel labels. None of them takes parameters. Each one
 * reads its text from generated string resources and its spacing and styles from HaloTheme when it
 * is composed. Callers can pass the same instance straight into a content slot instead of writing
 * a new lambda at each call site.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.uicomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__cancel
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__choose
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__creation_date
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Заголовок блока даты создания
 */
internal val creationDateTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_markdown_indigo__creation_date),
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m12,
            end = HaloTheme.spacings.m6,
            bottom = HaloTheme.spacings.m6,
        ),
        style = HaloTheme.typography.titleLarge,
    )
}

/**
 * Draws the 24-size close icon with Icon's default parameters.
 */
internal val closeIcon: @Composable () -> Unit = {
    HaloIcons.X24.close.Icon()
}

/**
 * Same pattern as closeIcon, using the 24-size calendar glyph.
 */
internal val calendarIcon: @Composable () -> Unit = {
    HaloIcons.X24.calendar.Icon()
}

/**
 * The label is looked up from the generated resource each time this lambda is composed.
 */
internal val chooseText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_markdown_indigo__choose))
}

/**
 * Resolved the same way as chooseText, using the cancel string.
 */
internal val cancelText: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.features_markdown_indigo__cancel))
}
