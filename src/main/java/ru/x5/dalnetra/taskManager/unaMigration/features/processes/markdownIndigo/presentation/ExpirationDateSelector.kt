/*
 * Stack change listener that forwards a chosen expiration date to the create-application flow. On
 * each call it asks the receiver for its active create-application component and, if there is one,
 * posts an ExpirationDateSelected intent. The intent is built from the calculator config's plu,
 * the expiration date and the shelf life, all fixed at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent

@Suppress("unused")
private class ExpirationDateSelector(
    private val receiver: DefaultMarkdownIndigoComponent,
    private val calculatorConfig: DefaultMarkdownIndigoComponent.Config.ExpirationCalculator,
    private val expirationDate: LocalDateTime,
    private val shelfLife: ShelfLife,
) : (List<DefaultMarkdownIndigoComponent.Config>, List<DefaultMarkdownIndigoComponent.Config>) -> Unit {

    /**
     * Posts the intent on every call, whether the stack grew or shrank, and sends nothing when
     * activeApplicationCreateComponent() returns null.
     */
    override fun invoke(
        currentStackSize: List<DefaultMarkdownIndigoComponent.Config>,
        previousStackSize: List<DefaultMarkdownIndigoComponent.Config>,
    ) {
        if (currentStackSize.size < previousStackSize.size) {
        }

        // Pass the selected expiration date to the active create-application component
        receiver.activeApplicationCreateComponent()?.postIntent(
            MarkdownIndigoCreateApplicationComponent
                .Intent
                .ExpirationDateSelected(
                    calculatorConfig.plu,
                    expirationDate,
                    shelfLife
                )
        )
    }
}
