/*
 * Contract for converting T into R, kept separate from Mapper.
 */
package ru.x5.aura.mgk.common.data.mapper

interface RepositoryMapper<T, R> {
    fun mapForRepository(t: T): R
}
