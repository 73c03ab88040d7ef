/*
 * Runs the quality part of the acts-disagreement flow as a stack of screens, starting at the
 * section pager and going deeper to details, editing, invoice products and defect creation. Each
 * screen is built from a serializable Config, and its route callback either pushes the next Config
 * onto the shared navigation or calls onBackClicked. Going back pops one screen, and only when
 * nothing can be popped is control handed to the parent through onNavigateBack. Because childStack
 * reads navigation while it is being built, navigation must be declared before it.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.DefaultCreateDefectRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.ActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.DefaultActsDisagreementDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.DefaultActsDisagreementDetailsEditComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.DefaultInvoiceProductListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.InvoiceProductListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.ActDisagreementSectionPagerComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.DefaultActDisagreementSectionPagerComponent

/**
 * The parent supplies onNavigateBack, which is called only when a back request reaches the bottom
 * Sections screen and cannot pop.
 */
class DefaultQualityRootComponent(
    componentContext: ComponentContext,
    private val onNavigateBack: () -> Unit,
) : QualityRootComponent, ComponentContext by componentContext {

    /**
     * Creates a Koin scope for this component instance and exposes it through the
     * QualityRootComponent interface.
     */
    override val scope: Scope = createScope()

    /**
     * Every child's route callback and onBackClicked change the stack through this one object, so
     * it is the only place where screen changes happen.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * The stack is saved and restored with Config.serializer(), so every Config field must stay
     * serializable. With handleBackButton set, the system back button pops the stack while it
     * holds more than one screen.
     */
    override val childStack: Value<ChildStack<Config, QualityRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Sections,
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * Decompose calls this for each Config on the stack, including when it restores the stack, so
     * a child must be rebuilt only from the fields its Config holds.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): QualityRootComponent.Child {
        // The when must cover every sealed Config subtype, so a new screen needs both a Config
        // subtype and a branch here.
        return when (config) {
            is Config.Sections -> {
                // Both the DetailsEdit and OpenNewAct routes push the same DetailsEdit config with
                // the route's actId and invoiceId. pushNew does nothing when an equal config is
                // already on top, so a double tap does not stack two copies.
                QualityRootComponent.Child.Sections(
                    DefaultActDisagreementSectionPagerComponent(
                        componentContext = componentContext,
                        onRoute = { route ->
                            when (route) {
                                is ActDisagreementSectionPagerComponent.Route.Back -> onBackClicked()
                                is ActDisagreementSectionPagerComponent.Route.Details -> navigation.pushNew(
                                    Config.Details(route.actId)
                                )

                                is ActDisagreementSectionPagerComponent.Route.DetailsEdit -> navigation.pushNew(
                                    Config.DetailsEdit(
                                        actId = route.actId,
                                        invoiceId = route.invoiceId,
                                    )
                                )

                                is ActDisagreementSectionPagerComponent.Route.OpenNewAct ->
                                    navigation.pushNew(
                                        Config.DetailsEdit(
                                            actId = route.actId,
                                            invoiceId = route.invoiceId
                                        )
                                    )
                            }
                        }
                    )
                )
            }

            is Config.Details -> {
                // Details only routes back. Route.Back is matched by value rather than with "is",
                // and a new route would need a branch here.
                QualityRootComponent.Child.Details(
                    DefaultActsDisagreementDetailsComponent(
                        componentContext = componentContext,
                        actId = config.actId,
                        onRoute = { route ->
                            when (route) {
                                // From the stack [Sections, Details(7)], this pops back to
                                // [Sections].
                                ActsDisagreementDetailsComponent.Route.Back -> onBackClicked()
                            }
                        }
                    )
                )
            }

            is Config.DetailsEdit -> {
                // OpenDefects carries its own actId and invoiceId, which are passed on unchanged
                // into the product list config.
                QualityRootComponent.Child.DetailsEdit(
                    DefaultActsDisagreementDetailsEditComponent(
                        componentContext = componentContext,
                        actId = config.actId,
                        invoiceId = config.invoiceId,
                        onRoute = { route ->
                            when (route) {
                                is ActsDisagreementDetailsEditComponent.Route.OpenDefects ->
                                    navigation.pushNew(
                                        Config.InvoiceProductList(
                                            actId = route.actId,
                                            invoiceId = route.invoiceId
                                        )
                                    )

                                is ActsDisagreementDetailsEditComponent.Route.Back -> onBackClicked()
                            }
                        },
                    )
                )
            }

            is Config.InvoiceProductList -> {
                // The route's defectId becomes defectLocalId in CreateDefect and can be null.
                QualityRootComponent.Child.InvoiceProductList(
                    DefaultInvoiceProductListComponent(
                        componentContext = componentContext,
                        actId = config.actId,
                        invoiceId = config.invoiceId,
                        onRoute = { route ->
                            when (route) {
                                is InvoiceProductListComponent.Route.Back -> onBackClicked()
                                is InvoiceProductListComponent.Route.OpenCreateDefect ->
                                    navigation.pushNew(
                                        Config.CreateDefect(
                                            actId = route.actId,
                                            productId = route.productId,
                                            palletNumber = route.palletNumber,
                                            defectLocalId = route.defectId
                                        )
                                    )
                            }
                        }
                    )
                )
            }

            is Config.CreateDefect -> {
                // Both cancelling and finishing pop this screen, so the user returns to the
                // invoice product list that pushed it.
                QualityRootComponent.Child.CreateDefect(
                    DefaultCreateDefectRootComponent(
                        componentContext = componentContext,
                        actId = config.actId,
                        productId = config.productId,
                        palletNumber = config.palletNumber,
                        defectLocalId = config.defectLocalId,
                        onBack = ::onBackClicked,
                        onFinish = { onBackClicked() }
                    )
                )
            }
        }
    }

    /**
     * Every child's Back route and the defect screen's onBack and onFinish end here, so one back
     * step always removes exactly the top screen.
     */
    override fun onBackClicked() {
        // Decompose never empties the stack, so popping on the root Sections screen fails.
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                // Reached only when pop reports failure, which happens when Sections is the sole
                // entry. The parent then leaves the whole quality flow.
                onNavigateBack()
            }
        }
    }

    /**
     * Each subtype is one screen. Data class equality decides whether pushNew treats a config as
     * already on top.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object Sections : Config

        @Serializable
        data class Details(val actId: Long) : Config

        @Serializable
        data class DetailsEdit(val actId: Long, val invoiceId: Long) : Config

        @Serializable
        data class InvoiceProductList(val actId: Long, val invoiceId: Long) : Config

        /**
         * The defect screen needs the product and pallet being checked, while defectLocalId may be
         * null.
         */
        @Serializable
        data class CreateDefect(
            val actId: Long,
            val defectLocalId: Long?,
            val productId: Long,
            val palletNumber: String,
        ) : Config
    }
}
