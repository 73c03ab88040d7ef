package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap

import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository

/**
 * Digital Core task lifecycle controller for [DigitalCoreTaskRepository].
 *
 * The bootstrapper owns the feature gate: DC is available only when the screen
 * module is enabled and the current user has the Digital Core control permission.
 * Independently, UI surfaces keep polling alive through [acquire]/[release].
 *
 * Exactly one polling loop exists for the whole module. It starts only when both
 * conditions are true:
 *  - the DC feature gate is available;
 *  - at least one UI surface has called [acquire].
 *
 * When either condition disappears, [stopGraceMs] delays polling shutdown. If a
 * new surface acquires during the grace period, the pending shutdown is cancelled.
 *
 * INVARIANTS:
 *  - `_isAvailable.value` is written only from [evaluateGate].
 *  - [activeSurfaces] counts UI surfaces only; it does not encode feature
 *    permissions.
 *  - [evaluateGate] is protected by [gateMutex] so concurrent signals cannot
 *    interleave partial gate evaluations.
 *  - The polling loop stops only after [stopGraceMs], always delegating to
 *    [DigitalCoreTaskRepository.stopUnlessLoaded].
 *
 * @param coroutineContext optional override for tests / supervisor scope.
 * @param stopGraceMs delay before polling is stopped.
 */
class DigitalCoreBootstrapper(
    private val featureFlags: FeatureFlags,
    private val featureFlag: AuraFeature,
    private val itemStoragesTaskCardFeatureFlag: AuraFeature,
    private val hasPermission: HasPermissionUseCase,
    private val repository: DigitalCoreTaskRepository,
    coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default,
    private val stopGraceMs: Long = 1_000L,
) {
    private val scope = CoroutineScope(coroutineContext)

    /**
     * The gate stays closed until the first evaluateGate completes.
     */
    private val _isAvailable = MutableStateFlow(false)
    val isAvailable: StateFlow<Boolean> = _isAvailable.asStateFlow()
    private val _isItemStoragesTaskCardAvailable = MutableStateFlow(false)
    val isItemStoragesTaskCardAvailable: StateFlow<Boolean> = _isItemStoragesTaskCardAvailable.asStateFlow()

    /** Number of currently active UI surfaces. */
    private val activeSurfaces = MutableStateFlow(0)

    /** Idempotency guard for [bind]. */
    private val bound = MutableStateFlow(false)

    private val gateMutex = Mutex()

    init {
        scope.launch {
            // Combine emits false right away from the initial (false, 0) pair, so one
            // stopUnlessLoaded call follows stopGraceMs after construction even if polling never
            // started.
            _isAvailable
                .combine(activeSurfaces) { available, surfaces ->
                    available && surfaces > 0
                }
                .distinctUntilChanged()
                .collectLatest { shouldPoll ->
                    if (shouldPoll) {
                        repository.start()
                    } else {
                        delay(stopGraceMs.toDuration(DurationUnit.MILLISECONDS))
                        repository.stopUnlessLoaded()
                    }
                }
        }
    }

    /**
     * Kicks off the initial gate evaluation. Idempotent — calling multiple times
     * does nothing after the first.
     */
    fun bind() {
        // Only the first caller wins the compare-and-set, so concurrent bind calls launch a single
        // evaluation.
        if (!bound.compareAndSet(expect = false, update = true)) return
        scope.launch { evaluateGate() }
    }

    /**
     * Re-reads feature flags and the DC permission, then updates [isAvailable].
     *
     * Safe to call from any coroutine.
     */
    suspend fun reevaluate() {
        evaluateGate()
    }

    /** Marks one UI surface as active. Pair with [release] in screen/component lifecycle hooks. */
    fun acquire() {
        // update retries atomically, so concurrent acquire calls never lose an increment.
        activeSurfaces.update { it + 1 }
    }

    /**
     * Marks one UI surface as inactive. The count never drops below zero;
     * call exactly once per successful [acquire].
     */
    fun release() {
        // An unmatched release at zero stays at zero. One later acquire then brings the count to 1
        // and starts polling again.
        activeSurfaces.update { (it - 1).coerceAtLeast(0) }
    }

    private suspend fun evaluateGate() {
        gateMutex.withLock {
            // If any check throws, coroutineScope cancels the others and rethrows, leaving both
            // availability flows at their previous values.
            coroutineScope {
                val enabledDeferred = async { featureFlags.isEnabled(featureFlag, false) }
                val itemStoragesTaskCardEnabledDeferred = async {
                    featureFlags.isEnabled(itemStoragesTaskCardFeatureFlag, false)
                }
                val permittedDeferred = async {
                    hasPermission("AURA:DIGITAL_CORE:CONTROL_READY_FOR_NEW_TASKS")
                }
                // Both awaits finish before either flow is written. If the flag is off, the
                // permission check still runs, because coroutineScope waits for every child.
                val isFeatureAvailable = enabledDeferred.await() && permittedDeferred.await()
                val isItemStoragesTaskCardEnabled = itemStoragesTaskCardEnabledDeferred.await()
                // Both writes happen under gateMutex, so a concurrent evaluation cannot mix one
                // run's flag with another run's permission.
                _isAvailable.value = isFeatureAvailable
                _isItemStoragesTaskCardAvailable.value = isItemStoragesTaskCardEnabled
            }
        }
    }
}

/**
 * Grace period in milliseconds; 1_000 is one second.
 */
private const val STOP_GRACE_MS = 1_000L

private const val PERMISSION_AURA_DIGITAL_CORE_TASK =
    "AURA:DIGITAL_CORE:CONTROL_READY_FOR_NEW_TASKS"
