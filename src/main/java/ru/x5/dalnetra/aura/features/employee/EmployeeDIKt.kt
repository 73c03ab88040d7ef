package ru.x5.dalnetra.aura.features.employee

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.employee.presentation.employeePresentationModule

/**
 * Registers nothing itself; loading it only includes `employeePresentationModule`.
 */
@Deprecated("")
val employeeModule = module {

    includes(employeePresentationModule)

}
