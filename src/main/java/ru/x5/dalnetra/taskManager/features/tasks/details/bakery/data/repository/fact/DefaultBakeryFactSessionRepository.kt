/*
 * Keeps a per-position session of bakery fact quantities in a StateFlow and sends each edit to
 * BakeryTaskRepository.updatePositionFact through a debounce and a per-position worker. Every edit
 * gets a rising revision, and a position holds a confirmed fact, an optional pending fact and an
 * optional failure, each tagged with its revision. scheduleUpdate records a pending value and
 * starts a debounce job. That job, updateAndAwait and flushAndAwaitAll all call markReadyLocked to
 * hand the revision to the worker, which sends one request at a time while applyRequestResult
 * folds the reply into state. One Mutex guards state writes and worker bookkeeping, and a position
 * must be initialized before it can be updated.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.repository.fact

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryPositionFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.ConfirmedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.FailedFact
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.PendingFact
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.effectiveFactQty
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository

/**
 * Quiet period between scheduleUpdate and handing the pending revision to the worker. A new edit
 * launches a fresh delay, and an older delay that finishes later is ignored because its revision
 * no longer matches the pending one.
 */
internal val DEFAULT_FACT_UPDATE_DEBOUNCE: Duration = 300.milliseconds

/**
 * Revision of the snapshot-based confirmed fact; because nextRevision adds 1 to the maximum, the
 * first edit of a fresh position gets revision 1.
 */
private const val INITIAL_REVISION = 0L

/**
 * Seeds a session entry whose confirmed fact is the given position itself at INITIAL_REVISION with
 * source INITIAL.
 */
internal fun BakeryPosition.toInitialSessionState(): BakeryPositionFactSessionState {
    return BakeryPositionFactSessionState(
        confirmed = ConfirmedFact(
            revision = INITIAL_REVISION,
            position = this,
            source = ConfirmedFact.Source.INITIAL,
        ),
    )
}

internal fun BakeryPositionFactSessionState.nextRevision(): Long {
    // Takes the highest revision found in any slot, so a new edit outranks both an in-flight
    // pending and a recorded failure; confirmed 2, pending 5 and no failure give 6.
    return maxOf(confirmed.revision, pending?.revision ?: 0L, failure?.revision ?: 0L) + 1L
}

/**
 * Tells whether the edit at expectedRevision has an outcome. A pending at or above it means still
 * waiting; otherwise a failure or confirmation at or above it ends the wait. With expected 4:
 * pending 5 gives false, no pending with failure 4 gives true, and only confirmed 3 gives false.
 */
internal fun BakeryPositionFactSessionState.isSettled(expectedRevision: Long): Boolean {
    val hasActivePending = pending?.revision?.let { it >= expectedRevision } == true
    if (hasActivePending) {
        return false
    }

    val hasActiveFailure = failure?.revision?.let { it >= expectedRevision } == true
    return hasActiveFailure || confirmed.revision >= expectedRevision
}

/**
 * debounceDuration sets how long scheduleUpdate waits before the value is sent, defaulting to
 * DEFAULT_FACT_UPDATE_DEBOUNCE.
 */
class DefaultBakeryFactSessionRepository(
    private val repository: BakeryTaskRepository,
    private val coroutineScope: CoroutineScope,
    private val debounceDuration: Duration = DEFAULT_FACT_UPDATE_DEBOUNCE
) : BakeryFactSessionRepository {

    /**
     * Guards every read-modify-write of mutableState as well as workerStates and
     * initializedFromTaskSnapshot. Network calls and waiting happen outside it, so the worker can
     * take it to publish results.
     */
    private val mutex = Mutex()

    /**
     * Debounce job per position id, replaced on each scheduleUpdate and cancelled when an update
     * is forced or everything is flushed.
     */
    private val debounceJobs: JobReferenceMap<String, Job> = jobReferenceMap()

    /**
     * Per-position worker bookkeeping, read and written only while mutex is held.
     */
    private val workerStates = mutableMapOf<String, WorkerState>()

    private val mutableState = MutableStateFlow(BakeryFactSessionState())

    override val state: StateFlow<BakeryFactSessionState> = mutableState

    /**
     * Makes initializeFromTaskSnapshot take effect once; later snapshots are ignored and do not
     * reset entries that already have edits.
     */
    private var initializedFromTaskSnapshot = false

    override suspend fun initializeFromTaskSnapshot(positions: List<BakeryPosition>) = mutex.withLock {
        if (initializedFromTaskSnapshot) return@withLock
        val sessionPositions = positions.associate { position ->
            position.id to position.toInitialSessionState()
        }
        // Existing entries win in the map sum, so positions initialized earlier through
        // initializeAddedPosition keep their session state.
        mutableState.update { sessionState ->
            sessionState.copy(positions = sessionPositions + sessionState.positions)
        }
        initializedFromTaskSnapshot = true
    }

    override suspend fun initializeAddedPosition(position: BakeryPosition) = mutex.withLock {
        // A duplicate id is ignored, leaving its pending, confirmed or failed state untouched.
        if (mutableState.value.positions.containsKey(position.id)) return@withLock

        mutableState.update { sessionState ->
            sessionState.copy(
                positions = sessionState.positions + (position.id to position.toInitialSessionState())
            )
        }
    }

    override suspend fun scheduleUpdate(positionId: String, factQty: Int) = mutex.withLock {
        // Throws IllegalArgumentException if the position was never initialized.
        val current = requirePositionState(positionId)
        // Entering the value that effectiveFactQty already reports creates no revision and no
        // request.
        if (current.effectiveFactQty == factQty) {
            return@withLock
        }

        val request = PendingFact(
            revision = current.nextRevision(),
            factQty = factQty
        )
        // A new edit clears any stored failure, so the position stops reporting the old error
        // while the new value waits.
        publishPositionState(
            positionId = positionId,
            positionState = current.copy(
                pending = request,
                failure = null
            )
        )
        // Called with the mutex held; the debounce job takes the mutex itself after its delay, so
        // it cannot act before this state is published.
        scheduleDebounce(
            positionId = positionId,
            revision = request.revision
        )
    }

    override suspend fun updateAndAwait(positionId: String, factQty: Int): BakeryPosition {
        // Picks the revision to wait for under the lock, then waits outside it. The worker needs
        // the mutex to apply its result, so it could never publish while this call held the lock.
        val expectedRevision = mutex.withLock {
            val current = requirePositionState(positionId)
            val currentPending = current.pending
            when {
                // The same value is already pending: skip the rest of the debounce and send that
                // revision now instead of creating a new one.
                currentPending != null && currentPending.factQty == factQty -> {
                    debounceJobs.cancel(positionId)
                    markReadyLocked(
                        positionId = positionId,
                        revision = currentPending.revision
                    )
                    currentPending.revision
                }

                // Nothing is pending and the confirmed copy already has this value, so it is
                // returned at once with no request and no wait.
                currentPending == null &&
                    current.confirmed.position.factQty == factQty -> {
                    return current.confirmed.position
                }

                else -> {
                    // Otherwise a new pending revision is recorded and sent straight away,
                    // bypassing the debounce.
                    val request = PendingFact(
                        revision = current.nextRevision(),
                        factQty = factQty
                    )
                    // Stops the debounce of an older edit; if it still fired, markReadyLocked
                    // would drop it because its revision is stale.
                    debounceJobs.cancel(positionId)
                    publishPositionState(
                        positionId = positionId,
                        positionState = current.copy(
                            pending = request,
                            failure = null
                        )
                    )
                    markReadyLocked(
                        positionId = positionId,
                        revision = request.revision
                    )
                    request.revision
                }
            }
        }

        return awaitSettled(
            positionId = positionId,
            expectedRevision = expectedRevision
        )
    }

    override suspend fun flushAndAwaitAll() {
        val expectedRevisions = mutex.withLock {
            // Every debounce is cancelled and each pending revision goes to its worker at once, so
            // nothing waits for the delay.
            debounceJobs.cancelAll()
            // The resulting pairs are sorted by position id, so the waits below run in a fixed
            // order.
            mutableState.value.positions.mapNotNull { (positionId, state) ->
                state.pending?.let { pending ->
                    markReadyLocked(positionId, pending.revision)
                    positionId to pending.revision
                }
            }.sortedBy { (positionId, _) -> positionId }
        }

        // Waits for every position even after one fails, then rethrows only the first error;
        // cancellation is rethrown immediately.
        var firstError: Throwable? = null
        expectedRevisions.forEach { (positionId, expectedRevision) ->
            try {
                awaitSettled(positionId, expectedRevision)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                if (firstError == null) {
                    firstError = error
                }
            }
        }
        firstError?.let { throw it }
    }

    /**
     * The job is started lazily, so it is stored in debounceJobs before its delay begins.
     */
    private fun scheduleDebounce(positionId: String, revision: Long) {
        val debounceJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
            delay(debounceDuration)
            markReady(positionId, revision)
        }
        debounceJobs.exchange(positionId, debounceJob)
        debounceJob.start()
    }

    /**
     * Entry point for the debounce job, which runs outside the lock.
     */
    private suspend fun markReady(positionId: String, revision: Long) = mutex.withLock {
        markReadyLocked(positionId, revision)
    }

    /**
     * The caller must hold mutex. Does nothing when the position has no pending edit or the
     * pending revision has moved on, for example a debounce for revision 3 firing after revision 4
     * was recorded.
     */
    private fun markReadyLocked(positionId: String, revision: Long) {
        val pending = mutableState.value.positions[positionId]?.pending ?: return
        if (pending.revision != revision) return

        // Overwriting readyRevision means a worker busy with revision 3 next sends the newest
        // ready revision, not every one in between.
        val workerState = workerStates.getOrPut(positionId) { WorkerState() }
        workerState.readyRevision = revision

        // A running worker picks up the new ready revision on its next iteration.
        if (workerState.requestJob?.isActive == true) return

        // Stored in workerState before it starts, so the job that takeReadyRequest later clears is
        // this one.
        val requestJob = coroutineScope.launch(start = CoroutineStart.LAZY) {
            runWorker(positionId)
        }
        workerState.requestJob = requestJob
        requestJob.start()
    }

    private suspend fun runWorker(positionId: String) {
        // Serialises requests for one position: a second request starts only after the first
        // result has been applied.
        while (coroutineContext.isActive) {
            val request = takeReadyRequest(positionId) ?: return
            // The network call runs without the lock. Cancellation is rethrown so the worker
            // stops, and any other error becomes a failed Result.
            val result = try {
                Result.success(
                    repository.updatePositionFact(
                        positionId = positionId,
                        factQty = request.factQty
                    )
                )
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                Result.failure(error)
            }

            // The result is applied under the lock, then the loop looks for a newer ready
            // revision.
            mutex.withLock {
                applyRequestResult(
                    positionId = positionId,
                    request = request,
                    result = result
                )
            }
        }
    }

    private suspend fun takeReadyRequest(positionId: String): PendingFact? {
        // Reads and clears readyRevision in one locked step, so the same mark is not sent twice.
        // Clearing requestJob on the empty path lets the next markReadyLocked launch a fresh
        // worker.
        return mutex.withLock {
            val workerState = workerStates.getOrPut(positionId) { WorkerState() }
            val readyRevision = workerState.readyRevision
            val pending = mutableState.value.positions[positionId]?.pending
            // Nothing ready to send: the worker stops and releases its job slot.
            if (readyRevision == null || pending == null || pending.revision != readyRevision) {
                workerState.readyRevision = null
                workerState.requestJob = null
                null
            } else {
                workerState.readyRevision = null
                pending
            }
        }
    }

    private fun applyRequestResult(
        positionId: String,
        request: PendingFact,
        result: Result<BakeryPosition>
    ) {
        val current = requirePositionState(positionId)
        // A pending newer than the request means another edit was recorded while this one was in
        // flight, and it must survive the result. With request 3 and pending 4 it is kept; with
        // pending 3 it is cleared.
        val newerPending = current.pending?.takeIf { pending ->
            pending.revision > request.revision
        }

        // On success the reply becomes the confirmed copy at the request's revision, and any
        // failure is cleared.
        val nextState = result.fold(
            onSuccess = { confirmedPosition ->
                current.copy(
                    pending = newerPending,
                    confirmed = ConfirmedFact(
                        revision = request.revision,
                        position = confirmedPosition,
                        source = ConfirmedFact.Source.PATCH
                    ),
                    failure = null
                )
            },
            onFailure = { error ->
                if (newerPending != null) {
                    // The failure of a superseded value is dropped. Waiters on revision 3 stay
                    // unsettled because pending 4 is at or above 3, so they settle on revision 4's
                    // outcome.
                    current.copy(
                        pending = newerPending,
                        failure = null
                    )
                } else {
                    // The last edit failed: pending is dropped and the error is stored at its
                    // revision, which settles waiters and makes awaitSettled rethrow it.
                    current.copy(
                        pending = null,
                        failure = FailedFact(
                            revision = request.revision,
                            error = error
                        )
                    )
                }
            }
        )

        publishPositionState(
            positionId = positionId,
            positionState = nextState
        )
    }

    private suspend fun awaitSettled(
        positionId: String,
        expectedRevision: Long
    ): BakeryPosition {
        // StateFlow delivers its current value first, so an already settled position returns
        // without suspending.
        val settledState = state
            .map { sessionState ->
                sessionState.positions[positionId]
            }
            .first { positionState ->
                positionState != null && positionState.isSettled(expectedRevision)
            }
            ?: error("Bakery position $positionId disappeared from fact session")

        // A failure at or above the awaited revision is rethrown as-is; an older failure is
        // ignored and the confirmed position is returned.
        settledState.failure
            ?.takeIf { failure -> failure.revision >= expectedRevision }
            ?.let { failure ->
                throw failure.error
            }

        return settledState.confirmed.position
    }

    private fun requirePositionState(positionId: String): BakeryPositionFactSessionState {
        // requireNotNull throws IllegalArgumentException with this message when the id was never
        // initialized.
        return requireNotNull(mutableState.value.positions[positionId]) {
            "Bakery position $positionId is not initialized in fact session"
        }
    }

    private fun publishPositionState(
        positionId: String,
        positionState: BakeryPositionFactSessionState
    ) {
        // update retries its lambda on a concurrent change and replaces only this position's
        // entry.
        mutableState.update { sessionState ->
            sessionState.copy(
                positions = sessionState.positions + (positionId to positionState)
            )
        }
    }

    /**
     * readyRevision is the revision cleared to be sent next; requestJob is the running worker and
     * becomes null once the worker finds nothing to send.
     */
    private class WorkerState(
        var readyRevision: Long? = null,
        var requestJob: Job? = null
    )
}
