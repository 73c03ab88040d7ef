/*
 * Hosts the screen stack of the expiration-dates process as a Decompose root component, starting
 * from the product list and pushing the filter, product info, movement history, two kinds of
 * scanner and a marking check on top of it. Each child gets an onRoute callback that this class
 * turns into push, pop or custom navigate commands on one shared StackNavigation. Scanner results
 * are posted as intents to the product list or product info child found in the stack. Write-off
 * and markdown results come back through onWriteOffResult and onMarkdownResult, which first unwind
 * the stack past any marking check and only then notify the child that becomes active.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.items
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.DefaultExpirationDateFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.DefaultExpirationDateProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.DefaultExpirationDateProductListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.MarkingCheckComponentInput
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.DefaultMarkingCheckRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

@Deprecated("")
class DefaultExpirationDateRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val navigateToUnaMarkdown: (AuraToUnaMarkdownNavigationData) -> Unit,
    private val onWriteOff: (WriteOffDocumentPositionScreenData, (TaskManagerRoute.WriteOffToExpirationData) -> Unit) -> Unit
) : ExpirationDatesRootComponent, ComponentContext by componentContext {

    /**
     * Single command source for the stack: childStack below subscribes to it, and every route
     * handler in this class changes screens only through it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Configurations are serializable so the stack can be saved and restored. Each subtype maps to
     * exactly one Child in child(). ProductList and Filter are data classes, so two instances with
     * equal lists compare equal, while the other subtypes compare by identity.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        class ProductInfo(val plu: String) : Config

        // A null list is the initial, unfiltered product list used as the stack's first
        // configuration.
        @Serializable
        data class ProductList(val merchantIds: List<MerchantId>? = null) : Config

        @Serializable
        class MovementListInfo(val plu: String) : Config

        @Serializable
        data class Filter(val merchantIds: List<MerchantIdUI>) : Config

        @Serializable
        class Scanner(val settings: ScannerSettings) : Config

        @Serializable
        class MarkingCheckScanner(val settings: ScannerSettings) : Config

        // These three values are copied unchanged into MarkingCheckComponentInput when the child
        // is built.
        @Serializable
        class MarkingCheck(
            val dataMatrix: String,
            val merchandiseGroupName: String,
            val netWeight: Float?,
        ) : Config
    }

    /**
     * The stack starts with a single unfiltered ProductList. With handleBackButton enabled, the
     * system back button pops the stack through Decompose before it reaches this class.
     */
    override val stack: Value<ChildStack<*, ExpirationDatesRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.ProductList(),
        childFactory = ::child,
        handleBackButton = true,
    )

    override fun onBackClicked() {
        // A pop fails only when the stack has a single entry left. In that case the whole flow is
        // exited through onBack. For example, with stack [ProductList], the pop reports false and
        // onBack runs.
        navigation.pop(
            onComplete = { isSuccess ->
                if (isSuccess.not()) {
                    onBack()
                }
            }
        )
    }

    /**
     * When positionHasBeenRemoved is true, the stack is still unwound, but no child receives a
     * result message.
     */
    override fun onWriteOffResult(position: Long?, positionHasBeenRemoved: Boolean) {
        navigateAfterMarkdownWriteOff(
            onScannerResult = {
                val expirationDatesScannerComponent = (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesScanner)?.component
                if (!positionHasBeenRemoved) {
                    // Blocks the calling thread until the suspending writeOffSuccessMessage
                    // returns, so the message is ready before the intent is posted.
                    val newMessage = runBlocking { writeOffSuccessMessage() }
                    expirationDatesScannerComponent?.postIntent(ScannerComponent.Intent.ScanMessage(newMessage))
                }
            },
            onProductListResult = {
                val expirationDatesProductListComponent = (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)?.component
                if (!positionHasBeenRemoved) {
                    expirationDatesProductListComponent?.postIntent(ExpirationDateProductListComponent.Intent.WriteOffResult)
                }
            },
            onProductInfoResult = {
                if (!positionHasBeenRemoved && position != null) {
                    val expirationDatesProductInfoComponent =
                        (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo)?.component
                    expirationDatesProductInfoComponent?.postIntent(ExpirationDateProductInfoComponent.Intent.WriteOffResult)
                }
            },
        )
    }

    /**
     * Only the product-info handler is supplied. When a marking check is in the stack, the scanner
     * and product-list handlers default to empty lambdas, so the stack is unwound but no child is
     * notified.
     */
    override fun onMarkdownResult() {
        navigateAfterMarkdownWriteOff(
            onProductInfoResult = {
                (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo)?.let {
                    val expirationDatesProductInfoComponent = it.component
                    expirationDatesProductInfoComponent.postIntent(ExpirationDateProductInfoComponent.Intent.MarkdownResult)
                }
            },
        )
    }

    // When a marking check is in the back stack, return to the nearest scanner (or the first screen) before delivering the result
    private fun navigateAfterMarkdownWriteOff(
        onScannerResult: () -> Unit = {},
        onProductListResult: () -> Unit = {},
        onProductInfoResult: () -> Unit = {},
    ) {
        // Example: with [ProductList, Scanner, MarkingCheck], the scanner index is 1, so popTo(1)
        // runs and then onScannerResult. With [ProductList, ProductInfo, MarkingCheckScanner,
        // MarkingCheck], there is no expiration scanner, so popTo(2) runs. With neither scanner,
        // the stack falls back to the first entry and onProductListResult runs.
        val isMarkingCheckInBackstack: Boolean = stack.items.any { it.instance is ExpirationDatesRootComponent.Child.MarkingCheck }
        if (isMarkingCheckInBackstack) {
            val expirationDatesScannerIndex: Int = stack.items.indexOfFirst { it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesScanner }
            val markingCheckScannerIndex: Int = stack.items.indexOfFirst { it.instance is ExpirationDatesRootComponent.Child.MarkingCheckScanner }

            when {
                expirationDatesScannerIndex != -1 -> navigation.popTo(index = expirationDatesScannerIndex, onComplete = { _ -> onScannerResult() })
                // This branch passes no completion callback, so returning to a marking-check
                // scanner posts no result to any child.
                markingCheckScannerIndex != -1 -> navigation.popTo(index = markingCheckScannerIndex)
                else -> navigation.popToFirst(onComplete = { _ ->onProductListResult() })
            }
        } else {
            // Without a marking check, the stack is left as is and the product-info handler runs
            // at once. That handler checks for itself whether product info is the active child.
            onProductInfoResult()
        }
    }

    /**
     * Child factory used by childStack. The when is exhaustive over the sealed Config, so a new
     * Config subtype will not compile until it gets a branch here.
     */
    internal fun child(config: Config, componentContext: ComponentContext): ExpirationDatesRootComponent.Child {
        return when (config) {
            is Config.ProductList -> ExpirationDatesRootComponent.Child.ExpirationDatesProductList(expirationDatesProductListComponent(componentContext))
            is Config.Filter -> ExpirationDatesRootComponent.Child.ExpirationDatesFilter(expirationDatesFilterComponent(componentContext, config.merchantIds))
            is Config.Scanner -> ExpirationDatesRootComponent.Child.ExpirationDatesScanner(expirationDatesScannerComponent(componentContext, config.settings))
            is Config.ProductInfo -> ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo(expirationDatesProductInfoComponent(componentContext, config.plu))
            is Config.MovementListInfo -> ExpirationDatesRootComponent.Child.MovementList(movementsListComponent(componentContext, config.plu))
            is Config.MarkingCheck -> ExpirationDatesRootComponent.Child.MarkingCheck(markingCheckRootComponent(componentContext, config.dataMatrix, config.merchandiseGroupName, config.netWeight))
            is Config.MarkingCheckScanner -> ExpirationDatesRootComponent.Child.MarkingCheckScanner(markingCheckScannerComponent(componentContext, config.settings))
        }
    }

    /**
     * Back goes through onBackClicked, so closing the filter on a single-entry stack exits the
     * flow. The ProductList route uses a custom navigate transformation that also gets this root
     * and the chosen route.
     */
    private fun expirationDatesFilterComponent(componentContext: ComponentContext, merchantIds: List<MerchantIdUI>): ExpirationDateFilterComponent =
        DefaultExpirationDateFilterComponent(
            componentContext = componentContext,
            onRoute = {
                when (it) {
                    is ExpirationDateFilterComponent.Route.Back -> onBackClicked()
                    is ExpirationDateFilterComponent.Route.ProductList -> navigation.navigate(ExpirationDatesFilterPopFunction, ExpirationDatesFilterPopCallback(this, it))
                }
            },
            merchantIds = merchantIds
        )

    /**
     * Routes from the product list. The ProductList route is deliberately ignored, and the scanner
     * and marking-check routes push new configurations.
     */
    private fun expirationDatesProductListComponent(componentContext: ComponentContext): ExpirationDateProductListComponent =
        DefaultExpirationDateProductListComponent(
            componentContext = componentContext,
            onRoute = {
                when (it) {
                    is ExpirationDateProductRoute.Back -> onBackClicked()
                    is ExpirationDateProductRoute.Filter -> navigation.push(Config.Filter(it.merchantIds))
                    is ExpirationDateProductRoute.Product -> navigation.push(Config.ProductInfo(it.plu))
                    is ExpirationDateProductRoute.ProductList -> {}
                    is ExpirationDateProductRoute.Scanner -> navigation.push(Config.Scanner(defaultScannerSettings()))
                    is ExpirationDateProductRoute.MarkingCheck -> navigation.push(Config.MarkingCheck(it.dataMatrix, "", null))
                    is ExpirationDateProductRoute.BackIfScanner -> {
                        // BackIfScanner pops only when a scanner is on top. For example,
                        // [ProductList, Scanner] becomes [ProductList], while [ProductList] is
                        // left unchanged, so this route can never exit the flow.
                        val activeComponentIsScanner = stack.active.instance is ExpirationDatesRootComponent.Child.ExpirationDatesScanner
                        if (activeComponentIsScanner) {
                            navigation.pop()
                        }
                    }
                }
            }
        )

    /**
     * Write-off is handed to the outer onWriteOff together with a callback. That callback
     * destructures the returned data into a position id and a removed flag and feeds them to
     * onWriteOffResult.
     */
    private fun expirationDatesProductInfoComponent(componentContext: ComponentContext, plu: String): ExpirationDateProductInfoComponent =
        DefaultExpirationDateProductInfoComponent(
            componentContext = componentContext,
            onRoute = {
                when (it) {
                    is ExpirationDateProductInfoComponent.Route.BackWithResult -> navigation.navigate(ProductInfoPopFunction, ProductInfoPopCallback(this, it))
                    is ExpirationDateProductInfoComponent.Route.History -> navigation.push(Config.MovementListInfo(it.plu))
                    is ExpirationDateProductInfoComponent.Route.WriteOff -> onWriteOff(it.data) { (positionId, positionHasBeenRemoved) -> onWriteOffResult(positionId, positionHasBeenRemoved) }
                    is ExpirationDateProductInfoComponent.Route.Markdown -> navigateToUnaMarkdown(it.auraToUnaMarkdownNavigationData)
                    is ExpirationDateProductInfoComponent.Route.MarkingCheck -> navigation.push(Config.MarkingCheck(it.dataMatrix, "", null))
                    // Route.Scanner is matched by equality rather than by type, so it is a single
                    // object. It opens the marking-check scanner, not the expiration-dates
                    // scanner.
                    ExpirationDateProductInfoComponent.Route.Scanner -> navigation.push(Config.MarkingCheckScanner(markingCheckScannerSettings()))
                }
            },
            plu = plu
        )

    /**
     * Back pops exactly one entry and does not use onBackClicked, so leaving the history never
     * calls onBack.
     */
    private fun movementsListComponent(componentContext: ComponentContext, plu: String): MovementListComponent =
        DefaultMovementListComponent(
            componentContext = componentContext,
            plu = plu,
            onRoute = {
                when (it) {
                    is MovementListComponent.Route.Back -> navigation.pop()
                }
            }
        )

    /**
     * Scan results go to the first ProductList entry in the stack, not to the active child, so the
     * list can receive them while the scanner is still on top. Only the last code is sent, and an
     * empty result sends null. The code is flagged as not coming from the hardware scanner.
     */
    private fun expirationDatesScannerComponent(componentContext: ComponentContext, settings: ScannerSettings): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { codes ->
                val expirationDatesProductListComponent =
                    stack.value.items.firstOrNull { it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesProductList }?.let {
                        (it.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)?.component
                    }
                expirationDatesProductListComponent?.postIntent(
                    ExpirationDateProductListComponent.Intent.ScanResult(codes.lastOrNull(), fromHardwareScanner = false)
                )
            }
        )
    }

    /**
     * The marking check reuses this root's back handling and markdown callback. Its write-off
     * results go through the same onWriteOffResult path as those from product info.
     */
    private fun markingCheckRootComponent(componentContext: ComponentContext, dataMatrix: String, merchandiseGroupName: String, netWeight: Float?): MarkingCheckRootComponent =
        DefaultMarkingCheckRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            navigateToUnaMarkdown = navigateToUnaMarkdown,
            navigateToUnaWriteOff = { onWriteOff(it) { (positionId, positionHasBeenRemoved) -> onWriteOffResult(positionId, positionHasBeenRemoved) } },
            markingCheckComponentInput = MarkingCheckComponentInput(dataMatrix, merchandiseGroupName, netWeight)
        )

    /**
     * Blocks the caller until the defaultScannerSettings block produces the settings, because push
     * needs a ready configuration.
     */
    private fun defaultScannerSettings(): ScannerSettings =
        runBlocking(block = defaultScannerSettings)

    /**
     * The call is fully qualified because this private method has the same name. An unqualified
     * call would resolve to the member itself and recurse.
     */
    private fun markingCheckScannerSettings(): ScannerSettings =
        runBlocking { ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.markingCheckScannerSettings() }

    /**
     * Results go to the first ProductInfo entry in the stack as a marking-check scan result
     * carrying only the last code, or null when no codes were returned. If no ProductInfo entry
     * exists, the result is dropped.
     */
    private fun markingCheckScannerComponent(componentContext: ComponentContext, settings: ScannerSettings): ScannerComponent =
        DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { codes ->
                stack.value.items
                    .find { it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo }
                    ?.let { (it.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo)?.component }
                    ?.postIntent(ExpirationDateProductInfoComponent.Intent.MarkingCheckScanResult(codes.lastOrNull()))
            },
        )
}
