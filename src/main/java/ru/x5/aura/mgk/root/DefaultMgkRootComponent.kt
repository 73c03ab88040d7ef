/*
 * Hosts the MGK feature screens as a Decompose child stack and maps each InnerRoute to the root
 * component of one feature. The stack starts from a route list supplied by a secondary
 * constructor, and createChild builds a child for each entry. Every child gets onBackClicked,
 * which pops the shared navigation or hands the exit to the owner. Some children also push further
 * routes onto that same navigation: incomings can open linked reclamations, and reclamations can
 * open an acceptance document. Item-storage binding reports success to the owner through onResult,
 * and is the only child here that does so.
 */
package ru.x5.aura.mgk.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.GoodsReturnRootComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.DefaultIncomingsRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.IncomingsRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.DefaultReclamationsRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.ReclamationsRootComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.DefaultMainCashRootComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.MainCashRootComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.DefaultMarkdownListRootComponent
import ru.x5.aura.mgk.features.markdown.presentation.root.MarkdownListRootComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.DefaultPrintLabelAutoDiscountRootComponent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.PrintLabelAutoDiscountRootComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.DefaultRequestMarkRootComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.RequestMarkRootComponent
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.DefaultShelfStockingRootComponent
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.ShelfStockingRootComponent
import ru.x5.aura.mgk.root.MgkRootComponent.Child
import ru.x5.aura.mgk.root.MgkRootComponent.InnerRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.MgkDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope

/**
 * Private so that callers go through the secondary constructors. initialStack is a lambda because
 * Decompose calls it only when no saved stack is restored.
 */
class DefaultMgkRootComponent private constructor(
    componentContext: ComponentContext,
    initialStack: () -> List<InnerRoute>,
    private val onBack: () -> Unit,
    private val onResult: (MgkResult) -> Unit,
) : MgkRootComponent,
    ComponentContext by componentContext {

    override val scope: Scope by componentScope()

    override fun onScopeClose(scope: Scope) {
        super<MgkRootComponent>.onScopeClose(scope)
    }

    /**
     * This is the single channel for stack commands. Every push and pop in this class goes through
     * it, so childStack remains the only owner of the child list.
     */
    private val navigation = StackNavigation<InnerRoute>()
    /**
     * The serializer lets Decompose save and restore the route list with the component state. With
     * handleBackButton set, system back pops the top child only while more than one entry is on
     * the stack. createChild runs once for each route configuration that enters the stack.
     */
    override val stack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = InnerRoute.serializer(),
        initialStack = initialStack,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * Starts the stack with the one inner route that matches the outer MgkRoute. onResult defaults
     * to a no-op for owners that do not consume results.
     */
    constructor(
        componentContext: ComponentContext,
        route: MgkRoute,
        onBack: () -> Unit,
        onResult: (MgkResult) -> Unit = {},
    ) : this(
        componentContext = componentContext,
        initialStack = { listOf(InnerRoute.fromMgkRoute(route)) },
        onBack = onBack,
        onResult = onResult,
    )

    constructor(
        componentContext: ComponentContext,
        deeplink: MgkDeeplinkRoute,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        initialStack = { emptyList() },
        onBack = onBack,
        onResult = {},
    )

    /**
     * Shared back handler for every child. Decompose's pop leaves a one-entry stack unchanged and
     * reports that it popped nothing, which means this was the last inner screen. The exit is then
     * handed to the owner.
     */
    private fun onBackClicked() {
        navigation.pop { isPopped ->
            if (!isPopped) {
                onBack()
            }
        }
    }

    /**
     * The when is used as an expression, so it must cover every InnerRoute case. Three pairs of
     * routes share a Child type and differ only in how they start: Acceptance and
     * AcceptanceDocument both map to Incomings, Reclamations and LinkedReclamations both map to
     * Reclamations, and ItemStorages and ItemStorageBinding both map to ItemStorages.
     */
    private fun createChild(
        route: InnerRoute,
        componentContext: ComponentContext,
    ): Child =
        when (route) {
            is InnerRoute.MainCash -> Child.MainCash(
                createMainCashRootComponent(componentContext)
            )
            is InnerRoute.Acceptance -> Child.Incomings(
                createAcceptanceRootComponent(componentContext)
            )
            is InnerRoute.AcceptanceDocument -> Child.Incomings(
                createAcceptanceRootComponent(componentContext, route.receipt)
            )
            is InnerRoute.Reclamations -> Child.Reclamations(
                createReclamationsRootComponent(componentContext)
            )
            is InnerRoute.LinkedReclamations -> Child.Reclamations(
                createLinkedReclamationsRootComponent(componentContext, route.receiptId)
            )
            is InnerRoute.ItemStorages -> Child.ItemStorages(
                createShelfStockingRootComponent(componentContext)
            )
            is InnerRoute.ItemStorageBinding -> Child.ItemStorages(
                createShelfStockingRootComponent(componentContext, route)
            )
            is InnerRoute.MarkdownList -> Child.MarkdownList(
                createMarkdownListRootComponent(componentContext)
            )
            is InnerRoute.PrintLabelAutoDiscount -> Child.PrintLabelAutoDiscount(
                createPrintLabelAutoDiscountRootComponent(componentContext)
            )
            is InnerRoute.GoodsReturn -> Child.GoodsReturn(
                createGoodsReturnRootComponent(componentContext)
            )
            is InnerRoute.RequestMark -> Child.RequestMark(
                createRequestMarkRootComponent(componentContext)
            )
        }

    /**
     * Main cash takes only the shared back handler and has no outgoing routes.
     */
    private fun createMainCashRootComponent(
        componentContext: ComponentContext,
    ): MainCashRootComponent =
        DefaultMainCashRootComponent(
            componentContext,
            ::onBackClicked,
        )

    /**
     * startReceiptPallets is null for a plain acceptance entry and carries the receipt when the
     * child opens from AcceptanceDocument. The route lambda turns the feature's own routes into
     * actions on this stack.
     */
    private fun createAcceptanceRootComponent(
        componentContext: ComponentContext,
        startReceiptPallets: Receipt? = null,
    ): IncomingsRootComponent =
        DefaultIncomingsRootComponent(
            componentContext,
            startReceiptPallets,
        ) { route ->
            when (route) {
                // Back is passed to the shared handler, so the incomings feature never pops this
                // stack directly.
                IncomingsRootComponent.Route.Back -> onBackClicked()
                is IncomingsRootComponent.Route.OpenLinkedReclamations -> {
                    // The new route goes on top of incomings, so a back from it returns to
                    // incomings. For example, receiptId 42 pushes LinkedReclamations(42), and
                    // createChild turns that into a Reclamations child with
                    // Purpose.LinkedReclamations(42).
                    navigation.push(InnerRoute.LinkedReclamations(receiptId = route.receiptId))
                }
            }
        }

    /**
     * Opened from the Reclamations route with the Home purpose and no receipt filter.
     */
    private fun createReclamationsRootComponent(
        componentContext: ComponentContext,
    ): ReclamationsRootComponent =
        DefaultReclamationsRootComponent(
            componentContext,
            ReclamationsRootComponent.Purpose.Home,
            ::onBackClicked,
            ::handleReclamationsRoute,
        )

    /**
     * This has the same wiring as the home variant, with only the purpose changed, so both
     * variants share handleReclamationsRoute.
     */
    private fun createLinkedReclamationsRootComponent(
        componentContext: ComponentContext,
        receiptId: Long,
    ): ReclamationsRootComponent =
        DefaultReclamationsRootComponent(
            componentContext,
            ReclamationsRootComponent.Purpose.LinkedReclamations(receiptId),
            ::onBackClicked,
            ::handleReclamationsRoute,
        )

    /**
     * Both reclamation variants can push an acceptance document. A chain such as Incomings, then
     * LinkedReclamations, then AcceptanceDocument can therefore keep growing the stack, and each
     * back removes one entry.
     */
    private fun handleReclamationsRoute(route: ReclamationsRootComponent.Route) {
        when (route) {
            is ReclamationsRootComponent.Route.AcceptanceDocument -> navigation.push(
                InnerRoute.AcceptanceDocument(
                    route.receipt
                )
            )
        }
    }

    /**
     * This is the plain item-storages entry with no preset operation, barcode or document, and it
     * reports no result to the owner.
     */
    private fun createShelfStockingRootComponent(componentContext: ComponentContext): ShelfStockingRootComponent =
        DefaultShelfStockingRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
        )

    /**
     * Starts shelf stocking in INITIAL_PLACEMENT and passes in the barcode, receipt document and
     * pallet from the route. Whether the feature closes after a successful binding is left to the
     * flag passed through.
     */
    private fun createShelfStockingRootComponent(
        componentContext: ComponentContext,
        route: InnerRoute.ItemStorageBinding,
    ): ShelfStockingRootComponent =
        DefaultShelfStockingRootComponent(
            componentContext = componentContext,
            initialOperation = Operation.INITIAL_PLACEMENT,
            initialBarcode = route.initialBarcode,
            receiptDocumentNumber = route.receiptDocumentNumber,
            palletNumber = route.palletNumber,
            closeOnSuccessfulBinding = route.closeOnSuccessfulBinding,
            onBack = ::onBackClicked,
            onBindingSucceeded = { onResult(MgkResult.ItemBoundToShelf) },
        )

    /**
     * Markdown list, auto-discount label printing, goods return and request mark take only the
     * shared back handler and do not push routes or emit results.
     */
    private fun createMarkdownListRootComponent(
        componentContext: ComponentContext,
    ): MarkdownListRootComponent =
        DefaultMarkdownListRootComponent(
            componentContext,
            ::onBackClicked,
        )

    private fun createPrintLabelAutoDiscountRootComponent(
        componentContext: ComponentContext,
    ): PrintLabelAutoDiscountRootComponent =
        DefaultPrintLabelAutoDiscountRootComponent(
            componentContext,
            ::onBackClicked,
        )

    private fun createGoodsReturnRootComponent(componentContext: ComponentContext): GoodsReturnRootComponent =
        DefaultGoodsReturnRootComponent(
            componentContext,
            ::onBackClicked,
        )

    private fun createRequestMarkRootComponent(componentContext: ComponentContext): RequestMarkRootComponent =
        DefaultRequestMarkRootComponent(
            componentContext,
            ::onBackClicked,
        )
}
