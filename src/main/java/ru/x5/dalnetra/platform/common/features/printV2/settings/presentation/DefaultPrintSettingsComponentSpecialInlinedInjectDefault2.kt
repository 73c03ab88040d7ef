/*
 * Supplies a SubscribeOnPrintersUseCase on demand. Each invoke resolves that type from the
 * captured Koin scope, passing the captured qualifier and parameters. Because the lookup is
 * deferred to the call, a missing definition fails at that point and not when this object is
 * created.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintersUseCase

internal class DefaultPrintSettingsComponentSpecialInlinedInjectDefault2(
    private val `$this_inject`: Scope,
    private val `$qualifier`: Qualifier?,
    private val `$parameters`: (() -> ParametersHolder)?,
) : () -> SubscribeOnPrintersUseCase {
    override fun invoke(): SubscribeOnPrintersUseCase {
        return `$this_inject`.get(SubscribeOnPrintersUseCase::class, `$qualifier`, `$parameters`)

    }

}
