/*
 * Returns true when an exception's id appears in removedIds; each check scans the list, and an
 * empty list matches nothing.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.exceptions.AxerException

internal class ExceptionsRemovedFilter(val removedIds: List<Long>) : (AxerException) -> Boolean {
    override fun invoke(it: AxerException): Boolean = removedIds.contains(it.id)
}
