/*
 * Builds a stack transform that appends one fixed Config to the end of any list it receives.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent.Config

internal class DefaultRequestMarkRootComponentCreateListComponentLambda0Push7(
	private val configuration: Config,
) : (List<Config>) -> List<Config> {
	/**
	 * Returns a new list, so [A, B] yields [A, B, configuration], even if configuration is already
	 * present.
	 */
	override fun invoke(it: List<Config>): List<Config> = it + configuration
}
