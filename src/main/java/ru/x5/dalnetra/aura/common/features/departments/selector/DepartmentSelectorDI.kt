/*
 * Koin module that only includes the presentation module, registering the department selector's
 * scoped use cases.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.departmentSelectorPresentationModule

@Deprecated("")
val departmentSelectorModule = module {
    includes(departmentSelectorPresentationModule)
}
