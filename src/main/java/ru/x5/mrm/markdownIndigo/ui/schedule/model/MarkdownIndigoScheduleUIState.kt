/*
 * Schedule screen state, holding an optional list of adapter rows to display.
 */
package ru.x5.mrm.markdownIndigo.ui.schedule.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class MarkdownIndigoScheduleUIState(
    val items: List<AdapterItem>? = null,
)
