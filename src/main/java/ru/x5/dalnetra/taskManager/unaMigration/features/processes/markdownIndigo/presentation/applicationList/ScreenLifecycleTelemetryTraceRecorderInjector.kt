@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/** Ленивое получение [ScreenLifecycleTelemetryTraceRecorder] из Koin. */
class ScreenLifecycleTelemetryTraceRecorderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    /** Возвращает экземпляр [ScreenLifecycleTelemetryTraceRecorder]. */
    override fun invoke(): Any = when {
        // Компонент со своей областью: экземпляр берётся из неё.
        component is KoinScopeComponent -> component.scope.get(clazz = ScreenLifecycleTelemetryTraceRecorder::class, qualifier = qualifier, parameters = parameters)

        // Иначе экземпляр берётся из корневой области Koin.
        else -> component.getKoin().scopeRegistry.rootScope.get(clazz = ScreenLifecycleTelemetryTraceRecorder::class, qualifier = qualifier, parameters = parameters)
    }
}
