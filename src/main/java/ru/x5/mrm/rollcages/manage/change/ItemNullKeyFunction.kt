/*
 * A key function that ignores its item and always returns null.
 */
package ru.x5.mrm.rollcages.manage.change

internal object ItemNullKeyFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
