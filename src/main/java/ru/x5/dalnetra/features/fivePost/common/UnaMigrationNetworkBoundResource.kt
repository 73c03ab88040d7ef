/*
 * Exposes database-backed data as a flow of Resource states and refreshes it once from the network
 * for each collection. Each collection starts the network call at once and emits Loading with the
 * first database value. It then awaits the call, saves the response, and emits Success for each
 * later database value. A failure in the call or the save yields Error carrying the cached data.
 * Subclasses supply the read, the save and the call, and update() fetches and saves outside any
 * collection.
 */
package ru.x5.dalnetra.features.fivePost.common

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

internal abstract class UnaMigrationNetworkBoundResource<Resp, Entity> : Flow<Resource<out Entity>> {
    private val logger = Logger.withTag("UnaMigrationNetworkBoundResource")

    private val flow: Flow<Resource<out Entity>> = channelFlow<Resource<Entity>> {
        val dbSource =
            loadFromDb().conflate();

        // The call runs concurrently with the first database read; failures other than
        // cancellation stay inside the Result and surface later as Error.
        val networkCall = async {
            runCatching {
                createNetworkCall()
            }.onFailure {
                Logger.e("", it)
                // Only a cancellation of this coroutine itself is propagated
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
        }

        var firstCollect = true;
        // Re-emitting this value makes combine rerun its block even when the database flow sends
        // nothing new.
        val forceUpdate = MutableStateFlow(Any())

        combine(dbSource, forceUpdate) { dataFromDb, _ ->
            if (firstCollect) {
                send(Resource.Loading(dataFromDb))

                runCatching {
                    val result = networkCall.await().getOrThrow()
                    saveNetworkCallResult(result)
                    val refreshedData = loadFromDb().first()

                    // If the reloaded value equals the shown one and is an empty list, or both it
                    // and the response are null, forceUpdate reruns the block so Success follows
                    // Loading.
                    if (refreshedData == dataFromDb && (dataFromDb is List<*> && dataFromDb.isEmpty() || dataFromDb == null && result == null)) {
                        forceUpdate.emit(Any())
                    }
                }.onFailure {
                    // Cancellation is rethrown so the flow stops instead of reporting it as Error.
                    if (it is CancellationException) throw it
                    send(Resource.Result.Error(dataFromDb, it))
                }

                // Set only after the network step, so later values go straight to Success.
                firstCollect = false
            } else {
                runCatching {
                    send(Resource.Result.Success(dataFromDb as Entity))
                }.onFailure {
                    if (it is CancellationException) throw it
                    send(Resource.Result.Error(dataFromDb, it))
                }
            }
        }.collect()
    }.onEach { logger.d { "$it" } }
        .flowOn(Dispatchers.Default)

    protected abstract suspend fun saveNetworkCallResult(result: Resp)

    protected abstract fun loadFromDb(): Flow<Entity?>

    protected abstract suspend fun createNetworkCall(): Resp

    /**
     * Saves the response and emits nothing itself; a running collection sees the change only
     * through loadFromDb.
     */
    suspend fun update() {
        withContext(Dispatchers.Default) {
            saveNetworkCallResult(createNetworkCall())
        }
    }

    /**
     * Each collection runs the channelFlow anew, so each one makes its own network call.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out Entity>>) {
        flow.collect(collector)
    }
}
