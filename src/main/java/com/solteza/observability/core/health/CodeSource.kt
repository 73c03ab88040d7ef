package com.solteza.observability.core.health

/** Code origin classification for health event location context. */
data class CodeSource(val value: String) {
    /**
     * Equality compares value, so CodeSource("observability_sdk") equals OBSERVABILITY_SDK.
     */
    companion object {
        val OBSERVABILITY_SDK = CodeSource("observability_sdk")
        val BROWSER_ACTIVITY = CodeSource("browser_activity")
    }
}
