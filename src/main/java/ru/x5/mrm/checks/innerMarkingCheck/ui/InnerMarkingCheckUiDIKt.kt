/*
 * Koin module that includes the domain module and registers each state manager in its own named
 * scope. One scanner instance lives per open "SCAN" scope, and one product instance per "PRODUCT"
 * scope.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductStateManager
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.InnerMarkingCheckScanStateManager
import ru.x5.mrm.checks.innerMarkingChecks.domain.innerMarkingCheckDomainModule

val innerMarkingCheckModule = module {
    includes(innerMarkingCheckDomainModule)
    scope(named("SCAN")) {
        scopedOf(::InnerMarkingCheckScanStateManager)
    }
    scope(named("PRODUCT")) {
        scopedOf(::InnerMarkingCheckProductStateManager)
    }
}
