/*
 * Turns a per-item content-type function into one that takes an index into the given list.
 */
package ru.x5.mrm.rollcages.manage.change

internal class ItemContentTypeFunction<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
