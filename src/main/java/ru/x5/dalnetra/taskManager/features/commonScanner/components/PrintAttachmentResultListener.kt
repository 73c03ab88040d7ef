/*
 * Forwards a print result once navigation completes: it reads the root's active child and posts
 * PrintSuccess only when that child is PlanogramPlacement.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent

/**
 * Listener на pop `PrintAttachments`. После навигации, если активный
 * child — PlanogramPlacement, шлёт ему intent `PrintSuccess` с результатом
 * маршрута `BackWithResult`.
 */
internal class PrintAttachmentResultListener(
    private val rootComponent: DefaultCommonScannerRootComponent,
    private val route: PrintAttachmentsComponent.Route,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * Both stack arguments are ignored; the decision rests only on the root component's stack as
     * it is at call time.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val active = rootComponent.stack.active.instance as? CommonScannerRootComponent.Child.PlanogramPlacement
        // The route must be BackWithResult, because the hard cast throws ClassCastException
        // otherwise; since ?. skips argument evaluation, the cast only runs when a
        // PlanogramPlacement child is active.
        active?.component?.postIntent(
            PlanogramPlacementComponent.Intent.PrintSuccess(
                (route as PrintAttachmentsComponent.Route.BackWithResult).result,
            ),
        )
    }
}
