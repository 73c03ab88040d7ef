package io.github.evvenex.internal.domain.other

/**
 * Which monitors of the inspector are switched on.
 */
data class EnabledFeathers(
    val isRequestsEnabled: Boolean,
    val isExceptionEnabled: Boolean,
    val isLogsEnabled: Boolean,
    val isDatabaseEnabled: Boolean,
    val isDatastoreEnabled: Boolean,
) {
    companion object {
        val Default = EnabledFeathers(
            isRequestsEnabled = true,
            isExceptionEnabled = true,
            isLogsEnabled = true,
            isDatabaseEnabled = true,
            isDatastoreEnabled = false,
        )
    }
}
