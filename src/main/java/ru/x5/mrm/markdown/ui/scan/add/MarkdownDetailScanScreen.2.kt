/*
 * Bridges the markdown detail scan screen's view model and navigation in both directions. Inside
 * HandleRouteEvents, results coming back from child sheets, the restore screen and the auth
 * activity are turned into UI events and posted to the view model. Route events from the view
 * model open those same children, go back, or pop this screen with a result. Each child therefore
 * closes a loop: a route event opens it, and its result handler feeds the outcome back as a new UI
 * event.
 */
package ru.x5.mrm.markdown.ui.scan.add

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetResult
import ru.x5.mrm.markdown.ui.noCis.NoCisBottomSheetWithExpirationDate
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheet
import ru.x5.mrm.markdown.ui.noExpirationDateBottomSheet.NoExpirationDateBottomSheetResult
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreen
import ru.x5.mrm.markdown.ui.restore.RestoreAlcoholStampScreenResult
import ru.x5.mrm.markdown.ui.restore.model.UiRestoreAlcoholStampData
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult

/**
 * Declares its own result type through ResultScreen, so a parent can receive
 * MarkdownDetailScanScreenResult when the Result route event pops this screen.
 */
class MarkdownDetailScanScreen(
) : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {

    @Composable
    override fun HandleRouteEvents() {
        // The navigator, activity and router are read once per composition and captured by the
        // handlers below. The navigator and router use currentOrThrow, so composing outside their
        // providers fails.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        val router = LocalRouter.currentOrThrow

        // System back does not pop directly. It posts BackClick, so the view model decides whether
        // to emit Back.
        BackHandler { postEvent(MarkdownDetailScanUIEvent.BackClick) }

        // Only a true result posts GkAuthSuccess. A false result posts nothing, so the view model
        // is never told that auth was cancelled or failed.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) {
                postEvent(MarkdownDetailScanUIEvent.GkAuthSuccess)
            }
        }

        // Receives the product chosen on RestoreAlcoholStampScreen, which is pushed by the
        // RestoreAlcoholStamp route event below.
        ResultEffect<RestoreAlcoholStampScreenResult> { result ->
            postEvent(MarkdownDetailScanUIEvent.UpdateAlcoholStampProduct(result.selectedAlcoholStampProduct))
        }

        ResultEffect<ManualEnterBottomSheetResult> { result ->
            postEvent(MarkdownDetailScanUIEvent.ManualEnterCodeChanged(result.plu))
        }

        ResultEffect<NoCisBottomSheetResult> {
            // The entered cis re-runs the product lookup, with false passed as the second
            // argument.
            postEvent(MarkdownDetailScanUIEvent.GetProductInfoByCodeRequested(it.cis, false))
        }

        // Each confirmation kind maps to a different request. Count and expiration-date
        // confirmations both use AddItemToMarkingRequested. Delivered-received confirmations use a
        // separate event that carries the typed date.
        ResultEffect<NoExpirationDateBottomSheetResult> { result ->
            when (result) {
                is NoExpirationDateBottomSheetResult.CountConfirmed -> {
                    // Passes only the cis and relies on the event's remaining defaults.
                    postEvent(MarkdownDetailScanUIEvent.AddItemToMarkingRequested(result.cis))
                }

                is NoExpirationDateBottomSheetResult.DeliveredReceivedConfirmed -> {
                    postEvent(
                        MarkdownDetailScanUIEvent.AddItemToDeliveriesReceivedRequested(
                            cis = result.cis,
                            expirationDate = result.uiTypedDate
                        )
                    )
                }

                is NoExpirationDateBottomSheetResult.ExpirationDateConfirmed -> {
                    // Unlike the count branch, this one sends the typed date and sets asCount to
                    // false explicitly.
                    postEvent(
                        MarkdownDetailScanUIEvent.AddItemToMarkingRequested(
                            cis = result.cis,
                            expirationDate = result.uiTypedDate,
                            asCount = false
                        )
                    )
                }
            }
        }

        // Maps every route event to a navigation action. The Result branch pops this screen,
        // passing the result class's canonical name together with the wrapped scan data, so a
        // parent can match the result by type.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is MarkdownDetailScanRouteEvent.Back -> navigator.pop()
                is MarkdownDetailScanRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is MarkdownDetailScanRouteEvent.OpenNoCisBottomSheet -> {
                    navigator.showBottomSheet(
                        NoCisBottomSheetWithExpirationDate()
                    )
                }

                is MarkdownDetailScanRouteEvent.OpenNoExpirationDateBottomSheet -> {
                    // Forwards the route event's cis and typed product into the sheet. Its outcome
                    // returns through the NoExpirationDateBottomSheetResult handler above.
                    navigator.showBottomSheet(
                        NoExpirationDateBottomSheet(
                            cis = routeEvent.cis,
                            typedProductData = routeEvent.typedProduct
                        )
                    )
                }

                is MarkdownDetailScanRouteEvent.OpenEnterManuallyBottomSheet -> {
                    // Uses the M3 sheet variant. The hint text is resolved from resources with the
                    // activity at the moment the event arrives.
                    navigator.showBottomSheetM3(
                        ManualEnterBottomSheet(
                            hintRes = activity.getString(R.string.enter_plu)
                        )
                    )
                }

                is MarkdownDetailScanRouteEvent.OpenAppSettings -> { router.openSystemAppSetting(activity) }
                is MarkdownDetailScanRouteEvent.RestoreAlcoholStamp -> {
                    // Pushed as a full screen that slides up from the bottom, not shown as a
                    // sheet. Its selection comes back through the RestoreAlcoholStampScreenResult
                    // handler.
                    navigator.push(
                        RestoreAlcoholStampScreen(
                            UiRestoreAlcoholStampData(
                                plu = routeEvent.plu,
                                name = routeEvent.name,
                                categoryName = routeEvent.categoryName,
                                photoUrl = routeEvent.photoUrl
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )

                }

                is MarkdownDetailScanRouteEvent.Result -> pop(
                    navigator,
                    MarkdownDetailScanScreenResult::class.java.canonicalName as String,
                    MarkdownDetailScanScreenResult(routeEvent.markdownDetailScanData)
                )
            }
        }
    }

}
