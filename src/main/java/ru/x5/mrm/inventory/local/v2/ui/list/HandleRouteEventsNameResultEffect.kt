// SuspendLambda belongs to the standard library's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIEvent
import ru.x5.mrm.navigation.result.ResultManager

/**
 * Coroutine body that reports an edited name from the name-editing bottom sheet as a NameEntered
 * event on screen, then clears that result through manager. It completes synchronously and returns
 * Unit.
 */
class HandleRouteEventsNameResultEffect(
    private val result: Any?,
    private val manager: ResultManager,
    private val key: String?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val screen: LocalInventoryDocumentListScreen
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Each call goes through create, so the captured result, manager, key and screen are copied
     * into a new instance that owns p2 as its completion.
     */
    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as HandleRouteEventsNameResultEffect).invokeSuspend(kotlin.Result.success(kotlin.Unit))
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return HandleRouteEventsNameResultEffect(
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
                // A failure passed in as value is thrown here, before the cast, the event or the
                // clearing.
                value.getOrThrow()
                (result as LocalInventoryNameEditingBottomSheetResult?)?.let {
                    screen.postEvent(LocalInventoryDocumentListUIEvent.NameEntered(it.component1()))
                }

                // Clearing happens whether or not an event was posted. Example: key "abc" clears
                // "abc", and a null key clears under the canonical name of
                // LocalInventoryNameEditingBottomSheetResult.
                manager.clearResult(
                    key ?: LocalInventoryNameEditingBottomSheetResult::class.java.canonicalName
                )
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
