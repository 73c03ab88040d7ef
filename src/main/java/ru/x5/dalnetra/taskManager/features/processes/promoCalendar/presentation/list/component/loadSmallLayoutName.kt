/*
 * Loads the localized small-layout name from the feature's Compose string resources; it must be
 * called from a coroutine because getString suspends.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__small_layout_name

import org.jetbrains.compose.resources.getString

internal suspend fun loadSmallLayoutName(): String =
    getString(Res.string.features_processes_promo_calendar__small_layout_name)
