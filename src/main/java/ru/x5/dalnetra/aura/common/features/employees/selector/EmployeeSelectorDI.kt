/*
 * Defines a Koin module that only includes the selector presentation module, so loading it loads
 * that module.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.employeeSelectorPresentationModule

@Deprecated("")
val employeeSelectorModule = module {
    includes(employeeSelectorPresentationModule)
}
