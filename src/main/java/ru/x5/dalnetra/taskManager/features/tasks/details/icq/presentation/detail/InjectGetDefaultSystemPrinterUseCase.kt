/*
 * Wraps a Koin lookup of GetDefaultSystemPrinterUseCase in a function object, so the printer use
 * case is fetched when invoked rather than when this wrapper is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Лениво достает зависимость из Koin в момент вызова
 */
class InjectGetDefaultSystemPrinterUseCase(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetDefaultSystemPrinterUseCase {

    /**
     * Достаем через уровень скоупа, если компонент KoinScopeComponent, либо с самого root скоупа
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): GetDefaultSystemPrinterUseCase {
        // Scope components resolve through their own scope; any other KoinComponent uses the root
        // scope of its Koin instance.
        return if (this.component is KoinScopeComponent) {
            this.component.scope.get(GetDefaultSystemPrinterUseCase::class, this.qualifier, this.parameters)
        } else {
            // The parameters lambda, if given, is handed to Koin and not called here.
            this.component.getKoin().scopeRegistry.rootScope
                .get(GetDefaultSystemPrinterUseCase::class, this.qualifier, this.parameters)
        }
    }
}
