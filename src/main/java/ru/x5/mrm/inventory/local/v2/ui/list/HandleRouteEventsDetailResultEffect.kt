// SuspendLambda belongs to the standard library's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.inventory.local.v2.ui.detail.LocalInventoryDocumentDetailScreenResult
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIEvent
import ru.x5.mrm.navigation.result.ResultManager

/**
 * Coroutine body taking two arguments. It turns the detail-screen result held in result into an
 * InventoryFinished event on screen, then asks manager to clear the stored result. It has no
 * suspension point, so it runs to the end in one call and returns Unit.
 */
class HandleRouteEventsDetailResultEffect(
    private val result: Any?,
    private val manager: ResultManager,
    private val key: String?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val screen: LocalInventoryDocumentListScreen
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Builds a fresh instance bound to the continuation p2 through create, then runs its body at
     * once with a successful Unit; the CoroutineScope p1 is never read by the body.
     */
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as HandleRouteEventsDetailResultEffect).invokeSuspend(kotlin.Result.success(kotlin.Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return HandleRouteEventsDetailResultEffect(
            result,
            manager,
            key,
            completion as kotlin.coroutines.Continuation<Any?>,
            screen
        ) as kotlin.coroutines.Continuation<Unit>
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows if the coroutine was resumed with a failure, so in that case no event
                // is posted and nothing is cleared.
                value.getOrThrow()
                (result as LocalInventoryDocumentDetailScreenResult?)?.let {
                    screen.postEvent(LocalInventoryDocumentListUIEvent.InventoryFinished(it.component1()))
                }

                // Runs even when result was null. When key is null, the class's canonical (fully
                // qualified) name is used as the key.
                manager.clearResult(
                    key
                        ?: LocalInventoryDocumentDetailScreenResult::class.java.canonicalName
                )
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
