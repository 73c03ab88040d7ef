/*
 * Maps a grid index to the key computed from the item at that index.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
