/*
 * Registers the statistics UI dependencies in Koin by pulling in the domain module and providing
 * the state manager within a named scope.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.statistics.domain.verificationStatisticsDomainModule
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsStateManager

val verificationStatisticsModule = module {
    includes(verificationStatisticsDomainModule)

    // A VerificationStatisticsStateManager exists once per open instance of this named scope, not
    // once for the whole app.
    scope(named("VERIFICATION_STATISTICS")) {
        scopedOf(::VerificationStatisticsStateManager)
    }
}
