/*
 * Refreshes the properties first, then watches three data flows (point info, store summary, active
 * inventory) and turns their latest values into menu groups sent through one event flow. After the
 * properties refresh succeeds, the producer waits for the collector to acknowledge a start event
 * and launches one collector per source. It sends Groups whenever point info and store summary
 * both have data. Once every source has delivered its first result, failed or ended, a single
 * Initial event reports the combined outcome, and the flow stays open for later updates and
 * failures until the collector cancels.
 */
package ru.x5.dalnetra.features.fivePost.shell.domain.usecase

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.domain.repository.RefreshFivePostPropertiesUseCase
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.StoreSummary
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetActiveInventoryUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetStoreSummaryUseCase
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuGroup
import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuSection

/**
 * Each call of invoke creates fresh watches, so separate collections do not share source state.
 */
internal class RefreshFivePostMenuUseCase(
    private val refreshFivePostProperties: RefreshFivePostPropertiesUseCase,
    private val getPointInfo: GetPointInfoUseCase,
    private val getStoreSummary: GetStoreSummaryUseCase,
    private val getActiveInventory: GetActiveInventoryUseCase,
) {

    sealed interface Event {
        /**
         * The collector must complete ack; until it does, no source is started and nothing more is
         * sent.
         */
        data class SourcesStarted(val ack: CompletableDeferred<Unit>) : Event
        data class Groups(val groups: List<FivePostMenuGroup>) : Event
        /**
         * Sent only for failures after a source's first result; earlier failures go into the
         * Initial outcome instead.
         */
        data class SourceFailed(val error: Throwable) : Event
        /**
         * Sent at most once per collection, either after the properties refresh fails or after all
         * three sources settle.
         */
        data class Initial(val outcome: Outcome) : Event
    }

    sealed interface Outcome {
        data class Success(val groups: List<FivePostMenuGroup>) : Outcome
        /**
         * groups may be empty when point info or store summary has no data.
         */
        data class DataRefreshFailed(val groups: List<FivePostMenuGroup>, val errors: List<Throwable>) : Outcome
        data class PropertiesFailed(val cause: Throwable) : Outcome
    }

    operator fun invoke(): Flow<Event> = channelFlow {
        try {
            refreshFivePostProperties()
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive throws only when this producer itself is cancelled; a cancellation
            // exception from the refresh while the scope is still active is reported as
            // PropertiesFailed.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            send(Event.Initial(Outcome.PropertiesFailed(t)))
            return@channelFlow
        }

        val pointInfoSource = SourceWatch<PointInfo>()
        val storeSummarySource = SourceWatch<StoreSummary>()
        val activeInventorySource = SourceWatch<Inventory?>()

        // Sources are started only after the collector acknowledges the start event
        val ack = CompletableDeferred<Unit>()
        send(Event.SourcesStarted(ack))
        ack.await()

        // Reads whatever each watch holds right now, so one source's new value is combined with
        // the latest values of the others; nothing is sent until point info and store summary both
        // carry data.
        suspend fun emitGroups() {
            val pointInfo = pointInfoSource.latest.value?.data
            val storeSummary = storeSummarySource.latest.value?.data
            val inventory = activeInventorySource.latest.value?.data
            val groups = buildGroups(pointInfo, storeSummary, inventory) ?: return
            send(Event.Groups(groups))
        }

        fun <T> ProducerScope<Event>.launchSource(
            source: Flow<Resource<T>>,
            watch: SourceWatch<T>,
            name: String,
        ): Job = launch {
            try {
                source.collect { res ->
                    watch.latest.value = res
                    // Non-Result resources update the watch and may emit groups, but they do not
                    // count as the source's first result.
                    if (watch.initial.isActive && res is Resource.Result) {
                        watch.initial.complete(Unit)
                    }
                    emitGroups()
                }
                // A source that ends before any Result would otherwise leave the awaitAll below
                // waiting forever.
                if (watch.initial.isActive) {
                    watch.thrown = NoSuchElementException("$name completed without Resource.Result")
                    watch.initial.complete(Unit)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the producer stops this collector instead of being
                // recorded as a source failure.
                throw e
            } catch (e: Throwable) {
                watch.thrown = e
                // Failures before the first result are reported with the initial outcome
                if (watch.initial.isActive) {
                    watch.initial.complete(Unit)
                } else {
                    send(Event.SourceFailed(e))
                }
            }
        }

        launchSource(getPointInfo(), pointInfoSource, "pointInfo")
        launchSource(getStoreSummary(), storeSummarySource, "storeSummary")
        launchSource(getActiveInventory(), activeInventorySource, "activeInventory")

        // Waits until each source has produced a result, ended or failed; Groups events may
        // already have been sent meanwhile.
        listOf(pointInfoSource, storeSummarySource, activeInventorySource).map { it.initial }.awaitAll()

        // Missing point info or store summary yields an empty list here rather than null.
        val groups = buildGroups(
            pointInfoSource.read().data,
            storeSummarySource.read().data,
            activeInventorySource.read().data,
        ).orEmpty()
        val errors = listOfNotNull(
            pointInfoSource.read().error,
            storeSummarySource.read().error,
            activeInventorySource.read().error,
        )
        // For example, if only the inventory source failed, the outcome is DataRefreshFailed
        // carrying the built groups and that one error.
        val outcome = if (errors.isEmpty()) Outcome.Success(groups)
            else Outcome.DataRefreshFailed(groups, errors)
        send(Event.Initial(outcome))
        // Keeps the channel open so the launched source collectors can keep sending; the flow ends
        // only when the collector cancels.
        awaitCancellation()
    }

    /**
     * Returns null when point info or store summary is missing; inventory is optional and only
     * sets the inventory section's type.
     */
    private fun buildGroups(
        pointInfo: PointInfo?,
        storeSummary: StoreSummary?,
        activeInventory: Inventory?,
    ): List<FivePostMenuGroup>? {
        if (pointInfo == null || storeSummary == null) return null
        // With the buffer enabled, the automation group holds receive and obtain bag sections;
        // otherwise it holds a single obtain cargoes section.
        val automationSection = if (pointInfo.bufferEnabled) {
            listOf(
                FivePostMenuSection.ReceiveBags(
                    storeSummary.countOfWaitingReceiptBags.takeIf { it > 0 },
                ),
                FivePostMenuSection.ObtainBags(
                    storeSummary.countOfWaitingPlacingTotal.takeIf { it > 0 },
                ),
            )
        } else {
            listOf(
                FivePostMenuSection.ObtainCargoes(
                    storeSummary.countOfWaitingPlacingTotal.takeIf { it > 0 },
                ),
            )
        }
        // Absent counts and counts of zero or less become null; for example, a prepare count of 0
        // gives null, while 4 gives 4.
        val returnToDcSection = listOf(
            FivePostMenuSection.ReturnToDistributionCenterPrepare(
                storeSummary.countOfPrepareToReturn?.takeIf { it > 0 },
                false,
            ),
            FivePostMenuSection.ReturnToDistributionCenterReturn(
                storeSummary.countOfReadyToShipBags?.takeIf { it > 0 },
                false,
            ),
        )
        // Five groups in a fixed order: automation, shipment, return to distribution center,
        // status, inventory.
        return listOf(
            FivePostMenuGroup(automationSection),
            FivePostMenuGroup(listOf(FivePostMenuSection.Shipment(null))),
            FivePostMenuGroup(returnToDcSection),
            FivePostMenuGroup(listOf(FivePostMenuSection.Status)),
            FivePostMenuGroup(listOf(FivePostMenuSection.Inventory(activeInventory?.type))),
        )
    }

    /**
     * Snapshot of one source: its last data and the error to report, if any.
     */
    private data class SourceRead<T>(val data: T?, val error: Throwable?)

    private class SourceWatch<T> {
        /**
         * Set when the collector throws or the source ends without a Result; read() prefers it
         * over an Error result.
         */
        var thrown: Throwable? = null
        val latest = MutableStateFlow<Resource<T>?>(null)
        /**
         * Completed once: on the first Result, on completion without one, or on a failure.
         */
        val initial = CompletableDeferred<Unit>()

        fun read(): SourceRead<T> = SourceRead(
            data = latest.value?.data,
            error = thrown ?: (latest.value as? Resource.Result.Error)?.error,
        )
    }
}
