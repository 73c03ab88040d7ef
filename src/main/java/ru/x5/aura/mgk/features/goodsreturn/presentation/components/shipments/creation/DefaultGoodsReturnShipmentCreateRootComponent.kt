/*
 * Runs a two-screen flow for creating a goods-return shipment, a form and a recipient search, held
 * in a Decompose child stack that starts on the form. The form's routes push the search screen,
 * report a created shipment to the parent, or go back. The search screen either pops itself or
 * pops and then posts the chosen supplier to the form as an intent. A back press with nothing left
 * to pop is passed to the parent as Route.Back.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.DefaultSupplierSearchComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent

class DefaultGoodsReturnShipmentCreateRootComponent(
    componentContext: ComponentContext,
    private val onRoute: (GoodsReturnShipmentCreateRootComponent.Route) -> Unit,
) : GoodsReturnShipmentCreateRootComponent, ComponentContext by componentContext {

    /**
     * All pushes and pops in this component go through this one navigation, so it alone decides
     * which child is active.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The serializer lets the stack's configurations be saved and restored. With handleBackButton
     * set, a system back press pops the search screen without calling onBackClicked.
     */
    override val stack: Value<ChildStack<*, GoodsReturnShipmentCreateRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Form,
            handleBackButton = true,
            childFactory = ::child,
        )

    override fun onBackClicked() {
        // The callback gets false when only Form is on the stack. From [Form, RecipientSearch] it
        // pops to Form, but from [Form] nothing changes and the exit goes to the parent.
        navigation.pop { isPopped ->
            if (!isPopped) {
                onRoute(GoodsReturnShipmentCreateRootComponent.Route.Back)
            }
        }
    }

    /**
     * Each stack entry gets its own component context, so every push of RecipientSearch builds a
     * new search component.
     */
    internal fun child(
        config: Config,
        componentContext: ComponentContext,
    ): GoodsReturnShipmentCreateRootComponent.Child =
        when (config) {
            Config.Form -> GoodsReturnShipmentCreateRootComponent.Child.Form(
                createFormComponent(componentContext)
            )

            Config.RecipientSearch -> GoodsReturnShipmentCreateRootComponent.Child.RecipientSearch(
                createRecipientSearchComponent(componentContext)
            )
        }

    private fun createFormComponent(componentContext: ComponentContext): GoodsReturnShipmentCreateComponent =
        DefaultGoodsReturnShipmentCreateComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Routing the form's back through onBackClicked applies the same pop-or-exit
                    // rule as the root.
                    GoodsReturnShipmentCreateComponent.Route.Back -> {
                        onBackClicked()
                    }

                    GoodsReturnShipmentCreateComponent.Route.SelectRecipient -> {
                        navigation.push(Config.RecipientSearch)
                    }

                    is GoodsReturnShipmentCreateComponent.Route.Created -> {
                        onRoute(
                            GoodsReturnShipmentCreateRootComponent.Route.Created(
                                shipment = route.shipment
                            )
                        )
                    }
                }
            },
        )

    /**
     * The search gets a null first argument and a single prerequisite, WORK_WITH_RECYCLABLES.
     */
    private fun createRecipientSearchComponent(
        componentContext: ComponentContext,
    ): SupplierSearchComponent =
        DefaultSupplierSearchComponent(
            null,
            listOf(Supplier.Prerequisites.WORK_WITH_RECYCLABLES),
            componentContext,
            onRoute = { route ->
                when (route) {
                    SupplierSearchComponent.Route.Back -> {
                        // A plain back drops the search screen and sends nothing to the form.
                        navigation.pop()
                    }

                    is SupplierSearchComponent.Route.BackWithResult -> {
                        // The selected recipient is handed to the form after returning to it
                        navigation.pop {
                            // getFormComponent reads the active child, so this call has to wait
                            // for the pop callback. Called before that, it would see the search
                            // screen and return null, and the safe call would silently drop the
                            // selection.
                            getFormComponent()?.postIntent(
                                GoodsReturnShipmentCreateComponent.Intent.RecipientSelected(route.selected)
                            )
                        }
                    }
                }
            }
        )

    /**
     * Returns null whenever the active child is not the form.
     */
    internal fun getFormComponent(): GoodsReturnShipmentCreateComponent? =
        (stack.value.active.instance as? GoodsReturnShipmentCreateRootComponent.Child.Form)?.component

    /**
     * Only these two configurations exist, so the when in child needs no else branch.
     */
    @Serializable
    internal sealed interface Config {

        @Serializable
        data object Form : Config

        @Serializable
        data object RecipientSearch : Config
    }
}
