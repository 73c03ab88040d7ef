/*
 * Builds "toggles.active" and "toggles.inactive" span attributes from a toggle snapshot and caches
 * them per snapshot instance. Each value is a sorted, de-duplicated, pipe-joined list of safe
 * names. Any failure is reported to onError and yields an empty map.
 */
package com.solteza.observability.core.performance

class FeatureTogglesAttributesProvider<T>(
    private val snapshot: () -> T?,
    private val toggles: (T) -> Collection<FeatureToggleState>,
    private val onError: (Throwable) -> Unit,
) : AttributesProvider {
    constructor(
        snapshot: () -> T?,
        toggles: (T) -> Collection<FeatureToggleState>,
    ) : this(snapshot, toggles, {})

    @Volatile
    private var cached: CachedAttributes<T>? = null

    /**
     * Failures from snapshot, toggles, building or onError itself are all caught, so reading this
     * getter doesn't propagate them.
     */
    override val attributes: Map<String, Any> get() {
        return runCatching { computeAttributes() }
            .onFailure { error -> runCatching { onError(error) } }
            .getOrElse { emptyMap() }
    }

    private fun computeAttributes(): Map<String, Any> {
        // A null snapshot gives an empty map and leaves the cache untouched.
        val current = snapshot() ?: return emptyMap()
        val hit = cached
        // Reuse the cached attributes only while the snapshot is the very same instance
        if (hit != null && hit.source === current) return hit.attributes

        val attributes = buildAttributes(toggles(current))
        cached = CachedAttributes(current, attributes)
        return attributes
    }

    /**
     * Both keys are always present: toggles b(on), a(on), c(off) give active "a|b" and inactive
     * "c", and a side with no toggles gets "".
     */
    private fun buildAttributes(toggles: Collection<FeatureToggleState>): Map<String, Any> = mapOf(
        ACTIVE_ATTRIBUTE to toggles.filter { it.isEnabled }.joinedNames(),
        INACTIVE_ATTRIBUTE to toggles.filterNot { it.isEnabled }.joinedNames(),
    )

    private fun Collection<FeatureToggleState>.joinedNames(): String = map { it.name }.joinAsSafeLabelValue()

    private companion object {
        const val ACTIVE_ATTRIBUTE = "toggles.active"
        const val INACTIVE_ATTRIBUTE = "toggles.inactive"
    }
}
