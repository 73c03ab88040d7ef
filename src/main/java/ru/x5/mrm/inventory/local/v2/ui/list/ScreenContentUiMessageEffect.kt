// SuspendLambda belongs to the standard library's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

/**
 * Coroutine body that brings the message host in line with screen's current uiMessage, showing it
 * when present and dismissing it otherwise. It finishes without suspending.
 */
internal class ScreenContentUiMessageEffect(
    private val screen: LocalInventoryDocumentListScreen,
    private val uiMessageHostState: UiMessageHostState,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Creates a new instance bound to p2 and runs the body immediately; the CoroutineScope p1 is
     * not used.
     */
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as ScreenContentUiMessageEffect).invokeSuspend(kotlin.Result.success(kotlin.Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return ScreenContentUiMessageEffect(
            screen,
            uiMessageHostState,
            completion as kotlin.coroutines.Continuation<Any?>
        ) as kotlin.coroutines.Continuation<Unit>
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Only label 0 does work; any other value raises IllegalStateException.
        when (label) {
            0 -> {
                // A failed resume result is rethrown before the host is touched.
                value.getOrThrow()
                // Example: a non-null uiMessage m leads to show(m), and a null uiMessage leads to
                // dismiss(). The value returned by apply is discarded.
                screen.uiMessage
                    .apply { this?.also { uiMessageHostState.show(this) } ?: uiMessageHostState.dismiss() }
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
