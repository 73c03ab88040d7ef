/*
 * Koin module that includes the home domain definitions and registers each home UI state manager
 * in its own named scope, one instance per open scope.
 */
package ru.x5.mrm.home.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.home.domain.homeDomainModule
import ru.x5.mrm.home.ui.bar.HomeBarStateManager
import ru.x5.mrm.home.ui.choiceStore.ChoiceStoreStateManager
import ru.x5.mrm.home.ui.list.HomeListTabStateManager
import ru.x5.mrm.portals.data.PortalsRepository
import ru.x5.mrm.portals.domain.PortalsInteractor

val homeModule = module {
    includes(homeDomainModule)
    scope(named("HOME_BAR")) {
        scopedOf(::HomeBarStateManager)
    }
    scope(named("HOME_LIST")) {
        scopedOf(::HomeListTabStateManager)
        // The portals repository and interactor are created per HOME_LIST scope rather than as
        // singletons.
        scoped { PortalsRepository(get()) }
        scoped { PortalsInteractor(get()) }
    }
    scope(named("HOME_CHOICE_STORE")) {
        scopedOf(::ChoiceStoreStateManager)
    }
}
