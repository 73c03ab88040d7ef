/*
 * A one-argument function object bound to a DefaultBakeryTaskComponent receiver; invoke passes the
 * nullable executor id to handleOnExecutorClick, while the superclass records the member's name,
 * owner and signature.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleOnExecutorClickFunction(receiver: Any?) : FunctionReferenceImpl(
        1,
        receiver,
        DefaultBakeryTaskComponent::class.java,
        "handleOnExecutorClick",
        "handleOnExecutorClick(Ljava/lang/Long;)V",
        0
    ),
    Function1<Long?, Unit> {

    override fun invoke(p1: Long?) {
        (receiver as DefaultBakeryTaskComponent).handleOnExecutorClick(p1)
    }
}
