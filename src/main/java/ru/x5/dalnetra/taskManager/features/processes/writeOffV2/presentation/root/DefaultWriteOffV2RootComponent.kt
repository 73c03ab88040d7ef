/*
 * Runs the write-off flow as a Decompose stack of screens, opening on the document list. Each
 * screen's component is built with a route callback. When a screen emits a route, the matching
 * handler here turns it into push, pop, replace or truncate operations on one shared
 * StackNavigation. Results go back to earlier screens by posting an intent to whichever child is
 * active once a pop finishes. These are the deletion and release messages for the list and the
 * chosen merchandise groups for product search. The Config entries are serializable so that the
 * stack can be saved and rebuilt.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.DefaultWriteOffChoiceGroupComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.WriteOffChoiceGroupComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.DefaultWriteOffCreateComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.WriteOffCreateComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.DefaultWriteOffDetailComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.DefaultWriteOffListComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.DefaultWriteOffPositionComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.DefaultWriteOffScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.WriteOffScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.DefaultWriteOffDocumentSearchComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.DefaultWriteOffSearchProductComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.WriteOffSearchProductComponent

/**
 * Root of the flow. onBack is called only when the stack holds a single screen and a pop fails,
 * which leaves the whole flow.
 */
class DefaultWriteOffV2RootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : WriteOffV2RootComponent, ComponentContext by componentContext {

    /**
     * Single navigation source for every route handler below. Changes to it are what update stack.
     */
    internal val navigation = StackNavigation<Config>()

    /**
     * handleBackButton lets the system back press pop the stack. Config.serializer() is what lets
     * the stack be saved and restored, so every Config must stay serializable.
     */
    override val stack: Value<ChildStack<*, WriteOffV2RootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.WriteOffList,
        handleBackButton = true,
        childFactory = ::stackChildFactory
    )

    /**
     * Called by childStack for each configuration that enters the stack, including those restored
     * from saved state. Each child gets its own componentContext, and the when must cover every
     * Config subtype.
     */
    internal fun stackChildFactory(
        config: Config,
        componentContext: ComponentContext
    ): WriteOffV2RootComponent.Child =
        when (config) {
            is Config.WriteOffList -> WriteOffV2RootComponent.Child.WriteOffListChild(
                writeOffListComponent(config, componentContext)
            )

            is Config.WriteOffCreate -> WriteOffV2RootComponent.Child.WriteOffCreateChild(
                writeOffCreateComponent(config, componentContext)
            )

            is Config.WriteOffScanner -> WriteOffV2RootComponent.Child.WriteOffScannerChild(
                writeOffScannerComponent(config, componentContext)
            )

            is Config.WriteOffSearchProduct -> WriteOffV2RootComponent.Child.WriteOffSearchProductChild(
                writeOffSearchProductComponent(config, componentContext)
            )

            is Config.WriteOffDetail -> WriteOffV2RootComponent.Child.WriteOffDetailChild(
                writeOffDetailComponent(config, componentContext)
            )

            is Config.WriteOffChoiceGroup -> WriteOffV2RootComponent.Child.WriteOffChoiceGroupChild(
                writeOffChoiceGroupComponent(config, componentContext)
            )

            is Config.WriteOffPosition -> WriteOffV2RootComponent.Child.WriteOffPositionChild(
                writeOffPositionComponent(config, componentContext)
            )

            is Config.WriteOffDocumentSearch -> WriteOffV2RootComponent.Child.WriteOffDocumentSearchChild(
                writeOffDocumentSearchComponent(config, componentContext)
            )
        }


    /**
     * A pop succeeds while at least two screens are on the stack. With only the list left it
     * fails, and the flow exits through onBack.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    private fun writeOffListComponent(
        config: Config.WriteOffList,
        componentContext: ComponentContext
    ): WriteOffListComponent {
        // The list is the first screen. Only this screen and the detail screen have routes to a
        // document's detail.
        return DefaultWriteOffListComponent(componentContext) { route ->
            when (route) {
                is WriteOffListComponent.Route.Back -> onBackClicked()
                is WriteOffListComponent.Route.CreateDocument -> {
                    navigation.push(Config.WriteOffCreate)
                }

                is WriteOffListComponent.Route.Scanner -> {
                    // A null documentId makes this a scan that is not tied to a document. The
                    // scanner's Back handler relies on that null.
                    navigation.push(
                        Config.WriteOffScanner(
                            documentId = null
                        )
                    )
                }

                is WriteOffListComponent.Route.Document -> {
                    // typeCode is known only when a document has just been created, so opening a
                    // document from the list passes null.
                    navigation.push(
                        Config.WriteOffDetail(
                            documentId = route.documentId,
                            typeCode = null
                        )
                    )
                }

                is WriteOffListComponent.Route.Position -> {
                    // fromDocument = false makes a later quantity change return to the list rather
                    // than to a detail screen.
                    navigation.push(
                        Config.WriteOffPosition(
                            product = route.product,
                            documentId = route.documentId,
                            fromDocument = false,
                        )
                    )
                }

                is WriteOffListComponent.Route.DocumentSearch -> {
                    navigation.push(
                        Config.WriteOffDocumentSearch
                    )
                }
            }
        }
    }

    private fun writeOffCreateComponent(
        config: Config.WriteOffCreate,
        componentContext: ComponentContext
    ): WriteOffCreateComponent {
        // On DocumentDetail the create screen is replaced rather than covered. Back from the new
        // document's detail then lands on the list instead of on the create form.
        return DefaultWriteOffCreateComponent(componentContext) { route ->
            when (route) {
                is WriteOffCreateComponent.Route.Back -> onBackClicked()
                is WriteOffCreateComponent.Route.DocumentDetail -> navigation.replaceCurrent(
                    Config.WriteOffDetail(
                        documentId = route.documentId,
                        typeCode = route.typeCode,
                    )
                )
            }
        }
    }

    private fun writeOffDetailComponent(
        config: Config.WriteOffDetail,
        componentContext: ComponentContext
    ): WriteOffDetailComponent {
        // documentId and typeCode come from the config, so a restored stack rebuilds the same
        // document screen.
        return DefaultWriteOffDetailComponent(
            componentContext,
            config.documentId,
            config.typeCode
        ) { route ->
            when (route) {
                is WriteOffDetailComponent.Route.Back -> onBackClicked()

                is WriteOffDetailComponent.Route.Position -> {
                    // fromDocument = true makes a successful quantity change return to this detail
                    // screen. findRootForFlow locates it.
                    navigation.push(
                        Config.WriteOffPosition(
                            product = route.product,
                            documentId = route.documentId,
                            fromDocument = true
                        )
                    )
                }

                is WriteOffDetailComponent.Route.Scanner -> {
                    // The scanner opened from a document carries that document's id. On Back it
                    // therefore always pops one step.
                    navigation.push(Config.WriteOffScanner(documentId = route.documentId))
                }

                is WriteOffDetailComponent.Route.BackDeleteSuccess -> {
                    // After a delete, this returns to the root list, which then tells of the
                    // deletion. The deleted document's detail screen is not kept on the stack.
                    navigation.popToFirst {
                        (stack.value.active.instance as? WriteOffV2RootComponent.Child.WriteOffListChild)
                            ?.component
                            ?.postIntent(WriteOffListComponent.Intent.ShowDocumentDeleted)
                    }
                }

                is WriteOffDetailComponent.Route.BackReleaseSuccess -> {
                    // After a release, this returns to the root list, which then shows the release
                    // message.
                    navigation.popToFirst {
                        (stack.value.active.instance as? WriteOffV2RootComponent.Child.WriteOffListChild)
                            ?.component
                            ?.postIntent(WriteOffListComponent.Intent.ShowDocumentReleased(route.message))
                    }
                }
            }
        }
    }

    private fun writeOffScannerComponent(
        config: Config.WriteOffScanner,
        componentContext: ComponentContext
    ): WriteOffScannerComponent {
        // productAdded comes from the config. It is true only for the scanner that the position
        // screen opens again after a quantity change.
        return DefaultWriteOffScannerComponent(
            componentContext,
            config.documentId,
            config.productAdded,
        ) { route ->
            when (route) {
                is WriteOffScannerComponent.Route.Back -> {
                    // Example: with stack List, Scanner(null, true), a route with productAdded
                    // true and a null documentId jumps to the list. A scanner with document 7
                    // falls through to a plain pop, back to that document's detail.
                    if (route.productAdded && config.documentId == null) {
                        navigation.popToFirst()
                    } else {
                        onBackClicked()
                    }
                }

                is WriteOffScannerComponent.Route.SearchProduct -> {
                    // The product search receives the document id and the isFrov flag from the
                    // scanner's route, not from the scanner's own config.
                    navigation.push(
                        Config.WriteOffSearchProduct(
                            documentId = route.documentId,
                            isFrov = route.isFrov
                        )
                    )
                }

                is WriteOffScannerComponent.Route.Position -> navigation.push(
                    Config.WriteOffPosition(
                        product = route.product,
                        documentId = route.documentId,
                        fromDocument = route.fromDocument
                    )
                )
            }
        }
    }

    private fun writeOffSearchProductComponent(
        config: Config.WriteOffSearchProduct,
        componentContext: ComponentContext
    ): WriteOffSearchProductComponent {
        // The search forwards the fromDocument value it receives to the position screen, so the
        // return target is chosen by whoever emitted the route.
        return DefaultWriteOffSearchProductComponent(
            componentContext,
            config.documentId,
            config.isFrov
        ) { route ->
            when (route) {
                is WriteOffSearchProductComponent.Route.Back -> onBackClicked()
                is WriteOffSearchProductComponent.Route.Position -> navigation.push(
                    Config.WriteOffPosition(
                        product = route.product,
                        documentId = route.documentId,
                        fromDocument = route.fromDocument
                    )
                )

                is WriteOffSearchProductComponent.Route.MerchandiseGroupChoice -> {
                    // The ids selected so far go to the choice screen. The new selection comes
                    // back through BackWithResult.
                    navigation.push(Config.WriteOffChoiceGroup(selectedIds = route.selectedIds))
                }
            }
        }
    }

    private fun writeOffChoiceGroupComponent(
        config: Config.WriteOffChoiceGroup,
        componentContext: ComponentContext
    ): WriteOffChoiceGroupComponent {
        // The selected ids are part of the config, so the preselection survives a restore of the
        // stack.
        return DefaultWriteOffChoiceGroupComponent(
            componentContext,
            config.selectedIds
        ) { route ->
            when (route) {
                is WriteOffChoiceGroupComponent.Route.Back -> onBackClicked()
                is WriteOffChoiceGroupComponent.Route.BackWithResult -> {
                    // The selected groups are delivered in onComplete, after the choice screen has
                    // been removed, and only when it was; they go to the product search that is then
                    // active.
                    navigation.pop(onComplete = { isSuccess ->
                        if (isSuccess) {
                            (stack.value.active.instance as? WriteOffV2RootComponent.Child.WriteOffSearchProductChild)
                                ?.component
                                ?.postIntent(WriteOffSearchProductComponent.Intent.MerchandiseGroupSelected(route.selectedIds))
                        }
                    })
                }
            }
        }
    }

    private fun writeOffPositionComponent(
        config: Config.WriteOffPosition,
        componentContext: ComponentContext
    ): WriteOffPositionComponent {
        // The config's fromDocument is captured in this callback and decides where
        // ChangeQuantitySuccess returns to.
        return DefaultWriteOffPositionComponent(
            componentContext,
            config.documentId,
            config.product,
            config.fromDocument
        ) { route ->
            when (route) {
                is WriteOffPositionComponent.Route.Back -> onBackClicked()
                is WriteOffPositionComponent.Route.ChangeQuantitySuccess -> {
                    // When the position flow started from a document, this returns to that
                    // document's detail screen; otherwise it returns to the list. The scanner of
                    // the flow's document is then opened again, telling that a product was added,
                    // unless it is already on top.
                    val scanner = Config.WriteOffScanner(route.documentId, true)
                    // Example with fromDocument false and stack List, Scanner(null), Position:
                    // take(1) keeps List, then the second step appends Scanner(null, true).
                    // Because WriteOffScanner is a data class, the equality check compares
                    // documentId and productAdded, not identity. The second navigate runs in
                    // onComplete, so it sees the already truncated stack.
                    navigation.navigate(
                        transformer = { it.take(findRootForFlow(config.fromDocument) + 1) },
                        onComplete = { _, _ ->
                            navigation.navigate(
                                transformer = { scannerStack ->
                                    if (scannerStack.last() == scanner) scannerStack else scannerStack + scanner
                                },
                                onComplete = { _, _ -> },
                            )
                        },
                    )
                }
            }
        }
    }

    private fun writeOffDocumentSearchComponent(
        config: Config.WriteOffDocumentSearch,
        componentContext: ComponentContext
    ): WriteOffDocumentSearchComponent =
        DefaultWriteOffDocumentSearchComponent(
            componentContext
        ) { route ->
            when (route) {
                is WriteOffDocumentSearchComponent.Route.Back -> onBackClicked()
                is WriteOffDocumentSearchComponent.Route.Document -> {
                    // The search screen is replaced by the detail screen, so Back from that detail
                    // returns to the list rather than to the search.
                    navigation.replaceCurrent(
                        Config.WriteOffDetail(
                            documentId = route.documentId,
                            typeCode = null
                        )
                    )
                }
            }
        }

    // Index in the stack to return to after a position change: the document detail screen
    // when the flow started from a document, otherwise the root list.
    private fun findRootForFlow(fromDetail: Boolean): Int {
        // Index 0 is the first stack entry, which the route handlers never remove or replace. It
        // is the list opened as the initial configuration.
        if (!fromDetail) return 0
        // backStack excludes the active entry, which here is the position screen. indexOfFirst
        // returns -1 when no detail screen is on it.
        val detailIndex = stack.value.backStack.indexOfFirst { item ->
            item.instance is WriteOffV2RootComponent.Child.WriteOffDetailChild
        }
        // Example: backStack List, Detail, Scanner gives detailIndex 1, and take(2) keeps List,
        // Detail. Only the first detail screen found counts.
        return if (detailIndex > 0) {
            detailIndex
        } else {
            // With no detail screen found (-1), or one at index 0, the result is 1 and take(2)
            // keeps the first two entries.
            1
        }
    }

    /**
     * One entry per screen. The entries are compared by value, and stored as the saved stack state
     * through the generated serializers.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object WriteOffList : Config

        @Serializable
        data object WriteOffCreate : Config

        /**
         * typeCode is set only on the route from document creation. The other paths that open a
         * detail screen pass null.
         */
        @Serializable
        data class WriteOffDetail(
            val documentId: Long,
            val typeCode: String?
        ) : Config

        /**
         * productAdded defaults to false for ordinary opens. Only the re-opened scanner after a
         * quantity change sets it to true.
         */
        @Serializable
        data class WriteOffScanner(
            val documentId: Long?,
            val productAdded: Boolean = false,
        ) : Config

        @Serializable
        data class WriteOffSearchProduct(
            val documentId: Long?,
            val isFrov: Boolean,
        ) : Config

        @Serializable
        data class WriteOffChoiceGroup(
            val selectedIds: List<String>,
        ) : Config

        /**
         * product must be serializable for this config to be saved. fromDocument selects the
         * return target in findRootForFlow.
         */
        @Serializable
        data class WriteOffPosition(
            val documentId: Long?,
            val product: WriteOffProduct,
            val fromDocument: Boolean
        ) : Config

        /**
         * A data object, so every push of it compares equal and carries no arguments.
         */
        @Serializable
        data object WriteOffDocumentSearch : Config
    }
}
