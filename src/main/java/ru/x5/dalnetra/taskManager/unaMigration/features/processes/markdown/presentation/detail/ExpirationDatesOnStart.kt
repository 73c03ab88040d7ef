/*
 * Lifecycle callback that, on start, posts the initialising intent to the markdown detail
 * component, choosing between data passed from expiration dates and a plain init by basket product
 * id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.DataFromExpirationDatesKmp

internal class ExpirationDatesOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultMarkdownDetailComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing before the work makes a one-time instance run only on the first start;
        // otherwise it posts again on every start.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        val currentExpirationDate: TaskManagerRoute.ExpirationDatesMarkdown? = component.expirationDatePayload
        // With a payload, its fields are copied into DataFromExpirationDatesKmp; expirationDate
        // keeps only its date part and stays null when absent.
        if (currentExpirationDate != null) {
            component.postIntent(
                MarkdownDetailComponent.Intent.InitFromExpirationDates(
                    DataFromExpirationDatesKmp(
                        plu = currentExpirationDate.plu,
                        markFlag = currentExpirationDate.markFlag,
                        expirationDate = currentExpirationDate.expirationDate?.date,
                        quantity = currentExpirationDate.quantity,
                        dataMatrix = currentExpirationDate.dataMatrix,
                    )
                )
            )
        } else {
            // Without a payload, the typed product is left null.
            component.postIntent(
                MarkdownDetailComponent.Intent.Init(
                    markdownBasketProductId = component.markdownBasketProductId,
                    markdownTypedProduct = null
                )
            )
        }
    }
}
