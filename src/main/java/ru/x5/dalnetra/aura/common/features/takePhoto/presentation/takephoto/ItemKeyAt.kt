/*
 * Turns a per-item key function into an index-based one over the given list.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

/**
 * Ключ для фото в галерее
 */
class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
