/*
 * Registers a Koin module that includes the layout domain module and gives each of three named
 * scopes its own state manager, one instance per open scope.
 */
package ru.x5.mrm.rollcages.layout.ui

import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.koin.core.module.dsl.scopedOf
import ru.x5.mrm.rollcages.layout.domain.layoutDomainModule
import ru.x5.mrm.rollcages.layout.ui.departmentList.DepartmentListStateManager
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.RollCageDetailsStateManager
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.RollCageListStateManager

/**
 * With createdAtStart off, nothing here is built when Koin starts.
 */
val layoutRcModule = module(createdAtStart = false) {
    includes(
       layoutDomainModule
    )
    // Resolving this manager needs an open scope with this qualifier.
    scope(named("DEPARTMENTS")) {
        scopedOf(::DepartmentListStateManager)
    }
    scope(named("ROLL_CAGE_LIST")) {
        scopedOf(::RollCageListStateManager)
    }
    scope(named("ROLL_CAGE_DETAILS")) {
        scopedOf(::RollCageDetailsStateManager)
    }
}
