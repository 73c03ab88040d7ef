/*
 * Maps a grid index to the content type of the item at that index.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

class ItemContentTypeLambda(
    private val contentType: (Any) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = contentType(items[p1])
}
