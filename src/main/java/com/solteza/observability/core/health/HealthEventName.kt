/*
 * Wraps an event name string in a data class so names compare by value, and predefines common
 * names in the companion object. Because equality uses the string,
 * HealthEventName("network_error") equals NETWORK_ERROR, and callers can create names beyond the
 * listed ones.
 */
package com.solteza.observability.core.health

data class HealthEventName(val value: String) {
    companion object {

        /**
         * Each of these is created once, when the companion object is first accessed.
         */
        val UNKNOWN_ERROR = HealthEventName("unknown_error")
        val NETWORK_ERROR = HealthEventName("network_error")
        val DATABASE_ERROR = HealthEventName("database_error")
        val AUTHENTICATION_ERROR = HealthEventName("authentication_error")
        val VALIDATION_ERROR = HealthEventName("validation_error")
        val API_ERROR = HealthEventName("api_error")
        val PARSING_ERROR = HealthEventName("parsing_error")
        val TIMEOUT_ERROR = HealthEventName("timeout_error")
        val PERMISSION_ERROR = HealthEventName("permission_error")
        val CONFIGURATION_ERROR = HealthEventName("configuration_error")
        val SDK_INTERNAL_ERROR = HealthEventName("sdk_internal_error")
        /**
         * This name uses a dot where the others use underscores.
         */
        val APP_CRASH = HealthEventName("app.crash")
        val LOG_INFO = HealthEventName("log_info")
    }
}
