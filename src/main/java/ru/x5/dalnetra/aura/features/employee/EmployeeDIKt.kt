package ru.x5.dalnetra.aura.features.employee

import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.employee.presentation.employeePresentationModule
import ru.x5.dalnetra.profile.data.profileCommonDataModule

/**
 * Registers nothing itself; loading it includes `employeePresentationModule` and the profile's common data, whose
 * repository the employee card's profile reload takes.
 */
@Deprecated("")
val employeeModule = module {

    includes(employeePresentationModule)
    includes(profileCommonDataModule)

}
