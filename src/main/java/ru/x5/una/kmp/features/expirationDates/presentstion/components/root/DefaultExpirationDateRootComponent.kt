/*
 * Runs a feature screen flow as a Decompose child stack that starts on the product list. Each
 * serializable Config maps to one child component, and each child's route callback pushes or pops
 * on one shared StackNavigation. Scanner results and external write-off or markdown results do not
 * go to the active screen directly: the code searches the stack for the list or product-info child
 * and posts an intent to it. Results coming back from write-off and markdown first pop to a screen
 * chosen by whether a marking-check child is in the stack. Scanner settings and the write-off
 * message are loaded synchronously with runBlocking at the moment they are needed.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import com.arkivanov.decompose.ComponentContext
import ru.x5.una.kmp.features.expirationDates.presentstion.components.root.ExpirationDatesRootComponent.Child
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.items
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.DefaultExpirationDateFilterComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.DefaultExpirationDateProductInfoComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.ExpirationDateProductInfoComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.DefaultExpirationDateProductListComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.MarkingCheckComponentInput
import ru.x5.una.kmp.features.processes.markingCheck.presentation.root.DefaultMarkingCheckRootComponent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.una.kmp.features.products.movements.presentation.DefaultMovementListComponent
import ru.x5.una.kmp.features.products.movements.presentation.MovementListComponent
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings
import ru.x5.una.kmp.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerComponent

/**
 * onBack is called only when this stack has nothing left to pop. navigateToUnaMarkdown and
 * onWriteOff are handed to the product-info and marking-check children unchanged.
 */
class DefaultExpirationDateRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val navigateToUnaMarkdown: (KmpToUnaMarkdownNavigationData) -> Unit,
    private val onWriteOff: (WriteOffDocumentPositionScreenData) -> Unit,
) : ExpirationDatesRootComponent, ComponentContext by componentContext {

    /**
     * Every push and pop in this class goes through this one navigation instance, so the route
     * lambdas and the result handlers all see the same stack.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Passing the Config serializer lets Decompose save and restore the stack. handleBackButton
     * makes system back pop the stack before it reaches onBack.
     */
    override val stack: Value<ChildStack<*, ExpirationDatesRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.ProductList(),
        handleBackButton = true,
        childFactory = ::child,
    )

    override fun onBackClicked() {
        // The pop callback gets false when only one entry is left and nothing was popped; then the
        // whole flow is left through onBack.
        navigation.pop {
            if (!it) onBack()
        }
    }

    /**
     * The same result is routed in three ways by navigateAfterMarkdownWriteOff. A removed position
     * skips every notification, and product info also needs a non-null position.
     */
    override fun onWriteOffResult(position: Long?, positionHasBeenRemoved: Boolean) {
        navigateAfterMarkdownWriteOff(
            onScannerResult = {
                val scannerComponent = (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesScanner)
                    ?.component
                if (!positionHasBeenRemoved) {
                    // This blocks the calling thread until the suspend call returns the text shown
                    // in the scanner.
                    val message = runBlocking { writeOffSuccessMessage() }
                    // After popTo the active child is usually the expiration scanner. If it is
                    // not, the safe call drops the message.
                    scannerComponent?.postIntent(ScannerComponent.Intent.ScanMessage(message))
                }
            },
            onProductListResult = {
                val productListComponent = (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)
                    ?.component
                if (!positionHasBeenRemoved) {
                    productListComponent?.postIntent(ExpirationDateProductListComponent.Intent.WriteOffResult)
                }
            },
            onProductInfoResult = {
                if (!positionHasBeenRemoved && position != null) {
                    // The active child is read when this lambda runs; with no marking check in the
                    // stack, that is whatever screen is on top now.
                    val productInfoComponent = (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo)
                        ?.component
                    productInfoComponent?.postIntent(ExpirationDateProductInfoComponent.Intent.WriteOffResult)
                }
            },
        )
    }

    /**
     * Only the product-info handler is given. With a marking check in the stack, the stack still
     * pops but no intent is posted.
     */
    override fun onMarkdownResult() {
        navigateAfterMarkdownWriteOff(
            onProductInfoResult = {
                val productInfoComponent = (stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo)
                    ?.component
                productInfoComponent?.postIntent(ExpirationDateProductInfoComponent.Intent.MarkdownResult)
            }
        )
    }

    /**
     * For example, with [ProductList, Scanner, ProductInfo, MarkingCheck] the scanner index is 1,
     * so popTo(1) runs and onScannerResult fires after the pop. With [ProductList, ProductInfo,
     * MarkingCheckScanner, MarkingCheck] popTo(2) runs with no callback. With [ProductList,
     * ProductInfo, MarkingCheck] popToFirst returns to the list and onProductListResult runs.
     * Without MarkingCheck nothing pops and onProductInfoResult runs at once.
     */
    private fun navigateAfterMarkdownWriteOff(
        onScannerResult: () -> Unit = {},
        onProductListResult: () -> Unit = {},
        onProductInfoResult: () -> Unit = {},
    ) {
        val isMarkingCheckInBackstack = stack.items.any {
            it.instance is ExpirationDatesRootComponent.Child.MarkingCheck
        }

        if (isMarkingCheckInBackstack) {
            // Despite its name, this holds the index of the first expiration-date scanner child,
            // or -1 when there is none.
            val expDateListIndex = stack.items.indexOfFirst {
                it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesScanner
            }
            val markingCheckScannerIndex = stack.items.indexOfFirst {
                it.instance is ExpirationDatesRootComponent.Child.MarkingCheckScanner
            }

            if (expDateListIndex != -1) {
                navigation.popTo(
                    index = expDateListIndex,
                    onComplete = { onScannerResult() },
                )
            } else if (markingCheckScannerIndex != -1){
                 // No onComplete is passed here, so none of the result handlers run on this
                 // branch.
                 navigation.popTo(index = markingCheckScannerIndex)
            } else {
                navigation.popToFirst(
                    onComplete = { onProductListResult() },
                )
            }
        } else {
            onProductInfoResult()
        }
    }

    /**
     * The active child is read inside the pop callback, so it reflects the stack after the pop.
     * When the newly exposed screen is a scanner, it is brought to front with a new config whose
     * settings are loaded again. When nothing could be popped, onBack is called instead.
     */
    private fun backClickAndScannerReInit() {
        navigation.pop { isPopped ->
            val expirationScanner =
                stack.active.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesScanner
            val markingScanner =
                stack.active.instance as? ExpirationDatesRootComponent.Child.MarkingCheckScanner
            if (isPopped.not()) {
                onBack()
            } else {
                if (expirationScanner != null) {
                    navigation.bringToFront(Config.Scanner(defaultScannerSettings()))
                } else if (markingScanner != null)
                    navigation.bringToFront(Config.MarkingCheckScanner(markingCheckScannerSettings()))
            }
        }
    }

    /**
     * This is the childFactory for childStack, called once for each config that becomes part of
     * the stack. The when is exhaustive over the sealed Config, so adding a Config subtype
     * requires a branch here.
     */
    internal fun child(config: Config, componentContext: ComponentContext): ExpirationDatesRootComponent.Child {
        return when (config) {
            is Config.ProductList -> Child.ExpirationDatesProductList(
                component = expirationDatesProductListComponent(componentContext)
            )

            is Config.Filter -> Child.ExpirationDatesFilter(
                component = expirationDatesFilterComponent(componentContext, config.merchantIds)
            )

            is Config.Scanner -> Child.ExpirationDatesScanner(
                component = expirationDatesScannerComponent(componentContext, config.settings)
            )

            is Config.ProductInfo -> Child.ExpirationDatesProductInfo(
                component = expirationDatesProductInfoComponent(componentContext, config.plu)
            )

            is Config.MovementListInfo -> Child.MovementList(
                component = movementsListComponent(componentContext, config.plu)
            )

            is Config.MarkingCheck -> Child.MarkingCheck(
                component = markingCheckRootComponent(
                    componentContext = componentContext,
                    dataMatrix = config.dataMatrix,
                    merchandiseGroupName = config.merchandiseGroupName,
                    netWeight = config.netWeight,
                ),
            )

            is Config.MarkingCheckScanner -> Child.MarkingCheckScanner(
                component = markingCheckScannerComponent(componentContext, config.settings)
            )
        }
    }

    /**
     * When filtering is confirmed, the merchant ids are written straight onto the first
     * product-list child found in the stack, and then the filter is popped. If no list child
     * exists, the write is skipped but the pop still happens.
     */
    private fun expirationDatesFilterComponent(
        componentContext: ComponentContext,
        merchantIds: List<MerchantId>,
    ): ExpirationDateFilterComponent {
        return DefaultExpirationDateFilterComponent(
            componentContext = componentContext,
            handleRoute = { route ->
                when (route) {
                    is ExpirationDateFilterComponent.Route.ProductList -> {
                        (stack.items.find {
                            it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesProductList
                        }?.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)?.component?.merchantsIds =
                            route.merchantIds
                        navigation.pop()
                    }

                    // Back goes through onBackClicked, so a filter that is the only entry leaves
                    // the flow through onBack.
                    ExpirationDateFilterComponent.Route.Back -> onBackClicked()
                }
            },
            merchantIds = merchantIds,
        )
    }

    /**
     * Each product-list route becomes a push, a pop or nothing. ProductList is a no-op because the
     * list itself is already in the stack.
     */
    private fun expirationDatesProductListComponent(componentContext: ComponentContext): ExpirationDateProductListComponent {
        return DefaultExpirationDateProductListComponent(
            componentContext = componentContext,
            handleRoute = { route ->
                when (route) {
                    is ExpirationDateProductRoute.Filter -> navigation.push(Config.Filter(route.merchantIds))
                    ExpirationDateProductRoute.Back -> onBackClicked()
                    // The settings are loaded with runBlocking before the push, so the route call
                    // waits until they are ready.
                    ExpirationDateProductRoute.Scanner -> navigation.push(Config.Scanner(defaultScannerSettings()))
                    is ExpirationDateProductRoute.Product -> navigation.push(Config.ProductInfo(route.plu))
                    is ExpirationDateProductRoute.ProductList -> Unit
                    is ExpirationDateProductRoute.MarkingCheck -> navigation.push(Config.MarkingCheck(dataMatrix = route.dataMatrix, merchandiseGroupName = "", netWeight = null))
                    // This pops only when the expiration scanner is on top. If another screen is
                    // active, for example the list itself, nothing changes.
                    ExpirationDateProductRoute.BackIfScanner -> {
                        val activeComponentIsScanner =  stack.active.instance is Child.ExpirationDatesScanner
                        if (activeComponentIsScanner) {
                            navigation.pop()
                        }
                    }
                }
            },
        )
    }

    private fun expirationDatesProductInfoComponent(
        componentContext: ComponentContext,
        plu: String,
    ): ExpirationDateProductInfoComponent {
        return DefaultExpirationDateProductInfoComponent(
            componentContext = componentContext,
            handleRoute = { route ->
                when (route) {
                    is ExpirationDateProductInfoComponent.Route.History -> navigation.push(Config.MovementListInfo(route.plu))
                    is ExpirationDateProductInfoComponent.Route.Markdown -> navigateToUnaMarkdown(route.kmpToUnaMarkdownNavigationData)
                    is ExpirationDateProductInfoComponent.Route.WriteOff -> onWriteOff(route.data)
                    // This pops directly rather than through onBackClicked, so it never calls
                    // onBack.
                    ExpirationDateProductInfoComponent.Route.Back -> navigation.pop()
                    is ExpirationDateProductInfoComponent.Route.MarkingCheck -> navigation.push(Config.MarkingCheck(dataMatrix = route.dataMatrix, merchandiseGroupName = "", netWeight = null))
                    // Barcodes from this scanner go back to the product-info child through
                    // markingCheckScannerComponent.
                    ExpirationDateProductInfoComponent.Route.Scanner -> navigation.push(Config.MarkingCheckScanner(markingCheckScannerSettings()))
                }
            },
            plu = plu,
        )
    }

    private fun movementsListComponent(componentContext: ComponentContext, plu: String): MovementListComponent {
        return DefaultMovementListComponent(
            componentContext = componentContext,
            handleRoute = { route ->
                when (route) {
                    // Back is the only movement-list route, and it pops back to the screen below.
                    MovementListComponent.Route.Back -> navigation.pop()
                }
            },
            plu = plu,
        )
    }

    /**
     * Results go to the first product-list child in the stack, not to the active child. Only the
     * first barcode is sent, and an empty result sends null.
     */
    private fun expirationDatesScannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { barcodes ->
                val productListComponent = (stack.items.find {
                    it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesProductList
                }?.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductList)?.component
                productListComponent?.postIntent(
                    ExpirationDateProductListComponent.Intent.ScanResult(
                        barcodes = barcodes.firstOrNull(),
                        fromHardwareScanner = false,
                    )
                )
            },
        )
    }

    /**
     * netWeight is passed on as productQuantity. The marking-check root's own back goes through
     * onBackClicked, so it pops this stack or exits it.
     */
    private fun markingCheckRootComponent(
        componentContext: ComponentContext,
        dataMatrix: String,
        merchandiseGroupName: String,
        netWeight: Float?,
    ): MarkingCheckRootComponent = DefaultMarkingCheckRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        navigateToUnaMarkdown = navigateToUnaMarkdown,
        navigateToUnaWriteOff = onWriteOff,
        markingCheckComponentInput = MarkingCheckComponentInput(
            dataMatrix = dataMatrix,
            merchandiseGroupName = merchandiseGroupName,
            productQuantity = netWeight,
        ),
    )

    /**
     * runBlocking blocks the calling thread, here a route callback or a pop completion, until the
     * loader returns.
     */
    private fun defaultScannerSettings() = runBlocking { loadDefaultScannerSettings() }

    /**
     * This blocks the same way for the marking-check scanner settings.
     */
    private fun markingCheckScannerSettings() = runBlocking { loadMarkingCheckScannerSettings() }

    private fun markingCheckScannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings,
    ): ScannerComponent {
        // This scanner mirrors the expiration scanner, except that its first barcode, or null,
        // goes to the first product-info child in the stack.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { barcodes ->
                val productInfo = (stack.items.find {
                    it.instance is ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo
                }?.instance as? ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo)?.component
                productInfo?.postIntent(
                    ExpirationDateProductInfoComponent.Intent.MarkingCheckScanResult(barcodes.firstOrNull())
                )
            },
        )
    }

    /**
     * Each config is serialized when the stack is saved. ProductList and Filter are data classes
     * and compare by value; the others are plain classes and compare by identity.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class ProductList(val merchantIds: List<MerchantId>? = null) : Config

        @Serializable
        data class Filter(val merchantIds: List<MerchantId>) : Config

        @Serializable
        class Scanner(val settings: ScannerSettings) : Config

        @Serializable
        class ProductInfo(val plu: String) : Config

        @Serializable
        class MovementListInfo(val plu: String) : Config

        /**
         * The routes that push this config always pass an empty merchandiseGroupName and a null
         * netWeight.
         */
        @Serializable
        class MarkingCheck(
            val dataMatrix: String,
            val merchandiseGroupName: String,
            val netWeight: Float?,
        ) : Config

        @Serializable
        class MarkingCheckScanner(val settings: ScannerSettings) : Config
    }
}
