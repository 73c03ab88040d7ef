package com.solteza.observability.core.health

/** Logical component name used in health events. */
data class ComponentName(val value: String) {
    /**
     * Equality compares value; any string makes a valid name, not only NETWORK.
     */
    companion object {
        val NETWORK = ComponentName("network")
    }
}
