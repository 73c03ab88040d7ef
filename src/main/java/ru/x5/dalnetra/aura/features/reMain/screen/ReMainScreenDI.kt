/*
 * Builds the main screen's Koin module by including five other modules: presentation, header,
 * notifications, store selection and quick actions. Loading reMainScreenModule alone brings in all
 * of their bindings.
 */
package ru.x5.dalnetra.aura.features.reMain.screen

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.reMain.header.headerBlockModule
import ru.x5.dalnetra.aura.features.reMain.notifications.reMainNotificationsModule
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.reMainScreenPresentationModule
import ru.x5.dalnetra.aura.features.reMain.storeSelection.storeSelectionModule
import ru.x5.dalnetra.features.reMain.quickActions.quickActionsBlockModule

val reMainScreenModule = module {
    includes(reMainScreenPresentationModule)
    includes(headerBlockModule)
    includes(reMainNotificationsModule)
    includes(storeSelectionModule)
    includes(quickActionsBlockModule)
}
