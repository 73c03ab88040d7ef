/*
 * Key function that returns null for every item, whatever its value.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

object NullItemKey : (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? = null
}
