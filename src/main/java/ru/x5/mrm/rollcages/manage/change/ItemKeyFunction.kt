/*
 * Turns a per-item key function into one that takes an index into the given list.
 */
package ru.x5.mrm.rollcages.manage.change

internal class ItemKeyFunction<T>(
    private val key: Function1<T, Any?>,
    private val items: List<T>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
