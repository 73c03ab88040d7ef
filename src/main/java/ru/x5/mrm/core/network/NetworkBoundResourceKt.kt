/*
 * Helpers over flows of Resource: isLoading reads a StateFlow's current value, and await and
 * awaitResult suspend until the first Result, skipping other states.
 */
@file:JvmName("NetworkBoundResourceKt")

package ru.x5.mrm.core.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import ru.x5.mrm.core.network.NetworkBoundResource.Resource

fun <ResultType> StateFlow<NetworkBoundResource.Resource<ResultType>>.isLoading(): Boolean =
    this.value is NetworkBoundResource.Resource.Loading

@Throws(Exception::class)
suspend inline fun <ResultType> Flow<Resource<ResultType>>.await(): ResultType = filterIsResult().first().getOrThrow() as ResultType

suspend inline fun <ResultType> Flow<Resource<ResultType>>.awaitResult(): Resource.Result<ResultType> =
    filterIsResult().first()

/**
 * Erasure limits the runtime check to Result<*>, so the cast back to ResultType is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <ResultType> Flow<Resource<ResultType>>.filterIsResult(): Flow<Resource.Result<ResultType>> =
    filterIsInstance<Resource.Result<*>>() as Flow<Resource.Result<ResultType>>
