/*
 * Supplies a callback that accepts two Config lists and performs no work on either.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent.Config

internal class DefaultRequestMarkRootComponentCreateListComponentLambda0Push4 :
	(List<Config>, List<Config>) -> Unit {
	/**
	 * Neither list is read or changed, and no other state is touched by a call.
	 */
	override fun invoke(
		list: List<Config>,
		list1: List<Config>,
	) {
	}
}
