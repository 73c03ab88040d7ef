/*
 * Wraps a DefaultIcqQuestionComponent as a suspending String-to-String? function, so its
 * description image loading can be passed wherever such a lambda is expected.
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
internal class DescriptionImageLoader(private val receiver: DefaultIcqQuestionComponent) : suspend (String) -> String? {
	override suspend operator fun invoke(p1: String): String? {
		// Forwards the argument unchanged, and any null comes straight from loadDescriptionImage.
		return receiver.loadDescriptionImage(p1)
	}
}
