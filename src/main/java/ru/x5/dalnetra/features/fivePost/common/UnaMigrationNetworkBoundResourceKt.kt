/*
 * Extension helpers over Resource flows: a non-suspending check of whether the current value is
 * Loading, and suspending waits for the first Result emission.
 */
package ru.x5.dalnetra.features.fivePost.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

fun <Entity> StateFlow<Resource<Entity>>.isLoading(): Boolean = value is Resource.Loading

suspend inline fun <Entity> Flow<Resource<Entity>>.await(): Entity = awaitResult().getOrThrow()

/**
 * Skips Loading and any other non-Result emissions; first throws NoSuchElementException if the
 * flow completes without ever emitting a Result.
 */
suspend inline fun <Entity> Flow<Resource<Entity>>.awaitResult(): Resource.Result<Entity> = filterIsResult().first()

fun <Entity> Flow<Resource<Entity>>.filterIsResult(): Flow<Resource.Result<Entity>> = filterIsInstance<Resource.Result<Entity>>()
