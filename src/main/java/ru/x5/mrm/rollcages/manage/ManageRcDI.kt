/*
 * Koin module that includes the manage domain bindings and provides ChangeRcStateManager only
 * inside scopes named RC_CHANGE.
 */
package ru.x5.mrm.rollcages.manage

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.rollcages.manage.change.ChangeRcStateManager
import ru.x5.mrm.rollcages.manage.domain.manageDomainModule

val manageRcModule: Module = module {

	includes(manageDomainModule)

	scope(named("RC_CHANGE")) {
		// One instance is shared within each open RC_CHANGE scope, and each new scope gets its
		// own.
		scoped { ChangeRcStateManager(get()) }
	}
}
