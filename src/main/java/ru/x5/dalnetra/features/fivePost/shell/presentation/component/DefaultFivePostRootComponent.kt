/*
 * Builds the 5Post section's screen stack with Decompose: a StackNavigation drives a childStack
 * that starts at the menu, and the child factory turns each Config into a Child wrapping a feature
 * component. Each feature component gets a route callback, and this class maps those routes to
 * stack operations: push, pushNew, pop, popWhile or a custom navigate. Scanner screens sit on top
 * of the screen that asked for a scan and are dropped before their result is delivered, so the
 * result reaches the screen beneath. The internal getters expose only the top screen's feature
 * component, and the return-to-distribution-center transitions reset the stack to the menu before
 * opening their target.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popWhile
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.InventoryComponent
import ru.x5.dalnetra.features.fivePost.inventory.presentation.component.UnaMigrationInventoryComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.ObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.ObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.ObtainBagsScannerSettings
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.ObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.ReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.ReceiveBagsScannerSettings
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.UnaMigrationReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.DefaultReturnToDistributionCenterBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.UnaMigrationReturnToDistributionCenterBagDetailsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.DefaultReturnToDistributionCenterBagDetailsParcelsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.DefaultReturnToDistributionCenterPrepareComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.prepare.UnaMigrationReturnToDistributionCenterPrepareComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.DefaultReturnToDistributionCenterReturnComponent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.UnaMigrationReturnToDistributionCenterReturnComponent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.DefaultShipmentComponent
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.ShipmentScannerSettings
import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.DefaultStatusComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent

/**
 * Корневой компонент раздела 5Post: стек экранов фич, стартовый экран — меню.
 */
class DefaultFivePostRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : FivePostRootComponent,
    ComponentContext by componentContext {

    /**
     * Single source of stack commands; every route handler below and the childStack read from this
     * one instance, so all screen changes in the section go through it.
     */
    internal val navigation = StackNavigation<Config>()

    /**
     * Config.serializer() lets Decompose save and restore the whole stack of configurations, which
     * is why every Config and its fields must stay serializable. handleBackButton = true makes
     * system back pop the top screen while more than one screen is on the stack; with only the
     * menu left, system back is not handled here.
     */
    override val stack: Value<ChildStack<*, FivePostRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Menu,
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Closes the whole section through the owner's callback; it never pops the stack, so the menu
     * stays as the bottom entry.
     */
    override fun onBackClicked() = onBack.invoke()

    /**
     * Called by childStack whenever a configuration needs a live child, with a child-specific
     * ComponentContext whose lifecycle ends when that entry leaves the stack. The when is
     * exhaustive over the sealed Config, so adding a Config without a branch fails to compile.
     */
    internal fun child(config: Config, componentContext: ComponentContext): FivePostRootComponent.Child = when (config) {
        // The menu receives onMenuRoute as a function reference, so menu selections come back into
        // this component's navigation.
        Config.Menu -> FivePostRootComponent.Child.Menu(
            DefaultFivePostMenuComponent(componentContext, ::onMenuRoute),
        )
        // Data objects carry no arguments, so the branch only creates the component; the data
        // classes below pass their fields through as screen parameters.
        Config.ObtainCargoes -> FivePostRootComponent.Child.ObtainCargoes(
            privateObtainCargoesComponent(componentContext),
        )
        is Config.Scanner -> FivePostRootComponent.Child.Scanner(
            privateScannerComponent(componentContext, config.settings),
        )
        is Config.Status -> FivePostRootComponent.Child.Status(
            privateStatusComponent(componentContext, config.barcode),
        )
        // Obtain-bags and receive-bags screens each get their own private factory, which binds
        // their routes to the shared navigation.
        Config.ObtainBags -> FivePostRootComponent.Child.ObtainBags(
            privateObtainBagsComponent(componentContext),
        )
        // Receive bags only routes Back and Scan, so it has no bag-details or status transitions.
        Config.ReceiveBags -> FivePostRootComponent.Child.ReceiveBags(
            privateReceiveBagsComponent(componentContext),
        )
        is Config.ObtainBagsBagDetails -> FivePostRootComponent.Child.ObtainBagsBagDetails(
            privateObtainBagsBagDetailsComponent(componentContext, config.bagBarcode),
        )
        // Shipment is the only screen that receives a ScanCancelled intent when a scanner opened
        // above it is dismissed.
        Config.Shipment -> FivePostRootComponent.Child.Shipment(
            privateShipmentComponent(componentContext),
        )
        is Config.ReturnToDistributionCenterPrepare -> FivePostRootComponent.Child.ReturnToDistributionCenterPrepare(
            privateReturnToDistributionCenterPrepareComponent(componentContext, config.needToHighlightOpenedBag, config.sealedBagId),
        )
        is Config.ReturnToDistributionCenterReturn -> FivePostRootComponent.Child.ReturnToDistributionCenterReturn(
            privateReturnToDistributionCenterReturnComponent(componentContext, config.bagIdToHighlight, config.openedBagId),
        )
        is Config.ReturnToDistributionCenterBagDetails -> FivePostRootComponent.Child.ReturnToDistributionCenterBagDetails(
            privateReturnToDistributionCenterBagDetailsComponent(componentContext, config.bagId),
        )
        is Config.ReturnToDistributionCenterBagDetailsParcels -> FivePostRootComponent.Child.ReturnToDistributionCenterBagDetailsParcels(
            privateReturnToDistributionCenterBagDetailsParcelsComponent(componentContext, config.bagId),
        )
        // Inventory and its scanner are separate configs, so the inventory scanner can use its own
        // result listener instead of the generic scanner's.
        Config.Inventory -> FivePostRootComponent.Child.Inventory(
            privateInventoryComponent(componentContext),
        )
        // InventoryScanner always uses default ScannerSettings, unlike Config.Scanner, which
        // carries settings chosen by the opener.
        Config.InventoryScanner -> FivePostRootComponent.Child.InventoryScanner(
            privateInventoryScannerComponent(componentContext),
        )
    }

    /** Обработчик маршрутов меню: «назад» закрывает раздел, остальные пункты открывают экраны фич. */
    internal fun onMenuRoute(route: UnaMigrationFivePostMenuComponent.Route) {
        // Back closes the section rather than popping, because the menu is the bottom entry; every
        // other route pushes a fresh screen on top of the menu.
        when (route) {
            UnaMigrationFivePostMenuComponent.Route.Back -> onBackClicked()
            UnaMigrationFivePostMenuComponent.Route.ReceiveBags -> navigation.push(Config.ReceiveBags)
            UnaMigrationFivePostMenuComponent.Route.ObtainBags -> navigation.push(Config.ObtainBags)
            UnaMigrationFivePostMenuComponent.Route.ObtainCargoes -> navigation.push(Config.ObtainCargoes)
            UnaMigrationFivePostMenuComponent.Route.Shipment -> navigation.push(Config.Shipment)
            // Status() starts with a null barcode, meaning no pre-filled barcode from the menu.
            UnaMigrationFivePostMenuComponent.Route.Status -> navigation.push(Config.Status())
            // The return-to-distribution-center screens open with default arguments here: no
            // highlight flag, no sealed or opened bag id.
            UnaMigrationFivePostMenuComponent.Route.ReturnToDistributionCenterPrepare -> navigation.push(Config.ReturnToDistributionCenterPrepare())
            UnaMigrationFivePostMenuComponent.Route.ReturnToDistributionCenterReturn -> navigation.push(Config.ReturnToDistributionCenterReturn())
            UnaMigrationFivePostMenuComponent.Route.Inventory -> navigation.push(Config.Inventory)
        }
    }

    /**
     * Back pops to the previous screen, Scan opens the scanner with default settings, and
     * CheckStatus opens Status pre-filled with the chosen barcode.
     */
    private fun privateObtainCargoesComponent(componentContext: ComponentContext): UnaMigrationObtainCargoesComponent =
        ObtainCargoesComponent(componentContext) { route ->
            when (route) {
                UnaMigrationObtainCargoesComponent.Route.Back -> navigation.pop()
                // Plain push, so each Scan route adds a scanner entry on top of this screen.
                UnaMigrationObtainCargoesComponent.Route.Scan -> navigation.push(Config.Scanner())
                is UnaMigrationObtainCargoesComponent.Route.CheckStatus -> navigation.push(Config.Status(barcode = route.barcode))
            }
        }

    /** Внутренний `ObtainCargoesComponent` активного экрана «Забрать отправления»; `null`, если активен другой экран. */
    internal val obtainCargoesComponent: UnaMigrationObtainCargoesComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ObtainCargoes)?.component

    /**
     * Both scan routes use pushNew with distinct settings, so a repeated tap while an equal
     * scanner config is already on top adds nothing.
     */
    private fun privateShipmentComponent(componentContext: ComponentContext): UnaMigrationShipmentComponent =
        DefaultShipmentComponent(componentContext) { route ->
            when (route) {
                UnaMigrationShipmentComponent.Route.Back -> navigation.pop()
                // The Scanner config carries the chosen settings, so the scanner mode is restored
                // with the stack.
                UnaMigrationShipmentComponent.Route.ScanQrOrSms -> navigation.pushNew(Config.Scanner(ShipmentScannerSettings.qrOrSms()))
                UnaMigrationShipmentComponent.Route.ScanShipmentBarcode -> navigation.pushNew(Config.Scanner(ShipmentScannerSettings.shipmentBarcode()))
            }
        }

    /** Внутренний `ShipmentComponent` активного экрана «Передать отправления»; `null`, если активен другой экран. */
    internal val shipmentComponent: UnaMigrationShipmentComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.Shipment)?.component

    /**
     * Сканер — отдельный экран [Config.Scanner] с переданными [ScannerSettings].
     * После снятия сканера со стека отсканированные штрих-коды получает ставший активным экран.
     */
    private fun privateScannerComponent(componentContext: ComponentContext, settings: ScannerSettings): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            {
                // pop reports false when the scanner is the only entry and nothing could be
                // removed; in that case the section is closed instead. After the pop,
                // shipmentComponent reads the new top screen, so the cancel intent is posted only
                // when the screen now on top is Shipment and is skipped for any other screen.
                navigation.pop { isSuccess ->
                    if (!isSuccess) onBackClicked()
                    // A cancelled scan is reported to the shipment screen beneath (ScannerCancelOnPop)
                    shipmentComponent?.postIntent(UnaMigrationShipmentComponent.Intent.ScanCancelled)
                }
            },
            settings,
        ) { barcodes ->
            // The scanner is popped first; then the screen that opened it, now active, gets the
            // first barcode (ScannerBarcodeResult).
            navigation.navigate(
                transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack },
                onComplete = ScannerBarcodeResult(barcodes, this),
            )
        }

    /**
     * Scan opens the scanner with bag-barcode settings; OpenBagDetails pushes a details screen
     * keyed by the scanned bag barcode, and CheckStatus pushes Status for a barcode.
     */
    private fun privateObtainBagsComponent(componentContext: ComponentContext): UnaMigrationObtainBagsComponent =
        ObtainBagsComponent(componentContext) { route ->
            when (route) {
                // Pops only this screen; the menu underneath becomes active again.
                UnaMigrationObtainBagsComponent.Route.Back -> navigation.pop()
                UnaMigrationObtainBagsComponent.Route.Scan -> navigation.push(Config.Scanner(ObtainBagsScannerSettings.bagBarcode()))
                is UnaMigrationObtainBagsComponent.Route.OpenBagDetails -> navigation.push(Config.ObtainBagsBagDetails(bagBarcode = route.barcode))
                is UnaMigrationObtainBagsComponent.Route.CheckStatus -> navigation.push(Config.Status(barcode = route.barcode))
            }
        }

    /** Внутренний `ObtainBagsComponent` активного экрана «Забрать пакеты»; `null`, если активен другой экран. */
    internal val obtainBagsComponent: UnaMigrationObtainBagsComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ObtainBags)?.component

    /**
     * Uses its own bag-barcode scanner settings, separate from the obtain-bags ones.
     */
    private fun privateReceiveBagsComponent(componentContext: ComponentContext): UnaMigrationReceiveBagsComponent =
        ReceiveBagsComponent(componentContext) { route ->
            when (route) {
                UnaMigrationReceiveBagsComponent.Route.Back -> navigation.pop()
                // The scanner's barcodes go to this screen once the scanner is dropped, because
                // this screen is then the top entry.
                UnaMigrationReceiveBagsComponent.Route.Scan -> navigation.push(Config.Scanner(ReceiveBagsScannerSettings.bagBarcode()))
            }
        }

    /** Внутренний `ReceiveBagsComponent` активного экрана «Принять пакеты»; `null`, если активен другой экран. */
    internal val receiveBagsComponent: UnaMigrationReceiveBagsComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ReceiveBags)?.component

    /**
     * bagBarcode comes from the ObtainBagsBagDetails config, so the details screen is rebuilt with
     * the same bag after state restore.
     */
    private fun privateObtainBagsBagDetailsComponent(componentContext: ComponentContext, bagBarcode: String): UnaMigrationObtainBagsBagDetailsComponent =
        ObtainBagsBagDetailsComponent(componentContext, bagBarcode) { route ->
            when (route) {
                UnaMigrationObtainBagsBagDetailsComponent.Route.Back -> navigation.pop()
                // Reuses the obtain-bags scanner settings, so scans from details and from the list
                // behave the same way.
                UnaMigrationObtainBagsBagDetailsComponent.Route.Scan -> navigation.push(Config.Scanner(ObtainBagsScannerSettings.bagBarcode()))
                is UnaMigrationObtainBagsBagDetailsComponent.Route.CheckStatus -> navigation.push(Config.Status(barcode = route.barcode))
            }
        }

    /** Внутренний `ObtainBagsBagDetailsComponent` активного экрана «Детали пакета»; `null`, если активен другой экран. */
    internal val obtainBagsBagDetailsComponent: UnaMigrationObtainBagsBagDetailsComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ObtainBagsBagDetails)?.component

    /**
     * Both constructor values come straight from the config: needToHighlightOpenedBag is false and
     * sealedBagId is null unless a transition below set them.
     */
    private fun privateReturnToDistributionCenterPrepareComponent(componentContext: ComponentContext, needToHighlightOpenedBag: Boolean, sealedBagId: String?): UnaMigrationReturnToDistributionCenterPrepareComponent =
        DefaultReturnToDistributionCenterPrepareComponent(componentContext, needToHighlightOpenedBag, sealedBagId) { route ->
            when (route) {
                UnaMigrationReturnToDistributionCenterPrepareComponent.Route.Back -> navigation.pop()
                // Scanner with default settings, pushed over the prepare screen.
                UnaMigrationReturnToDistributionCenterPrepareComponent.Route.Scan -> navigation.push(Config.Scanner())
                is UnaMigrationReturnToDistributionCenterPrepareComponent.Route.OpenReturnAndHighlight -> openReturnAndHighlight(route.bagId)
                is UnaMigrationReturnToDistributionCenterPrepareComponent.Route.OpenBagDetails -> navigation.push(Config.ReturnToDistributionCenterBagDetails(bagId = route.bagId))
            }
        }

    /** Внутренний компонент активного экрана подготовки возврата на РЦ; `null`, если активен другой экран. */
    internal val returnToDistributionCenterPrepareComponent: UnaMigrationReturnToDistributionCenterPrepareComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ReturnToDistributionCenterPrepare)?.component

    /**
     * bagIdToHighlight and openedBagId are both nullable; a plain menu entry passes null for both.
     */
    private fun privateReturnToDistributionCenterReturnComponent(componentContext: ComponentContext, bagIdToHighlight: String?, openedBagId: String?): UnaMigrationReturnToDistributionCenterReturnComponent =
        DefaultReturnToDistributionCenterReturnComponent(componentContext, bagIdToHighlight, openedBagId) { route ->
            when (route) {
                UnaMigrationReturnToDistributionCenterReturnComponent.Route.Back -> navigation.pop()
                // Unlike the routes that push, this replaces the whole flow: the stack is cut back
                // to the menu, then a new prepare screen is pushed.
                UnaMigrationReturnToDistributionCenterReturnComponent.Route.OpenPrepareAndHighlight -> openPrepareAndHighlight()
                is UnaMigrationReturnToDistributionCenterReturnComponent.Route.OpenBagDetails -> navigation.push(Config.ReturnToDistributionCenterBagDetails(bagId = route.bagId))
            }
        }

    /**
     * Details can be reached from both the prepare and the return screens; its transitions to
     * either one reset the stack to the menu first.
     */
    private fun privateReturnToDistributionCenterBagDetailsComponent(componentContext: ComponentContext, bagId: String): UnaMigrationReturnToDistributionCenterBagDetailsComponent =
        DefaultReturnToDistributionCenterBagDetailsComponent(componentContext, bagId) { route ->
            when (route) {
                UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.Back -> navigation.pop()
                // The scanner is pushed over the details screen, so a result returns to details,
                // not to the list beneath.
                UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.Scan -> navigation.push(Config.Scanner())
                is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.OpenParcels -> navigation.push(Config.ReturnToDistributionCenterBagDetailsParcels(bagId = route.bagId))
                is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.OpenPrepareWithSealedBag -> openPrepareWithSealedBag(route.bagId)
                is UnaMigrationReturnToDistributionCenterBagDetailsComponent.Route.OpenReturnWithOpenedBag -> openReturnWithOpenedBag(route.bagId)
            }
        }

    /** Внутренний компонент активного экрана деталей пакета возврата на РЦ; `null`, если активен другой экран. */
    internal val returnToDistributionCenterBagDetailsComponent: UnaMigrationReturnToDistributionCenterBagDetailsComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ReturnToDistributionCenterBagDetails)?.component

    /**
     * Back pops only the parcels list, while BackFromDetails drops both the list and the details
     * screen beneath it.
     */
    private fun privateReturnToDistributionCenterBagDetailsParcelsComponent(componentContext: ComponentContext, bagId: String): UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent =
        DefaultReturnToDistributionCenterBagDetailsParcelsComponent(componentContext, bagId) { route ->
            when (route) {
                UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Route.Back -> navigation.pop()
                UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Route.Scan -> navigation.push(Config.Scanner())
                // Example: [Menu, Return, BagDetails(a), BagDetailsParcels(a)] becomes [Menu,
                // Return].
                UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent.Route.BackFromDetails -> popBagDetailsAndParcels()
            }
        }

    /** Внутренний компонент активного экрана «Список отправлений пакета»; `null`, если активен другой экран. */
    internal val returnToDistributionCenterBagDetailsParcelsComponent: UnaMigrationReturnToDistributionCenterBagDetailsParcelsComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.ReturnToDistributionCenterBagDetailsParcels)?.component

    /**
     * Переходы между экранами возврата на РЦ: стек снимается до меню, затем открывается целевой экран.
     */
    private fun openReturnAndHighlight(bagId: String?) {
        // Pops from the top while the top entry differs from Menu; Menu is the initial
        // configuration, so popping stops there. Example: [Menu, Prepare, BagDetails(x)] becomes
        // [Menu].
        navigation.popWhile { it != Config.Menu }
        // A second, separate navigation call; the return screen is created fresh with bagId to
        // highlight, or with null, which highlights nothing.
        navigation.push(Config.ReturnToDistributionCenterReturn(bagIdToHighlight = bagId))
    }

    /**
     * Same reset-then-push pattern: any prepare or return entry still on the stack is removed, so
     * only one screen of the flow remains above the menu.
     */
    private fun openPrepareAndHighlight() {
        navigation.popWhile { it != Config.Menu }
        // needToHighlightOpenedBag = true is the only difference from the menu's entry to this
        // screen.
        navigation.push(Config.ReturnToDistributionCenterPrepare(needToHighlightOpenedBag = true))
    }

    /**
     * Used when bag details reports a sealed bag; the id is handed to a new prepare screen.
     */
    private fun openPrepareWithSealedBag(sealedBagId: String?) {
        navigation.popWhile { it != Config.Menu }
        // Config equality includes sealedBagId, so prepare screens with different ids are
        // different configurations.
        navigation.push(Config.ReturnToDistributionCenterPrepare(sealedBagId = sealedBagId))
    }

    /**
     * Used when bag details reports an opened bag; the return screen is rebuilt with that id and
     * no highlight id.
     */
    private fun openReturnWithOpenedBag(openedBagId: String?) {
        navigation.popWhile { it != Config.Menu }
        // bagIdToHighlight stays at its null default here, so openedBagId is the only data passed.
        navigation.push(Config.ReturnToDistributionCenterReturn(openedBagId = openedBagId))
    }

    /** Снимает со стека экраны деталей пакета и его отправлений. */
    private fun popBagDetailsAndParcels() {
        // Stops at the first entry that is neither details nor parcels, so a details screen lower
        // in the stack, under another screen, is not touched.
        navigation.popWhile {
            it is Config.ReturnToDistributionCenterBagDetails || it is Config.ReturnToDistributionCenterBagDetailsParcels
        }
    }

    /**
     * barcode is null when Status was opened from the menu and set when another screen requested a
     * status check.
     */
    private fun privateStatusComponent(componentContext: ComponentContext, barcode: String?): UnaMigrationStatusComponent =
        DefaultStatusComponent(componentContext, barcode) { route ->
            when (route) {
                // вернуться на экран, открывший Status
                UnaMigrationStatusComponent.Route.Back -> navigation.pop()
                // pushNew, so a repeated Scan while the same default scanner is already on top
                // adds nothing.
                UnaMigrationStatusComponent.Route.Scan -> navigation.pushNew(Config.Scanner())
            }
        }

    /** Внутренний компонент активного экрана «Просмотр статуса»; `null`, если активен другой экран. */
    internal val statusComponent: UnaMigrationStatusComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.Status)?.component

    /**
     * Inventory scanning goes through Config.InventoryScanner rather than Config.Scanner, so its
     * results use ScannerBarcodeScannedListener.
     */
    private fun privateInventoryComponent(componentContext: ComponentContext): UnaMigrationInventoryComponent =
        InventoryComponent(componentContext) { route ->
            when (route) {
                UnaMigrationInventoryComponent.Route.Back -> navigation.pop()
                // InventoryScanner is a data object, so a second push while it is already in the
                // stack repeats an equal configuration.
                UnaMigrationInventoryComponent.Route.Scan -> navigation.push(Config.InventoryScanner)
                is UnaMigrationInventoryComponent.Route.CheckStatus -> onInventoryCheckStatus(route.barcode)
            }
        }

    /**
     * barcode may be null; Status then opens without a pre-filled barcode.
     */
    private fun onInventoryCheckStatus(barcode: String?) {
        // Passes barcode positionally to Status, the same as Status(barcode = barcode).
        navigation.push(Config.Status(barcode))
    }

    /** Внутренний `InventoryComponent` активного экрана; `null`, если активен другой экран. */
    internal val inventoryComponent: UnaMigrationInventoryComponent?
        get() = (stack.value.active.instance as? FivePostRootComponent.Child.Inventory)?.component

    /** Сканер инвентаризации — отсканированные штрих-коды получает экран Inventory. */
    private fun privateInventoryScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext,
            { navigation.pop() },
            ScannerSettings(),
        ) { barcodes ->
            navigation.navigate(
                transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack },
                onComplete = ScannerBarcodeScannedListener(barcodes, this),
            )
        }

    /** Конфигурации экранов стека навигации. */
    @Serializable
    sealed interface Config {

        @Serializable
        data object Menu : Config

        @Serializable
        data object ObtainCargoes : Config

        /**
         * Default null keeps Status() usable from the menu and the inventory flow without a
         * barcode.
         */
        @Serializable
        data class Status(val barcode: String? = null) : Config

        /**
         * ScannerSettings is part of the saved configuration, so it must be serializable too; the
         * default gives a scanner with no special mode.
         */
        @Serializable
        data class Scanner(val settings: ScannerSettings = ScannerSettings()) : Config

        @Serializable
        data object Inventory : Config

        /** Сканер инвентаризации. */
        @Serializable
        data object InventoryScanner : Config

        /**
         * Objects have no fields, so any two ObtainBags entries are equal to each other.
         */
        @Serializable
        data object ObtainBags : Config

        @Serializable
        data object ReceiveBags : Config

        /**
         * Data-class equality compares bagBarcode, so details for two different bags are distinct
         * configurations.
         */
        @Serializable
        data class ObtainBagsBagDetails(val bagBarcode: String) : Config

        @Serializable
        data object Shipment : Config

        /**
         * The defaults describe the menu entry: nothing highlighted and no sealed bag id.
         */
        @Serializable
        data class ReturnToDistributionCenterPrepare(val needToHighlightOpenedBag: Boolean = false, val sealedBagId: String? = null) : Config

        /**
         * Both ids default to null; the transitions above set at most one of them.
         */
        @Serializable

        data class ReturnToDistributionCenterReturn(val bagIdToHighlight: String? = null, val openedBagId: String? = null) : Config

        /**
         * bagId is required; this screen is only reached from a route that names the bag.
         */
        @Serializable
        data class ReturnToDistributionCenterBagDetails(val bagId: String) : Config

        /**
         * The same bagId as the details screen beneath it, so popBagDetailsAndParcels can drop the
         * pair by type alone.
         */
        @Serializable
        data class ReturnToDistributionCenterBagDetailsParcels(val bagId: String) : Config
    }
}
