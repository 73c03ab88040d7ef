/*
 * Ties a screen's telemetry trace to a Decompose lifecycle: the trace starts on onStart and ends
 * on onStop and on onDestroy. All public overloads lead to the Lifecycle extension; the
 * class-based forms use the class's qualified name as the screen name. The recorder is fetched
 * lazily on the first event and cached for the later callbacks.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlin.reflect.KClass

/**
 * Used when qualifiedName is null, as it is for local or anonymous classes.
 */
private const val UNKNOWN_SCREEN_NAME = "unknown"

/**
 * Привязывает trace экрана [screenClass] к жизненному циклу компонента Decompose.
 */
fun ScreenLifecycleTelemetryTraceRecorder.observeScreenLifecycle(
    componentContext: ComponentContext,
    screenClass: KClass<*>,
) {
    // The provider just returns this receiver, so resolving the recorder cannot fail here.
    observeScreenLifecycle(componentContext, screenClass) { this }
}

/**
 * Отложенная привязка [recorderProvider]: recorder запрашивается при первом lifecycle событии,
 * ошибка его получения игнорируется.
 */
fun observeScreenLifecycle(
    componentContext: ComponentContext,
    screenClass: KClass<*>,
    recorderProvider: () -> ScreenLifecycleTelemetryTraceRecorder,
) {
    componentContext.lifecycle.observeScreenLifecycle(
        screenName = screenClass.qualifiedName ?: UNKNOWN_SCREEN_NAME,
        recorderProvider = recorderProvider,
    )
}

fun Lifecycle.observeScreenLifecycle(
    screenName: String,
    recorderProvider: () -> ScreenLifecycleTelemetryTraceRecorder,
) {
    // Cache shared by all three callbacks; it is set only after the provider returns successfully.
    var recorder: ScreenLifecycleTelemetryTraceRecorder? = null

    fun recorderOrNull(): ScreenLifecycleTelemetryTraceRecorder? {
        recorder?.let { return it }
        // A thrown error is swallowed and not cached, so the next event asks the provider again;
        // if it throws on onStart, that start is lost, and onStop retries.
        return runCatching { recorderProvider() }
            .getOrNull()
            ?.also { resolvedRecorder -> recorder = resolvedRecorder }
    }

    subscribe(
        object : Lifecycle.Callbacks {
            override fun onStart() {
                recorderOrNull()?.start(screenName)
            }
        },
    )

    subscribe(
        object : Lifecycle.Callbacks {
            override fun onStop() {
                recorderOrNull()?.end()
            }
        },
    )

    // An already destroyed lifecycle gets end() at once. Otherwise end() runs at onDestroy, which
    // can follow an earlier end() from onStop.
    if (state == Lifecycle.State.DESTROYED) {
        recorderOrNull()?.end()
    } else {
        subscribe(
            object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    recorderOrNull()?.end()
                }
            },
        )
    }
}

/**
 * The form with the recorder first, as many screens call it.
 */
@JvmName("observeScreenLifecycleWith")
fun observeScreenLifecycle(
    recorder: ScreenLifecycleTelemetryTraceRecorder,
    componentContext: ComponentContext,
    screenClass: KClass<*>,
) = recorder.observeScreenLifecycle(componentContext, screenClass)
