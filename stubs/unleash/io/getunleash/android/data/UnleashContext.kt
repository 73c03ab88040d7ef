// Stand-in for the Unleash Android SDK's UnleashContext: who the toggles are evaluated for.
package io.getunleash.android.data

/**
 * The SDK's context also carries a remote address; this one has none, so none is ever sent.
 */
data class UnleashContext(
    val userId: String? = null,
    val sessionId: String? = null,
    val properties: Map<String, String> = emptyMap(),
) {
    class Builder {
        private var userId: String? = null
        private var sessionId: String? = null
        private val properties = mutableMapOf<String, String>()

        fun userId(userId: String) = apply { this.userId = userId }
        fun sessionId(sessionId: String) = apply { this.sessionId = sessionId }
        fun addProperty(key: String, value: String) = apply { properties[key] = value }
        fun build() = UnleashContext(userId, sessionId, properties.toMap())
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
