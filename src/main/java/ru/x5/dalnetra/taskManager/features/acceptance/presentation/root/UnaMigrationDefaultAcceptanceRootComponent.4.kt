/*
 * Sets up a stack-based router for an acceptance flow that covers plain acceptance, marked
 * products with code scanning, alcohol box and package acceptance, confirmation and report
 * printing. Each private factory builds one child with its own context and arguments, plus a
 * callback that turns the child's Route values into push, pop or popWhile calls. All factories act
 * on the single navigation instance, so the stack is the only state they share. Configs pushed
 * here carry the arguments that the matching factory later receives, such as ids, a stamp or
 * screen data.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popWhile
import com.arkivanov.decompose.router.stack.push
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.DefaultAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.AlcoholAcceptanceConfirmComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.DefaultAlcoholAcceptanceConfirmComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.DefaultAlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.DefaultAlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.DefaultMarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.DefaultMarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanAddScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.DefaultMarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.MarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.DefaultMarkedProductScanControlCisesComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.DefaultPrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent

/*
 * Builds the child components of the acceptance flow and routes each child's navigation
 * events onto the stack.
 */
@Deprecated(message = "")
class UnaMigrationDefaultAcceptanceRootComponent(componentContext: ComponentContext) :
    UnaMigrationAcceptanceRootComponent,
    ComponentContext by componentContext {

    /**
     * The single navigator shared by every child callback, so a route raised in any child changes
     * the same stack of Config entries.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The plain acceptance child raises only a back route, which this callback forwards to
     * onBackClicked.
     */
    private fun acceptanceComponent(componentContext: ComponentContext): AcceptanceComponent =
        DefaultAcceptanceComponent(componentContext) { route ->
            when (route) {
                AcceptanceComponent.Route.BackClick -> onBackClicked()
            }
        }

    /**
     * Passes positionId and the nullable scannedCis straight through to the child, which can go
     * back, open an acceptance screen or start scanning.
     */
    private fun markedProductComponent(
        componentContext: ComponentContext,
        positionId: String,
        scannedCis: String?
    ): MarkedProductComponent =
        DefaultMarkedProductComponent(componentContext, positionId, scannedCis) { route ->
            when (route) {
                MarkedProductComponent.Route.Back -> onBackClicked()
                is MarkedProductComponent.Route.OpenAcceptance -> {
                    // Pushes rather than replaces, so going back from the opened acceptance
                    // returns to this marked product screen.
                    navigation.push(Config.Acceptance(route.id))
                }
                is MarkedProductComponent.Route.Scan -> {
                    // The route's positionScanData is wrapped in the screen data type that the
                    // scan-add config expects.
                    navigation.push(
                        Config.MarkedProductScanAdd(
                            MarkedProductScanAddScreenData(route.positionScanData)
                        )
                    )
                }
            }
        }

    /**
     * The scan-add child can finish with a list of scanned codes, which is handed on to the
     * control screen.
     */
    private fun markedProductScanAddComponent(
        componentContext: ComponentContext,
        screenData: MarkedProductScanAddScreenData
    ): MarkedProductScanAddComponent =
        DefaultMarkedProductScanAddComponent(componentContext, screenData) { route ->
            when (route) {
                MarkedProductScanAddComponent.Route.Back -> onBackClicked()
                // Settings has no navigation target here
                MarkedProductScanAddComponent.Route.Settings -> {}
                is MarkedProductScanAddComponent.Route.Complete -> {
                    // Swaps the scan-add screen for the control screen; push runs in pop's
                    // completion callback, which ignores the success flag. For the stack
                    // [MarkedProduct, ScanAdd] this gives [MarkedProduct] and then [MarkedProduct,
                    // ControlCises], so going back from the control screen skips the scan screen.
                    navigation.pop {
                        navigation.push(
                            Config.MarkedProductScanControlCises(
                                MarkedProductScanControlCisesScreenData(route.scannedCises)
                            )
                        )
                    }
                }
            }
        }

    /**
     * The data argument is kept by the callback lambda and reused when the Acceptance route
     * rebuilds this screen.
     */
    private fun markedProductScanControlCisesComponent(
        componentContext: ComponentContext,
        data: MarkedProductScanControlCisesScreenData
    ): MarkedProductScanControlCisesComponent =
        DefaultMarkedProductScanControlCisesComponent(componentContext, data) { route ->
            when (route) {
                MarkedProductScanControlCisesComponent.Route.Back -> onBackClicked()
                is MarkedProductScanControlCisesComponent.Route.MarkedProduct -> {
                    // Passes null as the second argument, so the new marked product entry starts
                    // with no scanned value.
                    navigation.push(Config.MarkedProduct(route.positionId, null))
                }
                is MarkedProductScanControlCisesComponent.Route.Acceptance -> {
                    // Pops the top entry, then pushes a new control config that holds the same
                    // data this component was built with.
                    navigation.pop {
                        navigation.push(Config.MarkedProductScanControlCises(data))
                    }
                }
                MarkedProductScanControlCisesComponent.Route.SettingsClick -> TODO()
            }
        }

    /**
     * Marked alcohol acceptance can go back or open a scanner, whose settings are derived from the
     * OpenScan route.
     */
    private fun markedAlcoholAcceptanceComponent(
        componentContext: ComponentContext,
        data: MarkedAlcoholAcceptanceScreenData
    ): MarkedAlcoholAcceptanceComponent =
        DefaultMarkedAlcoholAcceptanceComponent(componentContext, data) { route ->
            when (route) {
                MarkedAlcoholAcceptanceComponent.Route.Back -> onBackClicked()
                is MarkedAlcoholAcceptanceComponent.Route.OpenScan -> {
                    // The scanner config gets settings built from this route by a helper, not the
                    // route itself.
                    navigation.push(Config.Scanner(markedAlcoholAcceptanceComponentScannerSettings(route)))
                }
            }
        }

    /**
     * Box acceptance takes the arrival, item and box ids plus a stamp, and can open a scanner or
     * the package screen for a box.
     */
    private fun alcoholBoxAcceptanceComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
        itemId: String,
        boxId: Long,
        stamp: String
    ): AlcoholBoxAcceptanceComponent =
        DefaultAlcoholBoxAcceptanceComponent(componentContext, arrivalId, itemId, boxId, stamp) { route ->
            when (route) {
                AlcoholBoxAcceptanceComponent.Route.BackClick -> onBackClicked()
                is AlcoholBoxAcceptanceComponent.Route.OpenScan -> {
                    navigation.push(Config.Scanner(alcoholBoxAcceptanceComponentScannerSettings(route)))
                }
                is AlcoholBoxAcceptanceComponent.Route.OpenAlcoholPackageAcceptance -> {
                    // Forwards the route's three ids unchanged; the stamp is not part of the
                    // package config.
                    navigation.push(
                        Config.AlcoholPackageAcceptance(
                            route.arrivalId,
                            route.itemId,
                            route.boxId
                        )
                    )
                }
            }
        }

    /**
     * Package acceptance is the hub of the alcohol flow: from here a child can open a scanner,
     * another package screen, a box screen or the confirmation screen.
     */
    private fun alcoholPackageAcceptanceComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): AlcoholPackageAcceptanceComponent =
        DefaultAlcoholPackageAcceptanceComponent(componentContext, arrivalId, itemId, boxId) { route ->
            when (route) {
                AlcoholPackageAcceptanceComponent.Route.BackClick -> onBackClicked()
                is AlcoholPackageAcceptanceComponent.Route.OpenScan -> {
                    navigation.push(Config.Scanner(alcoholPackageAcceptanceComponentScannerSettings(route)))
                }
                is AlcoholPackageAcceptanceComponent.Route.OpenAlcoholPackageAcceptance -> {
                    // Another package screen is pushed on top of the current one, so repeated
                    // routes stack up and back unwinds them one at a time.
                    navigation.push(
                        Config.AlcoholPackageAcceptance(
                            route.arrivalId,
                            route.itemId,
                            route.boxId
                        )
                    )
                }
                is AlcoholPackageAcceptanceComponent.Route.OpenAlcoholBoxAcceptance -> {
                    // Unlike the package and confirm configs, the box config also carries the
                    // route's stamp.
                    navigation.push(
                        Config.AlcoholBoxAcceptance(
                            route.arrivalId,
                            route.itemId,
                            route.boxId,
                            route.stamp
                        )
                    )
                }
                is AlcoholPackageAcceptanceComponent.Route.OpenAlcoholConfirm -> {
                    navigation.push(
                        Config.AlcoholAcceptanceConfirm(
                            route.arrivalId,
                            route.itemId,
                            route.boxId
                        )
                    )
                }
            }
        }

    /**
     * Confirmation offers three exits: ordinary back, back to package acceptance and back to the
     * list.
     */
    private fun alcoholAcceptanceConfirmComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): AlcoholAcceptanceConfirmComponent =
        DefaultAlcoholAcceptanceConfirmComponent(componentContext, arrivalId, itemId, boxId) { route ->
            when (route) {
                AlcoholAcceptanceConfirmComponent.Route.BackClick -> onBackClicked()
                AlcoholAcceptanceConfirmComponent.Route.BackAlcoholAcceptance -> {
                    // Pops entries until a package acceptance config is on top. For [Acceptance,
                    // AlcoholPackageAcceptance, AlcoholBoxAcceptance, AlcoholAcceptanceConfirm]
                    // this removes the confirm and box entries; with several package entries it
                    // stops at the topmost one.
                    navigation.popWhile { config -> config !is Config.AlcoholPackageAcceptance }
                }
                AlcoholAcceptanceConfirmComponent.Route.BackClickToList -> {
                    // Unwinds the whole alcohol chain until the nearest Acceptance config is on
                    // top, for example [Acceptance, AlcoholPackageAcceptance,
                    // AlcoholAcceptanceConfirm] becomes [Acceptance].
                    navigation.popWhile { config -> config !is Config.Acceptance }
                }
            }
        }

    /**
     * Report printing takes the incoming id. Only its back route changes the stack; the settings
     * and label routes do nothing here.
     */
    private fun printReportsComponent(
        componentContext: ComponentContext,
        incomingId: Long
    ): PrintReportsComponent =
        DefaultPrintReportsComponent(componentContext, incomingId) { route ->
            when (route) {
                is PrintReportsComponent.Route.Back -> onBackClicked()
                is PrintReportsComponent.Route.Settings -> {}
                is PrintReportsComponent.Route.Label -> {}
            }
        }
}
