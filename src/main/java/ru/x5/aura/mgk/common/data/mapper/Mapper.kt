/*
 * Generic contract for converting a value of type T into R.
 */
package ru.x5.aura.mgk.common.data.mapper

interface Mapper<T, R> {
    fun map(t: T): R
}
