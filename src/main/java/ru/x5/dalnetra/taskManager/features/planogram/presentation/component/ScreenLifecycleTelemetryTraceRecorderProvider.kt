/*
 * Provides ScreenLifecycleTelemetryTraceRecorder on demand through Koin, resolving from the
 * parent's scope when the parent implements KoinScopeComponent and from the parent's Koin
 * container otherwise.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class ScreenLifecycleTelemetryTraceRecorderProvider: () -> ScreenLifecycleTelemetryTraceRecorder {

	/**
	 * Parent component used as the source of every resolution.
	 */
	private val thisInject: KoinComponent

	private val qualifier: Qualifier?
	private val parameters: (() -> ParametersHolder)?

	constructor(parent: KoinComponent, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?) {
		this.thisInject = parent
		this.qualifier = qualifier
		this.parameters = parameters
	}

	/**
	 * Performs a fresh lookup with the stored qualifier and parameters on each call; an absent
	 * definition makes Koin throw at this point.
	 */
	override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
		return if (thisInject is KoinScopeComponent)
			thisInject.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier = qualifier, parameters = parameters)
		else
			thisInject.getKoin().get<ScreenLifecycleTelemetryTraceRecorder>(qualifier = qualifier, parameters = parameters)
	}
}
