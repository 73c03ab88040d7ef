/*
 * Supplies a FetchPrintersUseCase on demand. Each invoke asks the captured Koin scope for that
 * type, using the captured qualifier and parameters. The lookup happens only when invoked, so a
 * missing definition fails at that point and not when this object is built.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase

internal class DefaultPrintSettingsComponentSpecialInlinedInjectDefault1(
    private val `$this_inject`: Scope,
    private val `$qualifier`: Qualifier?,
    private val `$parameters`: (() -> ParametersHolder)?,
) : () -> FetchPrintersUseCase {
    override fun invoke(): FetchPrintersUseCase {
        return `$this_inject`.get(FetchPrintersUseCase::class, `$qualifier`, `$parameters`)

    }

}
