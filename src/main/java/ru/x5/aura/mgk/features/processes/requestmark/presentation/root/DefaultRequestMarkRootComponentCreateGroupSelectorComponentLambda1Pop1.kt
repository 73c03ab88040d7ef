/*
 * Defines a singleton stack transform that removes the top Config but never leaves the stack
 * empty.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent.Config

internal object DefaultRequestMarkRootComponentCreateGroupSelectorComponentLambda1Pop1 :
	(List<Config>) -> List<Config> {
	/**
	 * A stack of size 0 or 1 comes back unchanged, while [A, B, C] becomes [A, B].
	 */
	override fun invoke(stack: List<Config>): List<Config> =
		stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
