/*
 * Turns a per-item content type function into an index-based one over the given list.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

/**
 * Тип фото в галерее
 */
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
