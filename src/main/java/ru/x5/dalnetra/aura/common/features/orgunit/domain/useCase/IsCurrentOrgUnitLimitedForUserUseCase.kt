/*
 * Answers once whether the current org unit is limited for the user by suspending until the
 * observing use case's flow emits its first value.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase

import kotlinx.coroutines.flow.first

@Deprecated(message = "Use ObserveLimitationOfCurrentOrgUnitForUserUseCase")
class IsCurrentOrgUnitLimitedForUserUseCase(
    private val observeLimitationOfCurrentOrgUnitForUserUseCase: ObserveLimitationOfCurrentOrgUnitForUserUseCase,
) {

    suspend operator fun invoke(): Boolean =
        observeLimitationOfCurrentOrgUnitForUserUseCase().first()
}
