// SuspendLambda belongs to the standard library's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package ru.x5.mrm.inventory.local.v2.ui.list

import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryListSortingBottomSheetResult
import ru.x5.mrm.inventory.local.v2.ui.list.model.LocalInventoryDocumentListUIEvent
import ru.x5.mrm.navigation.result.ResultManager

/**
 * Coroutine body that forwards a sorting bottom sheet result to screen as a SortingResult event
 * and then has manager clear it, finishing without suspending.
 */
class HandleRouteEventsSortingResultEffect(
    private val result: Any?,
    private val manager: ResultManager,
    private val key: String?,
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val screen: LocalInventoryDocumentListScreen
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    var label = 0

    override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as HandleRouteEventsSortingResultEffect).invokeSuspend(kotlin.Result.success(kotlin.Unit))
    }

    /**
     * Copies the captured result, manager, key and screen into a new instance tied to completion;
     * the value argument is ignored.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return HandleRouteEventsSortingResultEffect(
            result,
            manager,
            key,
            completion as kotlin.coroutines.Continuation<Any?>,
            screen
        ) as kotlin.coroutines.Continuation<Unit>
    }

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Only label 0 does any work. Any other label value ends in IllegalStateException through
        // error.
        when (label) {
            0 -> {
                // Throws the failure carried by value, if there is one, so a failed resume never
                // reaches postEvent.
                value.getOrThrow()
                (result as LocalInventoryListSortingBottomSheetResult?)?.let {
                    // Posts only when result is non-null, using the result's first component; a
                    // result of an unrelated type fails the cast above.
                    screen.postEvent(
                        LocalInventoryDocumentListUIEvent.SortingResult(
                            it.component1()
                        )
                    )
                }

                // Always reached on the label 0 path. The key falls back to the canonical name of
                // LocalInventoryListSortingBottomSheetResult when key is null.
                manager.clearResult(
                    key ?: LocalInventoryListSortingBottomSheetResult::class.java.canonicalName
                )
            }

            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
