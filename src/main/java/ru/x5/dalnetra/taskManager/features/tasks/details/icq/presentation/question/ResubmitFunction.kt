/*
 * Adapts DefaultIcqQuestionComponent.resubmit to a no-argument function, so the resubmit action
 * can be handed around as a plain () -> Unit callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "INAPPLICABLE_JVM_NAME",
    "UNUSED_ANONYMOUS_PARAMETER",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks"
)
internal class ResubmitFunction(private val receiver: DefaultIcqQuestionComponent) : Function0<Unit> {
	override fun invoke() {
		return receiver.resubmit()
	}
}
