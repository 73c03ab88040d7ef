/*
 * Koin module for the digital marking UI that includes the domain bindings and gives each screen a
 * scope holding one state manager.
 */
package ru.x5.mrm.digitalMarking.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.digitalMarking.domain.digitalMarkingDomainModule
import ru.x5.mrm.digitalMarking.ui.checkProduct.CheckProductStateManager
import ru.x5.mrm.digitalMarking.ui.task.DigitalMarkingStateManager

val digitalMarkingModule = module {
    includes(digitalMarkingDomainModule)
    // One scope per screen, named after the Screens entries
    scope(named("TASK")) {
        // scopedOf constructor-injects the manager, creating one instance per scope instance.
        scopedOf(::DigitalMarkingStateManager)
    }
    scope(named("CHECK_PRODUCT")) {
        scopedOf(::CheckProductStateManager)
    }
}
