/*
 * Combines the promo calendar data and presentation Koin modules, so loading promoCalendarModule
 * alone registers the definitions of both.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.promoCalendarDataModule
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.promoCalendarPresentationModule

val promoCalendarModule = module {
    includes(promoCalendarDataModule)
    includes(promoCalendarPresentationModule)
}
