/*
 * Registers the inner marking Koin definitions. It includes the domain module and gives each
 * screen's state manager its own named scope, so one instance exists per open scope.
 */
package ru.x5.mrm.innerMarking.ui

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.innerMarking.domain.innerMarkingDomainModule
import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingStateManager
import ru.x5.mrm.innerMarking.ui.positionList.InnerMarkingPositionListStateManager
import ru.x5.mrm.innerMarking.ui.receiptList.InnerMarkingReceiptListStateManager

val innerMarkingModule = module {
    includes(innerMarkingDomainModule)

    scope(named("RECEIPT_LIST")) {
        scoped { InnerMarkingReceiptListStateManager() }
    }
    scope(named("POSITION_LIST")) {
        // get() resolves the constructor argument from the Koin graph, which includes the domain
        // module.
        scoped { InnerMarkingPositionListStateManager(get()) }
    }
    scope(named("MARK_BINDING")) {
        scoped { InnerMarkingMarkBindingStateManager(get()) }
    }
}
