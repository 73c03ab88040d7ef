/*
 * Day screen state: adapter items to show, null by default.
 */
package ru.x5.mrm.daySchedule.day.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class DayUIState(val items: List<AdapterItem>? = null)
