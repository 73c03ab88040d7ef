/*
 * Matches a log line whose id is in removedIds; each call scans the list, and an empty list
 * matches none.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.logs.LogLine

internal class LogsRemovedFilter(val removedIds: List<Long>) : (LogLine) -> Boolean {
    override fun invoke(it: LogLine): Boolean = removedIds.contains(it.id)
}
