/*
 * Exposes the bottomSheet method of one DefaultBakeryPhotoTaskRootComponent as a bound
 * two-argument function. Callers can pass a BottomSheetConfig and a Decompose ComponentContext and
 * get back a BottomSheet child built by that component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 2, method name and JVM signature string describe the referenced method, so keep them
 * in step with bottomSheet's parameters and return type if it changes.
 */
private class BottomSheetSlotReference(
    receiver: DefaultBakeryPhotoTaskRootComponent,
) : FunctionReferenceImpl(
    2,
    receiver,
    DefaultBakeryPhotoTaskRootComponent::class.java,
    "bottomSheet",
    "bottomSheet(Lru/x5/dalnetra/taskManager/features/tasks/details/bakeryPhotoTask/presentation/root/DefaultBakeryPhotoTaskRootComponent\$BottomSheetConfig;Lcom/arkivanov/decompose/ComponentContext;)Lru/x5/dalnetra/taskManager/features/tasks/details/bakeryPhotoTask/presentation/root/BakeryPhotoTaskRootComponent\$BottomSheet;",
    0,
), (DefaultBakeryPhotoTaskRootComponent.BottomSheetConfig, ComponentContext) -> BakeryPhotoTaskRootComponent.BottomSheet {
    override fun invoke(
        p0: DefaultBakeryPhotoTaskRootComponent.BottomSheetConfig,
        p1: ComponentContext
    ): BakeryPhotoTaskRootComponent.BottomSheet {
        // The base class holds the receiver untyped, so it is cast back before the call. The cast
        // cannot fail because the constructor only accepts this component type.
        return (receiver as DefaultBakeryPhotoTaskRootComponent).bottomSheet(p0, p1)
    }
}
