package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

/**
 * Returns the boolean value unchanged.
 */
private class BooleanPassThrough {
	/**
	 * Marked suspend but never suspends, so it fits where a suspending Boolean function is
	 * expected.
	 */
	suspend operator fun invoke(value: Boolean): Boolean = value
}
