/*
 * Runs the write-off flow as a Decompose child stack that opens on the documents list and pushes a
 * details screen for a chosen document. Both child screens get their DocsRepository from Koin.
 * Their Back routes all go through onBackClicked, which pops one entry or, at the root, hands
 * control to the parent's onBack.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.repository.DocsRepository
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.DefaultDocDetailsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.DocDetailsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.DefaultDocsComponent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.DocsComponent

class DefaultWriteOffRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : WriteOffRootComponent, KoinComponent, ComponentContext by componentContext {

    /**
     * Shared by the stack below, the documents screen's push and the pop in onBackClicked.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton set, a system back press pops entries through Decompose directly,
     * without passing through onBackClicked.
     */
    override val stack: Value<ChildStack<*, WriteOffRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Documents,
            handleBackButton = true,
            childFactory = ::createChild
        )

    // Pops the stack; when nothing could be popped, leaves the whole flow.
    override fun onBackClicked() {
        // The transformer returns the stack unchanged when only one entry is left, so the size
        // check can tell a pop from a no-op. For example, [Documents, DocumentDetails] becomes
        // size 1 and stays in the flow, while [Documents] stays size 1 and triggers onBack.
        navigation.navigate({ stack ->
            if (stack.size > 1) stack.dropLast(1) else stack
        }) { newStack, oldStack ->
            if (newStack.size >= oldStack.size) {
                onBack()
            }
        }
    }

    /**
     * Builds each child's component from its config, with the child's own context.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): WriteOffRootComponent.Child =
        when (config) {
            is Config.Documents -> WriteOffRootComponent.Child.Documents(
                documentsComponent(componentContext)
            )
            is Config.DocumentDetails -> WriteOffRootComponent.Child.DocumentDetails(
                documentDetailsComponent(config, componentContext)
            )
        }

    /**
     * Choosing a document pushes a details config that carries the route's docNum.
     */
    private fun documentsComponent(componentContext: ComponentContext): DocsComponent =
        DefaultDocsComponent(
            componentContext = componentContext,
            docsRepository = get<DocsRepository>(),
            onRoute = { route ->
                when (route) {
                    is DocsComponent.Route.DocumentDetails -> navigation.push(Config.DocumentDetails(route.docNum))
                    DocsComponent.Route.Back -> onBackClicked()
                }
            }
        )

    /**
     * The details screen gets the document number saved in its config.
     */
    private fun documentDetailsComponent(config: Config.DocumentDetails, componentContext: ComponentContext): DocDetailsComponent =
        DefaultDocDetailsComponent(
            docNumber = config.docId,
            componentContext = componentContext,
            docsRepository = get<DocsRepository>(),
            onRoute = { route ->
                when (route) {
                    DocDetailsComponent.Route.Back -> onBackClicked()
                }
            }
        )

    /**
     * Serializable because childStack uses Config.serializer() to save and restore the stack.
     */
    @kotlinx.serialization.Serializable
    private sealed interface Config {

        @kotlinx.serialization.Serializable
        data object Documents : Config

        @kotlinx.serialization.Serializable
        class DocumentDetails(val docId: String) : Config
    }
}
