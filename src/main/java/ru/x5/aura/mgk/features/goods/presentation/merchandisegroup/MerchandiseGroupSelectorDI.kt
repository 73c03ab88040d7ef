/*
 * Koin module that gives each DefaultMerchandiseGroupSelectorComponent scope its own
 * GetMerchandiseGroupsUseCase instance.
 */
package ru.x5.aura.mgk.features.goods.presentation.merchandisegroup

import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.x5.aura.mgk.features.goods.domain.usecase.GetMerchandiseGroupsUseCase

val merchandiseGroupSelectorModule = module {
    scope<DefaultMerchandiseGroupSelectorComponent> {
        // The instance is built on first request within the scope, with constructor parameters
        // resolved from Koin.
        scopedOf(::GetMerchandiseGroupsUseCase)
    }
}
