/*
 * Declares the Koin module for marking-check, including the domain module and giving the scan and
 * product screens separate named scopes that each hold a state manager.
 */
package ru.x5.mrm.checks.markingCheck.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.checks.markingCheck.domain.markingCheckDomainModule
import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductStateManager
import ru.x5.mrm.checks.markingCheck.ui.scan.MarkingCheckScanStateManager

val markingCheckModule = module {
    includes(markingCheckDomainModule)
    scope(named("SCAN")) {
        // One instance per scope instance, released when that scope is closed.
        scoped {
            MarkingCheckScanStateManager(
                resourceDelegate = get(),
            )
        }
    }
    scope(named("PRODUCT")) {
        scoped {
            MarkingCheckProductStateManager(
                resourceDelegate = get(),
            )
        }
    }
}
