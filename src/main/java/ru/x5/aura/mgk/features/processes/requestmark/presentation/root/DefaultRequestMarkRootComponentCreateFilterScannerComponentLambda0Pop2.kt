/*
 * Supplies a callback that receives newStack and oldStack and takes no action on either list.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent.Config

internal class DefaultRequestMarkRootComponentCreateFilterScannerComponentLambda0Pop2 :
	(List<Config>, List<Config>) -> Unit {
	/**
	 * Neither list is read or changed, and no other state is touched by a call.
	 */
	override fun invoke(
		newStack: List<Config>,
		oldStack: List<Config>,
	) {
	}
}
