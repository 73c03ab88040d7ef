/*
 * Key function that ignores its argument and always returns null.
 */
package ru.x5.mrm.inventory.local.v2.ui.list

object ScreenContentItemsKeyDefault : kotlin.jvm.functions.Function1<Any?, Void?> {
    override fun invoke(p1: Any?): Void? = null as Void?
}
