/*
 * Drives the quantity part of the acts-disagreement flow as a stack of screens. It starts on the
 * incoming list and pushes incoming details, pallet lists, pallet details, position details,
 * scanners, set scanners, marking scan screens and a photo viewer as each child reports a route.
 * Each screen is described by a serializable Config, and the child factory turns a Config into a
 * Child that wraps its default component and wires that component's route callback back into the
 * shared StackNavigation. Results from short-lived screens such as the scanner travel back by
 * popping first and then, in the pop's completion callback, posting an intent to whichever
 * component is active afterwards. That component is found by type through the private getters near
 * the end, and back handling falls through to onNavigateBack once the stack can no longer pop.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionScanData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.ActPositionListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.DefaultActPositionListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.DefaultUnaMigrationIncomingDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.UnaMigrationIncomingDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.DefaultUnaMigrationIncomingListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.DefaultPalletsListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.PalletsListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.AlcoholPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.DefaultAlcoholPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.DefaultScanAlcoholSetComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.DefaultAlcoholPackagePositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.DefaultMarkingPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add.DefaultMarkingScanAddComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add.MarkingScanAddComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.DefaultMarkingScanDeleteComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.MarkingScanDeleteComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.DefaultSimplePositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent

/**
 * Root component that owns the child stack for this flow; onNavigateBack is invoked only when back
 * is requested on the last remaining screen, handing control to the owner. Lifecycle, state
 * keeping and back handling come from the delegated ComponentContext supplied by the parent.
 */
internal class DefaultQuantityRootComponent(
    componentContext: ComponentContext,
    private val onNavigateBack: () -> Unit
) : QuantityRootComponent, ComponentContext by componentContext {

    /**
     * Koin scope for this component, exposed through the interface; it is declared before
     * childStack, so it is already initialized when childStack builds the first child during
     * construction.
     */
    override val scope: Scope = createScope()

    /**
     * The single navigation source for the stack; every push, pushNew and pop in this class goes
     * through it, and childStack observes it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack is saved and restored with Config.serializer(), so every config field that is not
     * transient must be serializable. With handleBackButton, the system back gesture pops the top
     * child while more than one is on the stack; when only IncomingList remains, the gesture is
     * left to the parent.
     */
    override val childStack: Value<ChildStack<*, QuantityRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.IncomingList,
            handleBackButton = true,
            childFactory = ::child
        )

    /**
     * Shared back action used by the UI and by every child's Back route, so all screens leave the
     * same way.
     */
    override fun onBackClicked() {
        // pop reports failure when the stack holds a single item, which is the signal to close the
        // whole flow. Example: with only [IncomingList], pop fails and onNavigateBack runs; with
        // [IncomingList, IncomingDetails], pop succeeds and the list is shown again.
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onNavigateBack()
            }
        }
    }

    /**
     * Child factory handed to childStack and called for each config that needs a component,
     * including configs rebuilt from saved state, so a component must be creatable from the config
     * and context alone. Each branch captures navigation and this class's getters in the child's
     * route lambda, which lets children navigate without referring to each other.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): QuantityRootComponent.Child {
        return when (config) {
            is Config.IncomingList -> {
                // Root screen of the stack; opening details uses push, which adds a new
                // IncomingDetails entry on top each time it is reported.
                val component = DefaultUnaMigrationIncomingListComponent(componentContext) { route ->
                    when (route) {
                        UnaMigrationIncomingListComponent.Route.Back -> onBackClicked()
                        is UnaMigrationIncomingListComponent.Route.OpenDetails -> {
                            navigation.push(Config.IncomingDetails(
                                incomingId = route.incomingId,
                                shipmentId = route.shipmentId
                            ))
                        }
                    }
                }
                QuantityRootComponent.Child.IncomingList(component)
            }

            is Config.ActPositionList -> {
                // Reached from IncomingDetails through OnPositionListClicked; its only route is
                // Back.
                val component = DefaultActPositionListComponent(
                    componentContext = componentContext,
                    incomingId = config.incomingId
                ) { route ->
                    when (route) {
                        ActPositionListComponent.Route.Back -> onBackClicked()
                    }
                }
                QuantityRootComponent.Child.ActPositionList(component)
            }

            is Config.IncomingDetails -> {
                // Incoming details fans out to four screens; the initial ids are read from the
                // config, so a restored stack reopens the same incoming and shipment.
                val component = DefaultUnaMigrationIncomingDetailsComponent(
                    componentContext = componentContext,
                    initialIncomingId = config.incomingId,
                    initialShipmentId = config.shipmentId
                ) { route ->
                    when (route) {
                        UnaMigrationIncomingDetailsComponent.Route.Back -> onBackClicked()
                        is UnaMigrationIncomingDetailsComponent.Route.PalletsList -> {
                            navigation.push(
                                Config.PalletsList(
                                    incomingId = route.incomingId,
                                    reclamationId = route.reclamationId,
                                    numberPalletsInReclamation = route.numberPalletsInReclamation
                                )
                            )
                        }

                        is UnaMigrationIncomingDetailsComponent.Route.Scan -> {
                            // Here the scanner result goes straight to the callback supplied in
                            // the route, instead of through an active-component lookup as in the
                            // alcohol branches; the settings are resolved now because they are
                            // stored inside the Config.
                            navigation.push(
                                Config.Scan(
                                    onResult = route.onResult,
                                    settings = defaultScannerSettings()
                                )
                            )
                        }

                        is UnaMigrationIncomingDetailsComponent.Route.OpenPallet -> {
                            // The route's fields are copied into PalletDetailsInitData so that the
                            // pallet screen gets everything it needs from its serializable config.
                            navigation.push(
                                Config.PalletDetails(
                                    initData = PalletDetailsInitData(
                                        reclamationId = route.reclamationId,
                                        palletId = route.palletId,
                                        palletNumber = route.palletNumber,
                                        isPalletEntrusted = route.isPalletEntrusted,
                                        supplierName = route.supplierName,
                                        ttnNumber = route.ttnNumber,
                                        isTtnEntrusted = route.isTtnEntrusted
                                    )
                                )
                            )
                        }

                        is UnaMigrationIncomingDetailsComponent.Route.OnPositionListClicked -> {
                            navigation.push(
                                Config.ActPositionList(incomingId = route.incomingId)
                            )
                        }
                    }
                }
                QuantityRootComponent.Child.IncomingDetails(component)
            }

            is Config.Scan -> {
                // Shared scanner screen whose back callback is onBackClicked, so cancelling just
                // pops it. Only the first barcode of the reported list is used; an empty list does
                // nothing and the scanner stays open.
                val component = DefaultScannerComponent(
                    componentContext,
                    ::onBackClicked,
                    config.settings
                ) { barcodes ->
                    barcodes.firstOrNull()?.let { barcode ->
                        navigation.pop {
                            // onResult runs in the pop completion, after the scanner has been
                            // removed, so any active-component lookup inside the callback sees the
                            // screen beneath the scanner.
                            config.onResult(barcode)
                        }
                    }
                }
                QuantityRootComponent.Child.Scanner(component)
            }

            is Config.PalletsList -> {
                // The pallets list only receives its inputs from the config and reports Back;
                // numberPalletsInReclamation is passed through unchanged as a list of strings.
                val component = DefaultPalletsListComponent(
                    componentContext = componentContext,
                    incomingId = config.incomingId,
                    reclamationId = config.reclamationId,
                    numberPalletsInReclamation = config.numberPalletsInReclamation
                ) { route ->
                    when (route) {
                        PalletsListComponent.Route.Back -> onBackClicked()
                    }
                }
                QuantityRootComponent.Child.PalletsList(component)
            }

            is Config.PalletDetails -> {
                // Position routes use pushNew, so reporting the same position again while its
                // details config is already on top does not stack a duplicate. The scanner route
                // uses push with pallet-specific settings and forwards the route's own callback.
                val component = DefaultPalletDetailsComponent(
                    componentContext = componentContext,
                    initData = config.initData
                ) { route ->
                    when (route) {

                        is PalletDetailsComponent.Route.Back -> onBackClicked()

                        is PalletDetailsComponent.Route.OpenActSimplePosition ->
                            navigation.pushNew(Config.SimplePositionDetails(route.data))

                        is PalletDetailsComponent.Route.OpenAlcoholPosition ->
                            navigation.pushNew(Config.AlcoholPositionDetails(route.data))

                        is PalletDetailsComponent.Route.OpenAlcoholPackagePosition ->
                            navigation.pushNew(Config.AlcoholPackagePositionDetails(route.data))

                        is PalletDetailsComponent.Route.OpenMarkingPosition ->
                            navigation.pushNew(Config.MarkingPositionDetails(route.data))

                        is PalletDetailsComponent.Route.OpenScan -> {
                            navigation.push(
                                Config.Scan(
                                    onResult = route.onResult,
                                    settings = palletDetailsScannerSettings()
                                )
                            )
                        }

                    }
                }
                QuantityRootComponent.Child.PalletDetails(component)
            }

            is Config.SimplePositionDetails -> {
                // Simple position details can open a single photo or finish; finishing reports
                // back to the pallet screen that opened it.
                val component = DefaultSimplePositionDetailsComponent(
                    componentContext = componentContext,
                    initData = config.initData
                ) { route ->
                    when (route) {
                        is SimplePositionDetailsComponent.Route.Back -> onBackClicked()
                        is SimplePositionDetailsComponent.Route.OpenPhoto -> {
                            navigation.pushNew(
                                Config.PhotoViewer(
                                    photos = listOf(route.url)
                                )
                            )
                        }
                        is SimplePositionDetailsComponent.Route.Finish -> {
                            // Popping first makes the screen below, normally PalletDetails, the
                            // active child before the intent is posted.
                            navigation.pop {
                                // If the active child is not PalletDetails, the getter returns
                                // null and PositionSavedResult is not posted.
                                getPalletDetailsComponent()?.postIntent(
                                    PalletDetailsComponent.Intent.PositionSavedResult
                                )
                            }
                        }
                    }
                }
                QuantityRootComponent.Child.SimplePositionDetails(component)
            }

            is Config.AlcoholPackagePositionDetails -> {
                // Package details can be opened both from PalletDetails and from
                // AlcoholPositionDetails; its scanner results are routed back to it by type.
                val component = DefaultAlcoholPackagePositionDetailsComponent(
                    componentContext = componentContext,
                    initData = config.initData
                ) { route ->
                    when (route) {
                        AlcoholPackagePositionDetailsComponent.Route.Back -> onBackClicked()
                        AlcoholPackagePositionDetailsComponent.Route.OpenScan -> {
                            // The onResult lambda looks up the package component when a barcode
                            // arrives, not when the scanner is pushed; by then the scanner has
                            // popped, the package screen is active again, and it receives the
                            // barcode value as the stamp.
                            navigation.pushNew(
                                Config.Scan(
                                    onResult = { barcode ->
                                        getAlcoholPackageDetailsComponent()?.postIntent(
                                            AlcoholPackagePositionDetailsComponent.Intent.SingleScan(
                                                stamp = barcode.value
                                            )
                                        )
                                    },
                                    settings = alcoholScannerSettings()
                                )
                            )
                        }
                        is AlcoholPackagePositionDetailsComponent.Route.OpenSetScan -> {
                            // The set scan returns through deliverScanSetResult, which reaches
                            // this package screen when it is the active child after the pop.
                            navigation.pushNew(Config.ScanAlcoholSet(route.data))
                        }
                    }
                }
                QuantityRootComponent.Child.AlcoholPackagePositionDetails(component)
            }

            is Config.AlcoholPositionDetails -> {
                // Alcohol position details mirrors the package branch and can also open photos and
                // the package level of the same position.
                val component = DefaultAlcoholPositionDetailsComponent(
                    componentContext = componentContext,
                    initData = config.initData
                ) { route ->
                    when (route) {
                        AlcoholPositionDetailsComponent.Route.Back -> onBackClicked()
                        AlcoholPositionDetailsComponent.Route.OpenScan -> {
                            // The scanner description comes from scanExciseStampText and is
                            // evaluated synchronously here, because the text becomes part of the
                            // settings stored in the Config.
                            navigation.pushNew(
                                Config.Scan(
                                    onResult = { barcode ->
                                        getAlcoholPositionDetailsComponent()?.postIntent(
                                            AlcoholPositionDetailsComponent.Intent.SingleScan(barcode.value)
                                        )
                                    },
                                    settings = alcoholScannerSettings(
                                        description = runBlocking { scanExciseStampText() }
                                    )
                                )
                            )
                        }
                        is AlcoholPositionDetailsComponent.Route.OpenSetScan -> {
                            // Shares ScanAlcoholSet with the package screen; which of the two
                            // receives the result is decided by the active child after the pop.
                            navigation.pushNew(Config.ScanAlcoholSet(route.data))
                        }
                        is AlcoholPositionDetailsComponent.Route.OpenPhoto -> {
                            navigation.pushNew(
                                Config.PhotoViewer(
                                    photos = listOf(route.url)
                                )
                            )
                        }
                        is AlcoholPositionDetailsComponent.Route.OpenAlcoholPackage -> {
                            // Pushes the package-level details on top of this position, so backing
                            // out of it returns here.
                            navigation.pushNew(Config.AlcoholPackagePositionDetails(route.data))
                        }
                    }
                }
                QuantityRootComponent.Child.AlcoholPositionDetails(component)
            }

            is Config.ScanAlcoholSet -> {
                // Set scanner screen; Back cancels without delivering any result.
                val component = DefaultScanAlcoholSetComponent(
                    componentContext = componentContext,
                    initData = config.initData
                ) { route ->
                    when (route) {
                        is ScanAlcoholSetComponent.Route.Back -> onBackClicked()
                        is ScanAlcoholSetComponent.Route.Complete -> {
                            // Popping before delivering is what makes the opener the active child.
                            // Example: [..., AlcoholPositionDetails, ScanAlcoholSet] pops to
                            // AlcoholPositionDetails, so MultiScanResult reaches it while the
                            // package getter returns null.
                            navigation.pop {
                                deliverScanSetResult(route.result)
                            }
                        }
                    }
                }
                QuantityRootComponent.Child.ScanAlcoholSet(component)
            }

            is Config.MarkingPositionDetails -> {
                // Marking details opens separate add and delete scan screens, each given the
                // MarkingPositionScanData from the route; their results come back through the two
                // branches below.
                val component = DefaultMarkingPositionDetailsComponent(
                    componentContext = componentContext,
                    initData = config.initData
                ) { route ->
                    when (route) {
                        MarkingPositionDetailsComponent.Route.Back -> onBackClicked()
                        is MarkingPositionDetailsComponent.Route.OpenScanAdd -> navigation.pushNew(
                            Config.MarkingScanAdd(
                                scanData = route.data
                            )
                        )
                        is MarkingPositionDetailsComponent.Route.OpenScanDelete -> navigation.pushNew(
                            Config.MarkingScanDelete(
                                scanData = route.data
                            )
                        )
                        is MarkingPositionDetailsComponent.Route.OpenPhoto -> {
                            navigation.pushNew(
                                Config.PhotoViewer(
                                    photos = listOf(route.url)
                                )
                            )
                        }
                    }
                }
                QuantityRootComponent.Child.MarkingPositionDetails(component)
            }

            is Config.MarkingScanAdd -> {
                val component = DefaultMarkingScanAddComponent(
                    componentContext = componentContext,
                    scanData = config.scanData
                ) { route ->
                    when (route) {
                        MarkingScanAddComponent.Route.Back -> onBackClicked()
                        is MarkingScanAddComponent.Route.Complete -> {
                            // Same pop-then-post pattern: ScanResult carries the add screen's
                            // result to the marking details that is active after the pop, and is
                            // dropped if another screen is active.
                            navigation.pop {
                                getMarkingPositionDetailsComponent()?.postIntent(
                                    MarkingPositionDetailsComponent.Intent.ScanResult(route.result)
                                )
                            }
                        }
                    }
                }
                QuantityRootComponent.Child.MarkingScanAdd(component)
            }

            is Config.MarkingScanDelete -> {
                val component = DefaultMarkingScanDeleteComponent(
                    componentContext = componentContext,
                    scanData = config.scanData
                ) { route ->
                    when (route) {
                        MarkingScanDeleteComponent.Route.Back -> onBackClicked()
                        is MarkingScanDeleteComponent.Route.Complete -> {
                            // Delete results use the same ScanResult intent as add results, so the
                            // marking details screen receives both kinds through one intent type.
                            navigation.pop {
                                getMarkingPositionDetailsComponent()?.postIntent(
                                    MarkingPositionDetailsComponent.Intent.ScanResult(route.result)
                                )
                            }
                        }
                    }
                }
                QuantityRootComponent.Child.MarkingScanDelete(component)
            }

            is Config.PhotoViewer -> {
                // Shows the config's photos starting at photoIndex; the callers here always pass a
                // single url and keep the default index 0. Back pops to the screen that opened the
                // viewer.
                val component = DefaultPhotoViewerComponent(
                    componentContext = componentContext,
                    photos = config.photos,
                    index = config.photoIndex
                ) { route ->
                    when (route) {
                        PhotoViewerComponent.Route.Back -> onBackClicked()
                    }
                }
                QuantityRootComponent.Child.PhotoViewer(component)
            }
        }
    }

    /**
     * Returns the marking details component only when it is the active (top) child, otherwise
     * null; callers rely on the null to skip results that arrive while another screen is on top.
     */
    private fun getMarkingPositionDetailsComponent(): MarkingPositionDetailsComponent? {
        val activeItem = childStack.active
        return when (activeItem.instance) {
            is QuantityRootComponent.Child.MarkingPositionDetails -> {
                (activeItem.instance as QuantityRootComponent.Child.MarkingPositionDetails).component
            }
            else -> null
        }
    }

    /**
     * Same active-child lookup for alcohol position details; used by the single-scan callback and
     * by deliverScanSetResult.
     */
    private fun getAlcoholPositionDetailsComponent(): AlcoholPositionDetailsComponent? {
        val activeItem = childStack.active
        return when (activeItem.instance) {
            is QuantityRootComponent.Child.AlcoholPositionDetails -> {
                (activeItem.instance as QuantityRootComponent.Child.AlcoholPositionDetails).component
            }
            else -> null
        }
    }

    /**
     * Same active-child lookup for pallet details; used after a simple position finishes.
     */
    private fun getPalletDetailsComponent(): PalletDetailsComponent? {
        val activeItem = childStack.active
        return when (activeItem.instance) {
            is QuantityRootComponent.Child.PalletDetails -> {
                (activeItem.instance as QuantityRootComponent.Child.PalletDetails).component
            }
            else -> null
        }
    }

    /**
     * Same active-child lookup for package details; used by the package scanner callback and by
     * deliverScanSetResult.
     */
    private fun getAlcoholPackageDetailsComponent(): AlcoholPackagePositionDetailsComponent? {
        val activeItem = childStack.active
        return when (activeItem.instance) {
            is QuantityRootComponent.Child.AlcoholPackagePositionDetails -> {
                (activeItem.instance as QuantityRootComponent.Child.AlcoholPackagePositionDetails).component
            }
            else -> null
        }
    }

    /**
     * Offers the set-scan result to both alcohol detail screens. The active child has a single
     * type, so at most one of the two posts happens, and none happens if neither screen is on top
     * after the pop.
     */
    private fun deliverScanSetResult(result: ScanAlcoholSetResult) {
        getAlcoholPositionDetailsComponent()?.postIntent(
            AlcoholPositionDetailsComponent.Intent.MultiScanResult(result)
        )
        getAlcoholPackageDetailsComponent()?.postIntent(
            AlcoholPackagePositionDetailsComponent.Intent.ScanSetComplete(result)
        )
    }

    /**
     * Computed synchronously through runBlocking because the result is stored in Config.Scan at
     * push time and saved with the stack.
     */
    private fun defaultScannerSettings(): ScannerSettings =
        runBlocking { loadDefaultScannerSettings() }

    /**
     * Same synchronous resolution, using the pallet-details variant of the settings.
     */
    private fun palletDetailsScannerSettings(): ScannerSettings =
        runBlocking { loadPalletDetailsScannerSettings() }

    /**
     * The fully qualified call reaches the package-level alcoholScannerSettings function; an
     * unqualified call inside this class would resolve to this member and call itself. A null
     * description is passed through by the package branch, which uses the default.
     */
    private fun alcoholScannerSettings(description: String? = null): ScannerSettings =
        ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity
            .alcoholScannerSettings(description)

    /**
     * Each subtype describes one screen in the stack. The SerialName values are the discriminators
     * written into saved state, so renaming a class keeps restoration working while changing a
     * SerialName breaks it for already saved stacks.
     */
    @Serializable
    sealed interface Config {

        @Serializable
        @SerialName("IncomingList")
        data object IncomingList : Config

        @Serializable
        @SerialName("IncomingDetails")
        data class IncomingDetails(
            val incomingId: Long,
            val shipmentId: Long
        ) : Config

        @Serializable
        @SerialName("PalletsList")
        data class PalletsList(
            val incomingId: Long,
            val reclamationId: String,
            val numberPalletsInReclamation: List<String>
        ) : Config

        @Serializable
        @SerialName("PalletDetails")
        data class PalletDetails(val initData: PalletDetailsInitData) : Config

        @Serializable
        @SerialName("ActPositionList")
        data class ActPositionList(val incomingId: Long) : Config

        // settings is saved with the stack, so ScannerSettings must be serializable. onResult is a
        // constructor property and takes part in data-class equality, so two Scan configs with
        // equal settings are equal only when they hold the same lambda instance.
        @Serializable
        @SerialName("Scan")
        data class Scan(
            // Not serialized; after state restoration the callback is a no-op.
            @Transient val onResult: (UiBarcode) -> Unit = {},
            val settings: ScannerSettings
        ) : Config

        @Serializable
        @SerialName("SimplePositionDetails")
        data class SimplePositionDetails(val initData: SimplePositionDetailsInitData) : Config

        @Serializable
        @SerialName("AlcoholPositionDetails")
        data class AlcoholPositionDetails(val initData: AlcoholPositionDetailsInitData) : Config

        @Serializable
        @SerialName("ScanAlcoholSet")
        data class ScanAlcoholSet(val initData: ScanAlcoholSetInitData) : Config

        @Serializable
        @SerialName("AlcoholPackagePositionDetails")
        data class AlcoholPackagePositionDetails(val initData: AlcoholPackagePositionDetailsInitData) : Config

        @Serializable
        @SerialName("MarkingPositionDetails")
        data class MarkingPositionDetails(val initData: MarkingPositionDetailsInitData) : Config

        @Serializable
        @SerialName("MarkingScanAdd")
        data class MarkingScanAdd(val scanData: MarkingPositionScanData) : Config

        @Serializable
        @SerialName("MarkingScanDelete")
        data class MarkingScanDelete(val scanData: MarkingPositionScanData) : Config

        // Without SerialName, this subtype's discriminator is its default serial name, the fully
        // qualified class name, so moving or renaming the class changes what saved state contains.
        @Serializable
        data class PhotoViewer(
            val photos: List<String>,
            val photoIndex: Int = 0
        ) : Config
    }
}
