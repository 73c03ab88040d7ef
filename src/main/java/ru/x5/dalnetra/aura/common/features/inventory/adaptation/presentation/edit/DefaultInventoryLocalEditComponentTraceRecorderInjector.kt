package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Рекордер трасс компонента.
 *
 * Uses Koin internal API (scope registry).
 * */
class DefaultInventoryLocalEditComponentTraceRecorderInjector(
    private val inject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {

    /**
     * Берёт рекордер из скоупа компонента, иначе из корневого скоупа Koin.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (this.inject) {
        is KoinScopeComponent ->
            this.inject.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier = this.qualifier, parameters = this.parameters)

        else ->
            this.inject.getKoin().scopeRegistry.rootScope
                .get<ScreenLifecycleTelemetryTraceRecorder>(qualifier = this.qualifier, parameters = this.parameters)
    }
}
