package ru.x5.dalnetra.platform.core.connectivity

/**
 * Immutable connectivity configuration.
 *
 * @param probeStrategy the probe strategy used to check connectivity
 * @param probeRetryDelaysMs retry delays (ms) between probe attempts; must be non-empty and positive
 * @param appSuccessGracePeriodMs grace period (ms) for app-level success signals; must be non-negative
 */
public data class ConnectivityConfig(
    val probeStrategy: ProbeStrategy,
    val probeRetryDelaysMs: List<Long> = DEFAULT_PROBE_RETRY_DELAYS_MS,
    val appSuccessGracePeriodMs: Long = DEFAULT_APP_SUCCESS_GRACE_PERIOD_MS,
) {
    /**
     * Runs on every construction, copy() included, so an invalid config is never created; a failed
     * check throws IllegalArgumentException.
     */
    init {
        require(probeRetryDelaysMs.isNotEmpty()) { "probeRetryDelaysMs must contain at least one delay" }
        // Zero is rejected as well as negatives.
        require(probeRetryDelaysMs.all { it > 0} ) { "probeRetryDelaysMs must contain only positive delays" }
        // Unlike the retry delays, zero is accepted here.
        require(appSuccessGracePeriodMs >= 0) { "appSuccessGracePeriodMs must be non-negative" }
    }

}

/**
 * Default HTTP HEAD timeout: 5 seconds.
 */
private const val DEFAULT_HTTP_HEAD_TIMEOUT_MS = 5_000L

/**
 * Default retry delays used when no explicit delays are provided.
 */
internal val DEFAULT_PROBE_RETRY_DELAYS_MS: List<Long> = listOf(
    2_000L,
    5_000L,
    15_000L,
    30_000L,
    60_000L,
)

/**
 * Default grace period for app-level success signals: 30 seconds.
 */
private const val DEFAULT_APP_SUCCESS_GRACE_PERIOD_MS = 30_000L

/**
 * Converts a [ProbeStrategy] to its matching [ProbeMode] (1:1 mapping).
 */
public fun ProbeStrategy.toProbeMode(): ProbeMode =
    when (this) {
        is ProbeStrategy.Dns -> ProbeMode.Dns
        is ProbeStrategy.HttpHead -> ProbeMode.HttpHead
    }
