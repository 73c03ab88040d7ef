/*
 * Builds the collapse settings for ICT markup text, which cut content to a fixed number of lines
 * and toggle it with localized expand and collapse labels.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

import androidx.compose.runtime.Composable

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_collapse_button
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_expand_button

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.markup.html.MarkupCollapse
import ru.x5.dalnetra.aura.common.markup.html.MarkupCollapseLabels

/**
 * This is the line count shown while collapsed, and every result of ictMarkupCollapse uses it.
 */
private const val ICT_COLLAPSED_LINES = 6

/**
 * Must run in composition because both labels are read through stringResource. Each call builds a
 * new Lines value.
 */
@Composable
fun ictMarkupCollapse(): MarkupCollapse.Lines = MarkupCollapse.Lines(
    labels = MarkupCollapseLabels(
        expand = stringResource(Res.string.ict_expand_button),
        collapse = stringResource(Res.string.ict_collapse_button),
    ),
    maxLines = ICT_COLLAPSED_LINES,
)
