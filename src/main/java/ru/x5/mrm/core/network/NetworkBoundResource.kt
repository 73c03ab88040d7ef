/*
 * Turns a database flow and one network request into a stream of Resource states. Collecting
 * starts the request, emits Loading with the first database value, awaits and saves the response,
 * then emits Success for each later database value. A failed request or save emits Error carrying
 * the database data. The saved flag switches the combine block from the first-load path to the
 * pass-through path.
 */
package ru.x5.mrm.core.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import ru.x5.mrm.core.logger.Timber

abstract class NetworkBoundResource<RequestType, ResultType> : Flow<NetworkBoundResource.Resource<out ResultType>> {

            sealed class Resource<T>(
                open val data: T? = null
            ) {

                data class Loading<T>(
                    override val data: T? = null
                ) : Resource<T>(data = data)

                sealed class Result<T>(
                    override val data: T? = null,
                    open val error: Throwable? = null
                ) : Resource<T>() {

                    data class Success<T>(
                        override val data: T?,
                        override val error: Throwable? = null
                    ) : Result<T>(data = data)

                    data class Error<T>(
                        override val data: T? = null,
                        override val error: Throwable
                    ) : Result<T>(data = data, error = error)

                    /**
                     * Returns the data of a Success; for an Error it rethrows the stored throwable
                     * instead of returning.
                     */
                    fun getOrThrow() : T? {
                        return when(this) {
                            is Success -> data
                            is Error -> throw error
                        }
                    }
                }
            }

    private val flow = channelFlow<Resource<ResultType>> {

        // While the combine block is suspended on the network call, conflate keeps only the latest
        // database value, so intermediate ones are dropped.
        val dbSource = loadFromDb().conflate()

        // Started with async so the request runs while the first database value is read;
        // runCatching holds any failure until await, where getOrThrow rethrows it into the catch
        // below.
        val networkCall = async {
            runCatching {
                createNetworkCall()
            }
        }

        var saved = false

        // Emitting a new value re-runs the combine block so the DB is read again
        val forceUpdate = MutableStateFlow(Any())
        combine(dbSource, forceUpdate) { dataFromDB, _ ->
            if (!saved) {
                @Suppress("UNCHECKED_CAST")
                send(Resource.Loading(data = dataFromDB as ResultType))

                val callResult: RequestType?
                try {
                    callResult = networkCall.await().getOrThrow()
                    saveNetworkCallResult(callResult)
                    if (
                        (dataFromDB is List<*> && dataFromDB.isEmpty())
                        ||
                        (dataFromDB == null && callResult == null)
                    ) {
                        // Re-runs the combine block with the latest database value; saved is true
                        // by then, so a Success is sent without waiting for the database flow to
                        // emit.
                        forceUpdate.emit(Any())
                    }
                } catch (e: Throwable) {
                    send(Resource.Result.Error(data = dataFromDB, error = e))
                }

                // Set even after an error, so the request is never retried within this collection
                // and later values go out as Success.
                saved = true
            } else {
                try {
                    send(Resource.Result.Success(data = dataFromDB))
                } catch (e: Throwable) {
                    send(Resource.Result.Error(data = dataFromDB, error = e))
                }
            }
        }
        .collect()
    }
    .onEach { Timber.d { "$it" } }
    .flowOn(Dispatchers.IO)

    /**
     * Exceptions from the request or save reach the caller; new data reaches collectors only if
     * loadFromDb emits it.
     */
    suspend fun update() {
        withContext(Dispatchers.IO) {
            saveNetworkCallResult(createNetworkCall())
        }
    }

    /**
     * Each collector runs the channelFlow anew, so each one triggers its own network request.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out ResultType>>) {
        flow.collect(collector)
    }

    protected abstract fun loadFromDb(): Flow<ResultType?>

    protected abstract suspend fun createNetworkCall(): RequestType?

    protected abstract suspend fun saveNetworkCallResult(result: RequestType?)
}
