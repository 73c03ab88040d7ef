/*
 * Runs the price tag verification flow as a Decompose child stack with four screens: a document
 * list, a document, a scanner and a print queue. The child() factory builds each screen from a
 * serializable Config. The route callbacks of each screen push, pop, replace or trim configs on
 * one shared StackNavigation. After the print queue closes, its result goes to whichever screen
 * becomes active under it. Exiting the flow and opening printer settings go through the two
 * constructor callbacks.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.DefaultPrintQueueComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.DefaultPriceTagsVerificationDocumentComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.PriceTagsVerificationDocumentComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.DefaultPriceTagsVerificationListComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.DefaultPriceTagsVerificationScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent

/**
 * Owns the navigation for one flow instance. onBack is called only when a back request cannot pop
 * anything, and onPrintSettings is called without changing the stack.
 */
class DefaultPriceTagsVerificationV2RootComponent(
    componentContext: ComponentContext,
    private val onPrintSettings: () -> Unit,
    private val onBack: () -> Unit,
) : ComponentContext by componentContext, PriceTagsVerificationV2RootComponent {

    /**
     * Every screen change in the flow goes through this navigation; no child edits the stack
     * directly.
     */
    private val navigation = StackNavigation<Config>()

    override val stack: Value<ChildStack<*, PriceTagsVerificationV2RootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.PriceTagsVerificationList,
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * The list, document and scanner Back routes all end here. A back press therefore pops one
     * screen, or exits the flow from the list.
     */
    override fun onBackClicked() {
        // Leave the flow when there is nothing left to pop
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    private fun sendPrintQueueResult(printedIds: List<String>, deletedIds: List<String>) {
        // This is called from inside the pop callback, so the active child is the screen that sat
        // under the print queue. The scanner gets only printed ids, and only when there is at
        // least one. The document always gets both lists, even when they are empty. For example,
        // printed ["a"] and deleted ["b"] with the scanner underneath gives the scanner
        // PriceTagsPrinted(["a"]), and "b" is not passed on. A list underneath receives nothing.
        when (val active = stack.value.active.instance) {
            is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationScanner -> {
                if (printedIds.isNotEmpty()) {
                    active.component.postIntent(
                        PriceTagsVerificationScannerComponent.Intent.PriceTagsPrinted(printedIds),
                    )
                }
            }

            is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationDocument -> {
                active.component.postIntent(
                    PriceTagsVerificationDocumentComponent.Intent.PriceTagsPrinted(
                        printedIds = printedIds,
                        deletedIds = deletedIds,
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * Used as the childStack factory, so it runs both for new pushes and when saved configs are
     * rebuilt. Each Config subtype maps to exactly one Child subtype, and each child gets its own
     * componentContext.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext,
    ): PriceTagsVerificationV2RootComponent.Child =
        when (config) {
            is Config.PriceTagsVerificationList ->
                PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationList(
                    priceTagsVerificationComponent(componentContext),
                )

            is Config.PriceTagsVerificationDocument ->
                PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationDocument(
                    priceTagsVerificationDocumentComponent(
                        componentContext = componentContext,
                        documentNumber = config.documentNumber,
                        createdAt = config.createdAt,
                        pluCount = config.pluCount,
                    ),
                )

            is Config.PriceTagsVerificationScanner ->
                PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationScanner(
                    priceTagsVerificationScannerComponent(
                        componentContext = componentContext,
                        documentNumber = config.documentNumber,
                        counterPriceTag = config.counterPriceTag,
                        createdAt = config.createdAt,
                        pluCount = config.pluCount,
                        existingPositions = config.existingPositions,
                    ),
                )

            is Config.PrintQueue ->
                PriceTagsVerificationV2RootComponent.Child.PrintingQueue(
                    DefaultPrintQueueComponent(
                        componentContext = componentContext,
                        initialQueue = config.printTags,
                        onRoute = { route ->
                            when (route) {
                                is PrintQueueComponent.Route.Result -> {
                                    // The result is sent only after the pop has finished. Sending
                                    // it before would find the print queue itself as the active
                                    // child and match the else branch.
                                    navigation.pop {
                                        sendPrintQueueResult(route.printedIds, route.deletedIds)
                                    }
                                }

                                // Opening settings leaves the print queue on top of the stack, so
                                // it is still there when the user comes back.
                                PrintQueueComponent.Route.Settings -> {
                                    onPrintSettings.invoke()
                                }
                            }
                        }
                    ),
                )
        }

    private fun priceTagsVerificationComponent(
        componentContext: ComponentContext,
    ): PriceTagsVerificationListComponent = DefaultPriceTagsVerificationListComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                // The list is always at index 0: it is the initial config, and replaceCurrent is
                // used only from the scanner, which is always pushed above it. So when the list is
                // active, the pop fails and the whole flow is exited.
                PriceTagsVerificationListComponent.Route.Back -> onBackClicked()

                is PriceTagsVerificationListComponent.Route.OpenDocument -> {
                    // The document screen gets its number, creation time and PLU count from the
                    // list route. It loads everything else itself.
                    navigation.push(
                        Config.PriceTagsVerificationDocument(
                            documentNumber = route.documentNumber,
                            createdAt = route.createdAt,
                            pluCount = route.pluCount,
                        ),
                    )
                }

                // A new document starts in the scanner with no number and no creation time, zero
                // counters, and the default empty list of existing positions.
                PriceTagsVerificationListComponent.Route.CreateDocument -> {
                    navigation.push(
                        Config.PriceTagsVerificationScanner(
                            documentNumber = null,
                            counterPriceTag = 0,
                            createdAt = null,
                            pluCount = 0,
                        ),
                    )
                }
            }
        },
    )

    /**
     * The document's own number, createdAt and pluCount are captured here, so a scanner opened
     * from it inherits them.
     */
    private fun priceTagsVerificationDocumentComponent(
        componentContext: ComponentContext,
        documentNumber: String,
        createdAt: LocalDateTime?,
        pluCount: Int,
    ): PriceTagsVerificationDocumentComponent = DefaultPriceTagsVerificationDocumentComponent(
        componentContext = componentContext,
        documentNumber = documentNumber,
        createdAt = createdAt,
        pluCount = pluCount,
        onRoute = { route ->
            when (route) {
                PriceTagsVerificationDocumentComponent.Route.Back -> onBackClicked()
                is PriceTagsVerificationDocumentComponent.Route.Scanner -> {
                    // The route supplies only the position count and the positions. Because
                    // existingPositions is @Transient, the positions do not survive a saved-state
                    // restore of the scanner.
                    navigation.push(
                        Config.PriceTagsVerificationScanner(
                            documentNumber = documentNumber,
                            counterPriceTag = route.positionCount,
                            createdAt = createdAt,
                            pluCount = pluCount,
                            existingPositions = route.positions,
                        ),
                    )
                }
                is PriceTagsVerificationDocumentComponent.Route.PrintQueue -> {
                    // The print queue starts with the tags carried by the route. They are also
                    // @Transient in the config.
                    navigation.push(Config.PrintQueue(route.route))
                }
            }
        },
    )

    private fun priceTagsVerificationScannerComponent(
        componentContext: ComponentContext,
        documentNumber: String?,
        counterPriceTag: Int,
        createdAt: LocalDateTime?,
        pluCount: Int,
        existingPositions: List<VerifyPricePosition>,
    ): PriceTagsVerificationScannerComponent = DefaultPriceTagsVerificationScannerComponent(
        componentContext = componentContext,
        documentNumber = documentNumber,
        counterPriceTag = counterPriceTag,
        createdAt = createdAt,
        pluCount = pluCount,
        existingPositions = existingPositions,
        onRoute = { route ->
            when (route) {
                is PriceTagsVerificationScannerComponent.Route.Back -> onBackClicked()
                is PriceTagsVerificationScannerComponent.Route.PrinterSettings -> onPrintSettings.invoke()
                is PriceTagsVerificationScannerComponent.Route.BackToDocument -> {
                    // Only the new-document branch below uses this config; the pop branch ignores
                    // it.
                    val backConfig = Config.PriceTagsVerificationDocument(
                        documentNumber = route.documentNumber,
                        createdAt = route.createdAt,
                        pluCount = route.pluCount,
                    )
                    // A new document's scanner was pushed from the list. Replacing it with the
                    // document screen leaves the stack as list then document, so back from the
                    // document returns to the list and not to the scanner. An existing document's
                    // scanner sits above that document's screen, so popping reveals the existing
                    // document component with its current state.
                    if (route.isNewDocument) {
                        navigation.replaceCurrent(backConfig)
                    } else {
                        navigation.pop()
                    }
                }
                is PriceTagsVerificationScannerComponent.Route.PrintQueue -> {
                    navigation.push(Config.PrintQueue(route.route))
                }
                is PriceTagsVerificationScannerComponent.Route.BackToList -> {
                    // Drops every screen above the root list in one step, including any document
                    // screen in between.
                    navigation.popTo(0)
                }
            }
        },
    )

    /**
     * These are the saved navigation states. Only the non-transient fields are written, so a
     * restored screen must cope with defaulted values.
     */
    @Suppress("VAREXT_ILLEGAL_POSITION")
    @Serializable
    private sealed interface Config {
        @Serializable
        data object PriceTagsVerificationList : Config

        @Serializable
        data class PriceTagsVerificationDocument(
            val documentNumber: String,
            val createdAt: LocalDateTime?,
            val pluCount: Int,
        ) : Config

        // The document number and creation time are nullable because a scanner started from the
        // list has no document yet.
        @Serializable
        data class PriceTagsVerificationScanner(
            val documentNumber: String?,
            val counterPriceTag: Int,
            val createdAt: LocalDateTime?,
            val pluCount: Int,
            @Transient
            val existingPositions: List<VerifyPricePosition> = emptyList(),
        ) : Config

        // The print tags default to an empty item list. After a restore, a print queue that was
        // shown before therefore starts empty.
        @Serializable
        data class PrintQueue(
            @Transient
            val printTags: PlatformRoute.PriceTagsV2 = PlatformRoute.PriceTagsV2(
                items = emptyList(),
            ),
        ) : Config
    }
}
