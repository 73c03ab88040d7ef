/*
 * Builds the Koin module for the main cash screens. It pulls in the recalculate cash, recalculate
 * control and encashment presentation modules and adds one MainCashHomeAnalytics instance.
 */
package ru.x5.aura.mgk.features.maincash.presentation

import org.koin.dsl.module

import ru.x5.aura.mgk.features.maincash.presentation.analytics.MainCashHomeAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.encashmentPresentationModule
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.recalculateCashPresentationModule
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.recalculateControlPresentationModule

/**
 * ДИ для экранов основной кассы
 */
val mainCashPresentationModule = module {
    // includes merges the definitions of the three child modules, so loading this module alone is
    // enough to get all of them.
    includes(
        recalculateCashPresentationModule,
        recalculateControlPresentationModule,
        encashmentPresentationModule
    )
    // single gives one shared analytics instance per Koin container. Its constructor argument is
    // resolved by get(), so a matching definition must exist or creation fails.
    single {
        MainCashHomeAnalytics(
            get()
        )
    }
}
