/*
 * Creates the child components shown in the positions screen's bottom sheet slot and turns each
 * child's output into sheet dismissal, a document refresh, a use-case call or a route to the
 * parent. Edit-position, CIS and select-defect children close the sheet and call refreshDocument
 * only when they report a successful result. The rename child shares the activeEditNameComponent
 * flag with its own callbacks so that only one rename request runs at a time. Sort results are
 * filtered by field type before applySortResult is called.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatform
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.DefaultGoodsReturnCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.DefaultGoodsReturnSelectDefectComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.defect.GoodsReturnSelectDefectComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.DefaultEditDocumentNameComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname.EditDocumentNameComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.DefaultGoodsReturnEditPositionComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition.GoodsReturnEditPositionComponent

// Builds the child components opened from the bottom sheet and routes their
// results back to the positions screen, including the document name editing flow.
internal class DefaultGoodsReturnPositionsComponent(
    componentContext: ComponentContext,
    private val params: GoodsReturnPositionsComponent.Params,
    initialBottomSheetRoute: GoodsReturnPositionsComponent.BottomSheetRoute?,
    private val onOutput: (GoodsReturnPositionsComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    GoodsReturnPositionsComponent.Intent,
    GoodsReturnPositionsComponent.State,
    GoodsReturnPositionsComponent.Effect,
    GoodsReturnPositionsComponent.Route,
>(GoodsReturnPositionsComponent.State(), componentContext.flowLifecycle()),
    GoodsReturnPositionsComponent {

    /**
     * Resolved from the global Koin container when the component is built, so a GoodsReturnUseCase
     * binding must already be registered.
     */
    private val useCase = KoinPlatform.getKoin().get<GoodsReturnUseCase>()

    /**
     * Controls the single bottom sheet slot; every child closes itself by calling dismiss on this
     * navigation rather than on its own.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // Set while a rename request is running; further input from the sheet is ignored.
    private var activeEditNameComponent: EditDocumentNameComponent? = null

    /**
     * documentId is read from state once, when the child is created, so the child keeps that id
     * even if the state changes while the sheet is open.
     */
    private fun createEditPositionComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.EditPosition,
    ): GoodsReturnEditPositionComponent = DefaultGoodsReturnEditPositionComponent(
        componentContext = componentContext,
        documentId = state.value.documentId,
        position = config.position,
        editMode = config.mode,
        initialQuantity = config.initialQuantity,
        onOutput = { route ->
            when (route) {
                GoodsReturnEditPositionComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }
                // Dismiss comes before the refresh, so the sheet closes without waiting for the
                // reload.
                GoodsReturnEditPositionComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    refreshDocument()
                }
            }
        },
    )

    private fun createCisComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Cis,
    ): GoodsReturnCisComponent = DefaultGoodsReturnCisComponent(
        componentContext = componentContext,
        documentId = state.value.documentId,
        position = config.position,
        initialBarcode = config.initialBarcode,
        onOutput = { route ->
            when (route) {
                GoodsReturnCisComponent.Route.Close -> {
                    bottomSheetNavigation.dismiss()
                }
                GoodsReturnCisComponent.Route.Completed -> {
                    bottomSheetNavigation.dismiss()
                    refreshDocument()
                }
                // Forwarded to the parent without dismissing, so the CIS sheet stays in the slot
                // while the scanner is shown.
                GoodsReturnCisComponent.Route.ShowScanner -> {
                    route(GoodsReturnPositionsComponent.Route.ShowScanner)
                }
                is GoodsReturnCisComponent.Route.SwitchToBarcode -> {
                    bottomSheetNavigation.dismiss()
                    // Both calls run in one coroutine, so refreshDocument runs only after
                    // setPositionBarcode returns and is skipped if that call throws.
                    launchMutating {
                        useCase.setPositionBarcode(
                            documentId = state.value.documentId,
                            lineId = route.position.id,
                            productId = route.position.productId,
                            barcode = route.barcode,
                        )
                        refreshDocument()
                    }
                }
            }
        },
    )

    /**
     * The child reports only Close or Applied, and only Applied triggers a reload of the document.
     */
    private fun createSelectDefectComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.SelectDefect,
    ): GoodsReturnSelectDefectComponent = DefaultGoodsReturnSelectDefectComponent(
        componentContext = componentContext,
        documentId = state.value.documentId,
        position = config.position,
        onOutput = { route ->
            when (route) {
                GoodsReturnSelectDefectComponent.Route.Close -> {
                    bottomSheetNavigation.dismiss()
                }
                GoodsReturnSelectDefectComponent.Route.Applied -> {
                    bottomSheetNavigation.dismiss()
                    refreshDocument()
                }
            }
        },
    )

    private fun createEditNameComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.EditName,
    ): EditDocumentNameComponent {
        // lateinit lets the onOutput lambda refer to the component it is being passed to, which
        // the identity checks below need.
        lateinit var component: EditDocumentNameComponent
        component = DefaultEditDocumentNameComponent(
            componentContext = componentContext,
            initialName = config.name,
            onOutput = { route ->
                when (route) {
                    EditDocumentNameComponent.Route.Back -> {
                        // Back is ignored while any rename request is running, so the sheet cannot
                        // be closed until that request completes.
                        if (activeEditNameComponent == null) {
                            bottomSheetNavigation.dismiss()
                        }
                    }
                    is EditDocumentNameComponent.Route.Confirm -> {
                        // A second Confirm, for example after a double tap, is dropped while the
                        // first request is still running.
                        if (activeEditNameComponent == null) {
                            activeEditNameComponent = component
                            // The current due date is sent along with the new name, and it is null
                            // when no document is loaded in state.
                            updateDocument(
                                name = route.name,
                                dueDate = state.value.document?.dueDateTime?.date,
                                onSuccess = {
                                    if (activeEditNameComponent === component) {
                                        bottomSheetNavigation.dismiss()
                                    }
                                },
                            ).invokeOnCompletion {
                                // A completion handler can run on whichever thread completes the
                                // job, so the flag is reset in a new coroutine in this scope
                                // instead of directly in the handler. The reset also runs after a
                                // failure, which leaves the sheet open and lets the user confirm
                                // again.
                                launch {
                                    // The identity check makes sure that only the component which
                                    // started the request clears the flag. Until this runs, a
                                    // newly opened rename sheet ignores all of its input.
                                    if (activeEditNameComponent === component) {
                                        activeEditNameComponent = null
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
        return component
    }

    /**
     * Handles output from the sort sheet. The sheet is dismissed in both branches.
     */
    private fun MgkSortComponent.Route.handle() = when (this) {
        MgkSortComponent.Route.Back -> {
            bottomSheetNavigation.dismiss()
        }
        is MgkSortComponent.Route.BackWithResult -> {
            (sortType as? GoodsReturnPositionSortField)?.let { field ->
                applySortResult(field = field, order = orderType)
            }
            bottomSheetNavigation.dismiss()
        }
    }
}
