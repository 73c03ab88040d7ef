/*
 * Resolves a DownloadSurveyImageUseCase from Koin on every invocation, using the stored qualifier
 * and the optional parameters supplier, so the instance is looked up lazily at call time rather
 * than at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "INAPPLICABLE_JVM_NAME",
    "UNUSED_ANONYMOUS_PARAMETER",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks"
)
internal class DownloadSurveyImageUseCaseProvider(
	private val thisInject: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : Function0<DownloadSurveyImageUseCase> {
	override fun invoke(): DownloadSurveyImageUseCase {
		// A scoped component resolves from its own scope, which makes scope-bound definitions
		// visible; any other component falls back to the global root scope.
		return if (thisInject is KoinScopeComponent) {
			thisInject.scope.get(
			    DownloadSurveyImageUseCase::class,  qualifier, parameters
			)
		} else {
			thisInject.getKoin().scopeRegistry.rootScope.get(
				DownloadSurveyImageUseCase::class, qualifier, parameters
			)
		}
	}
}
