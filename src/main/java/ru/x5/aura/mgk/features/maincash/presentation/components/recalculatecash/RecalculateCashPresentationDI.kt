/*
 * Koin module that gives each of the three recalculate-cash components its own scope, so every use
 * case and analytics object here lives only as long as the component scope that created it.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash

import org.koin.dsl.module
import ru.x5.aura.mgk.features.maincash.domain.usecase.GetBalanceControllerRolesUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.ReleaseRecalculationInspectionUseCase
import ru.x5.aura.mgk.features.maincash.domain.usecase.StartRecalculationInspectionUseCase
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateCashCheckAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.analytics.RecalculateCashMenuAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check.DefaultRecalculateCashCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.DefaultRecalculateCashMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.controllerrole.DefaultRecalculateCashControllerRoleComponent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

val recalculateCashPresentationModule = module {
    // Each scoped definition yields one instance per scope instance, and get() fills the
    // constructor argument from this scope or its linked root scope.
    scope<DefaultRecalculateCashMenuComponent> {
        scoped<GetBalanceControllerRolesUseCase> { GetBalanceControllerRolesUseCase(get()) }
        scoped<StartRecalculationInspectionUseCase> { StartRecalculationInspectionUseCase(get()) }

        scoped { RecalculateCashMenuAnalytics(get<Analytics>()) }
    }

    // This scope declares its own GetBalanceControllerRolesUseCase, so the role component gets a
    // separate instance rather than sharing the menu's.
    scope<DefaultRecalculateCashControllerRoleComponent> {
        scoped<GetBalanceControllerRolesUseCase> { GetBalanceControllerRolesUseCase(get()) }
    }

    scope<DefaultRecalculateCashCheckComponent> {
        scoped<ReleaseRecalculationInspectionUseCase> { ReleaseRecalculationInspectionUseCase(get()) }

        // The explicit Analytics type argument pins which binding get() looks up.
        scoped { RecalculateCashCheckAnalytics(get<Analytics>()) }
    }
}
