/*
 * Packs four separately supplied feature switches into one EnabledFeathers value, copying each
 * boolean unchanged into its matching field.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.EnabledFeathers

internal fun combineEnabledFeatures(
    request: Boolean,
    exception: Boolean,
    log: Boolean,
    database: Boolean,
): EnabledFeathers {
    return EnabledFeathers(
        isRequestsEnabled = request,
        isExceptionEnabled = exception,
        isLogsEnabled = log,
        isDatabaseEnabled = database,
        // The datastore flag is always off here.
        isDatastoreEnabled = false,
    )
}
