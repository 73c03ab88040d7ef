package com.solteza.observability.core.performance

/**
 * Generic provider for propagated experiment attributes through [snapshot] and
 * [experiments] of that snapshot.
 */
class ExperimentsAttributesProvider<T>(
    private val snapshot: () -> T?,
    private val experiments: (T) -> Collection<ExperimentState>,
    private val onError: (Throwable) -> Unit,
) : AttributesProvider {

    /**
     * Errors are swallowed without notice.
     */
    constructor(
        snapshot: () -> T?,
        experiments: (T) -> Collection<ExperimentState>,
    ) : this(snapshot, experiments, {},)

    /**
     * Concurrent misses may both compute; the last write wins, and either result is equal.
     */
    @Volatile
    private var cached: CachedAttributes<T>? = null

    /**
     * Any failure, even one thrown by onError, yields an empty map, so reading never throws.
     */
    override val attributes: Map<String, Any>
        get() = runCatching { computeAttributes() }
            .onFailure { failure ->
                runCatching { onError(failure) }
            }
            .getOrDefault(emptyMap())

    private fun computeAttributes(): Map<String, Any> {
        // A null snapshot gives no attributes and leaves the cache untouched.
        val snapshot = snapshot() ?: return emptyMap()

        // Reuse cached attributes only for the very same snapshot instance.
        cached?.takeIf { it.source === snapshot }?.let { return it.attributes }

        return buildAttributes(experiments(snapshot)).also { attributes ->
            cached = CachedAttributes(source = snapshot, attributes = attributes)
        }
    }

    /**
     * Example: groups a, a, b with names x, y, z give segments.a built from x and y via
     * joinAsSafeLabelValue, and segments.b from z.
     */
    private fun buildAttributes(experiments: Collection<ExperimentState>): Map<String, Any> {
        // Multiple experiments can belong to the same group, so all of them
        // are stored per group
        return experiments
            .filter { it.group.isSafeLabelKey() }
            .groupBy(
                keySelector = { it.group },
                valueTransform = { it.name },
            )
            .mapKeys { (group) -> SEGMENTS_ATTRIBUTE_PREFIX + group }
            .mapValues { (_, group) -> group.joinAsSafeLabelValue() }
    }

    private companion object {
        const val SEGMENTS_ATTRIBUTE_PREFIX = "segments."
    }
}
