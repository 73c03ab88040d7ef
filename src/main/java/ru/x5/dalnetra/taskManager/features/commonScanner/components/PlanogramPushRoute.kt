/*
 * Completion callback that, once a pop has shrunk the stack, pushes a PDF viewer configuration
 * built from the planogram route onto the root component's navigation.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.components

import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent.Config
import ru.x5.dalnetra.taskManager.features.planogram.presentation.component.PlanogramComponent

class PlanogramPushRoute(
    private val component: DefaultCommonScannerRootComponent,
    private val route: PlanogramComponent.Route
) : Function2<List<Config>, List<Config>, Unit> {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isSuccess = newStack.size < oldStack.size
        if (isSuccess) {
            // After the pop succeeds, open the PDF viewer unless it is already on top
            val configuration = Config.PdfViewer(
                uri = (route as PlanogramComponent.Route.PdfViewer).uri,
                title = (route).fileName
            )
            // Uses the same push-unless-on-top rule as the PushConfig classes, and last() throws
            // on an empty stack; the empty second lambda means nothing runs after this push.
            component.navigation.navigate(
                { stack -> if (stack.last() == configuration) stack else stack + configuration },
                { _, _ -> }
            )
        }
    }
}
