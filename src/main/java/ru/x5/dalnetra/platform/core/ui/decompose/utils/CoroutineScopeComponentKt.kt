/*
 * Builds a component's coroutine context on top of its lifecycle-bound scope.
 */
@file:JvmName("CoroutineScopeComponentKt")

package ru.x5.dalnetra.platform.core.ui.decompose.utils

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The SupervisorJob is a child of the lifecycle scope's Job, so one failing coroutine does not
 * cancel its siblings, yet all are cancelled with that scope.
 */
fun CoroutineScopeComponent.createCoroutineContext() =
    coroutineScope().coroutineContext.let { it + SupervisorJob(it[Job]) } + CoroutineExceptionHandler { _, throwable ->
        if (throwable !is CancellationException) {
            // Cancellation is filtered out here, so only real failures reach this hook.
            onCoroutineException(throwable)
        }
    }
