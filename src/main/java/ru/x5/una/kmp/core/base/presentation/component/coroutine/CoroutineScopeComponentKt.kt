/*
 * Builds the coroutine context for a component from its Decompose lifecycle scope. The lifecycle's
 * job is swapped for a child supervisor job, so one failed coroutine does not cancel its siblings,
 * while the lifecycle still cancels them all. An exception handler is then added that passes
 * non-cancellation failures to the component's onCoroutineException hook.
 */
@file:JvmName("CoroutineScopeComponentKt")

package ru.x5.una.kmp.core.base.presentation.component.coroutine

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope

import io.github.aakira.napier.Napier

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmName

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal fun CoroutineScopeComponent.createCoroutineContext(
    componentContext: ComponentContext,
): CoroutineContext = componentContext.coroutineScope()
    .coroutineContext
    .let { it.plus(SupervisorJob(it[Job])) }
    .plus(
        CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                onCoroutineException(throwable)
            }
            // Every uncaught throwable, cancellations included, is logged through Napier.
            Napier.e(throwable) { "Uncaught error" }
        },
    )
