/*
 * Declares the price tag verification root: a navigation stack whose entries are Child wrappers
 * around a list, document, scanner or print queue component, plus a back action. Back gestures
 * arrive through the inherited BackHandlerOwner.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.PriceTagsVerificationDocumentComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent

interface PriceTagsVerificationV2RootComponent : BackHandlerOwner {
    /**
     * The star-projected configuration hides config types from callers, who see only the Child
     * values.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed so that a when over Child stays exhaustive, and any new case needs a matching branch
     * in the root content.
     */
    sealed class Child {
        class PriceTagsVerificationList(
            val component: PriceTagsVerificationListComponent,
        ) : Child()

        class PriceTagsVerificationDocument(
            val component: PriceTagsVerificationDocumentComponent,
        ) : Child()

        class PriceTagsVerificationScanner(
            val component: PriceTagsVerificationScannerComponent,
        ) : Child()

        class PrintingQueue(
            val component: PrintQueueComponent,
        ) : Child()
    }
}
