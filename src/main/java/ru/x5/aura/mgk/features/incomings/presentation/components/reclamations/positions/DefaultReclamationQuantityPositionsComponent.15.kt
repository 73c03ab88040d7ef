/*
 * Drives a screen listing the positions of one reclamation pallet, built on the shared base screen
 * component with a state seeded from the given reclamation and pallet. All pop-ups go through one
 * bottom-sheet slot, and the serializable config pushed into it decides which child is built: sort
 * picker, tobacco stamp deletion, alcohol stamp addition, quantity count or marked-position scan.
 * Each child reports back through an onRoute callback, and this component answers by dismissing
 * the sheet, posting an intent such as UpdateSort or GetPositions, routing to a scanner or
 * reloading the positions. The marked-position path refetches one position, applies it with a
 * message and then refreshes the list, with loading shown around the work.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation.GetReclamationPalletPositionUseCase
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.DefaultIncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.DefaultReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.SortType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.AddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.DefaultAddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DefaultDeleteTobaccoStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DeleteTobaccoStampComponent

/**
 * The reclamation and pallet passed in become part of the initial state; later code reads them
 * back from state.value rather than from these constructor fields.
 */
class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
    private val getReclamationPositionsUseCase: GetReclamationPositionsUseCase,
    private val getReclamationPalletPositionUseCase: GetReclamationPalletPositionUseCase,
    private val updateReclamationPositionQuantityUseCase: UpdateReclamationPositionQuantityUseCase,
    private val getIncomingPositionUseCase: GetIncomingPositionUseCase,
    private val searchEncodingUseCase: SearchEncodingUseCase,
    private val reclamation: ReclamationShort,
    private val pallet: ReclamationPalletShort,
    private val printManager: PrintManager,
    private val errorHandler: ErrorHandler,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initState = createInitialState(
        reclamation = reclamation,
        pallet = pallet,
    )
), ReclamationQuantityPositionsComponent {

    /**
     * Tagged with the companion TAG, so every message from this instance carries the same tag.
     */
    private val logger = Logger.withTag(TAG)



    /**
     * Builds the quantity sheet; getIncomingPositionUseCase is handed over as the child's
     * getGoodsPhotoUseCase, and the shared error handler is passed down as well.
     */
    private fun createQuantityPositionCountBottomSheetComponent(
        componentContext: ComponentContext,
        reclamationId: ReclamationId,
        palletId: ReclamationPalletId,
        goods: Goods,
        position: ReclamationPalletPosition,
    ): QuantityPositionCountBottomSheetComponent = QuantityPositionCountBottomSheetComponent(
        componentContext = componentContext,
        getGoodsPhotoUseCase = getIncomingPositionUseCase,
        searchEncodingUseCase = searchEncodingUseCase,
        reclamationId = reclamationId,
        palletId = palletId,
        goods = goods,
        position = position,
        errorHandler = errorHandler,
        onRoute = { route ->
            when (route) {
                // A plain back closes the sheet without reloading, so the list keeps its current
                // values.
                QuantityPositionCountBottomSheetComponent.Route.Back -> bottomSheetNavigation.dismiss()
                // On success the sheet is closed first and the positions are reloaded afterwards,
                // so the list shows the quantity the sheet just saved.
                QuantityPositionCountBottomSheetComponent.Route.BackWithSuccess -> {
                    bottomSheetNavigation.dismiss()
                    updateReclamationPositions()
                }
            }
        },
    )

    /**
     * Slot navigation holds at most one config at a time, so opening any sheet replaces whichever
     * one is showing.
     */
    @OptIn(ExperimentalDecomposeApi::class)
    private val bottomSheetNavigation: SlotNavigation<BottomSheetConfig> = SlotNavigation()

    @OptIn(ExperimentalDecomposeApi::class)
    override val bottomSheetSlot: Value<ChildSlot<BottomSheetConfig, ReclamationQuantityPositionsComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            childFactory = ::bottomSheet,
        )

    /**
     * Child factory for the slot: it maps each config type to its bottom-sheet child, each wired
     * with its own onRoute callback.
     */
    private fun bottomSheet(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): ReclamationQuantityPositionsComponent.BottomSheet =
        when (config) {
            is BottomSheetConfig.Sort -> ReclamationQuantityPositionsComponent.BottomSheet.Sort(
                component = DefaultIncomingsSortComponent(
                    componentContext = componentContext,
                    sortType = config.sortType,
                    orderType = config.orderType,
                    onRoute = { route ->
                        when (route) {
                            // Cancelling the sort sheet only closes it; the current sort stays as
                            // it was.
                            IncomingsSortComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is IncomingsSortComponent.Route.BackWithResult -> {
                                // The sheet is dismissed before the new sort is posted, so the
                                // list reloads with no sheet on screen.
                                bottomSheetNavigation.dismiss()
                                // The sort sheet is expected to return this screen's SortType; if
                                // it returns any other type, this cast throws ClassCastException.
                                val type = route.sortType as SortType
                                val orderType = route.orderType
                                // The chosen sort is not applied here; it goes through the intent
                                // pipeline like any other user action.
                                postIntent(Intent.UpdateSort(type, orderType))
                            }
                        }
                    },
                )
            )

            is BottomSheetConfig.DeleteTobaccoStamp -> ReclamationQuantityPositionsComponent.BottomSheet.DeleteTobaccoStamp(
                DefaultDeleteTobaccoStampComponent(
                    componentContext = componentContext,
                    reclamation = config.reclamation,
                    pallet = config.pallet,
                    position = config.position,
                    onRoute = { route ->
                        when (route) {
                            is DeleteTobaccoStampComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is DeleteTobaccoStampComponent.Route.ShowScanner -> this.route(Route.ShowScannerFromDeleteStamp)
                            is DeleteTobaccoStampComponent.Route.Success -> postIntent(Intent.GetPositions)
                        }
                    }
                )
            )

            is BottomSheetConfig.AddExciseAlcohol -> ReclamationQuantityPositionsComponent.BottomSheet.AddExciseAlcohol(
                DefaultAddExciseAlcoholStampComponent(
                    componentContext = componentContext,
                    reclamation = config.reclamation,
                    pallet = config.pallet,
                    position = config.position,
                    onRoute = { route ->
                        when (route) {
                            is AddExciseAlcoholStampComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            is AddExciseAlcoholStampComponent.Route.ShowScanner -> this.route(Route.ShowScannerFromAddAlcoholStamp)
                            is AddExciseAlcoholStampComponent.Route.Success -> postIntent(Intent.GetPositions)
                        }
                    }
                )
            )

            is BottomSheetConfig.QuantityPositionCount -> ReclamationQuantityPositionsComponent.BottomSheet.QuantityPositionCount(
                createQuantityPositionCountBottomSheetComponent(
                    componentContext = componentContext,
                    reclamationId = config.reclamationId,
                    palletId = config.palletId,
                    goods = config.goods,
                    position = config.position,
                )
            )

            is BottomSheetConfig.MarkedPositionScan -> ReclamationQuantityPositionsComponent.BottomSheet.MarkedPositionScan(
                DefaultReclamationMarkedPositionScanBottomSheetComponent(
                    componentContext = componentContext,
                    reclamationId = state.value.reclamation.id,
                    palletId = state.value.pallet.id,
                    position = config.position,
                    initialScannedBarcode = config.initialScannedBarcode,
                    initialMessage = config.initialMessage,
                    onRoute = ::onMarkedPositionScanRoute
                )
            )
        }

    /**
     * Fetches a fresh copy of the position from the server, hands it to
     * handleOpenPositionUpdateWithMessage together with the message, and then reloads the whole
     * list. Any failure is logged and reported through onException instead of being thrown to the
     * caller.
     */
    private suspend fun handleOpenMarkedPositionQuantityInput(
        position: ReclamationPalletPosition,
        message: String,
    ) {
        // Loading is shown before any network call and is hidden at the end, after both the
        // success path and the failure path.
        showLoading()
        // Wrapping the block in a Result lets the success path and the failure path both fall
        // through to the single hideLoading call at the end.
        val result = try {
            // The ids come from the current state, not from the position argument, so the request
            // always targets the reclamation and pallet shown on this screen.
            val reclamationShort = state.value.reclamation
            val palletShort = state.value.pallet
            // Only position.id is used from the argument; the copy returned by the server is what
            // gets applied.
            val updatedPosition = getReclamationPalletPositionUseCase(
                reclamationId = reclamationShort.id,
                palletId = palletShort.id,
                positionId = position.id,
            )
            // The refreshed position is handled first, and the list is reloaded only after that,
            // so the refresh also picks up whatever this step changed.
            handleOpenPositionUpdateWithMessage(updatedPosition, message)
            refreshPositionsInternal()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Logged here on the global logger with an empty message, and again later in onFailure
            // with the component's tag.
            Logger.e("", throwable)
            // A cancellation is only rethrown when the coroutine itself was cancelled
            if (throwable is CancellationException) {
                // ensureActive throws only when this coroutine's own job is cancelled; in that
                // case the exception leaves the function and hideLoading is not reached. A
                // CancellationException raised inside the use case while the job is still active
                // is kept as an ordinary failure.
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        // Only Exception subclasses are passed to onException; any other Throwable, such as an
        // Error, is logged and nothing more.
        result.onFailure { exception ->
            logger.e("handleOpenMarkedPositionQuantityInput error", exception)
            (exception as? Exception)?.let { onException(it) }
        }
        hideLoading()
    }

    /**
     * Every config is saved with the slot, so each field it holds, including the full position
     * objects, must be serializable too.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        /**
         * Carries the current sort and order, so the picker opens with them already selected.
         */
        @Serializable
        data class Sort(val sortType: SortType, val orderType: OrderType) :
            BottomSheetConfig

        /**
         * Holds the whole reclamation, pallet and position, because the delete-stamp child is
         * built from these objects rather than from ids.
         */
        @Serializable
        data class DeleteTobaccoStamp(
            val reclamation: ReclamationShort,
            val pallet: ReclamationPalletShort,
            val position: ReclamationPalletPosition,
        ) : BottomSheetConfig

        /**
         * Same payload as DeleteTobaccoStamp, passed on to the alcohol stamp child.
         */
        @Serializable
        data class AddExciseAlcohol(
            val reclamation: ReclamationShort,
            val pallet: ReclamationPalletShort,
            val position: ReclamationPalletPosition,
        ) : BottomSheetConfig

        /**
         * Unlike the stamp configs, this one carries only ids plus the goods and the position,
         * which is what the quantity sheet takes.
         */
        @Serializable
        data class QuantityPositionCount(
            val reclamationId: ReclamationId,
            val palletId: ReclamationPalletId,
            val goods: Goods,
            val position: ReclamationPalletPosition,
        ) : BottomSheetConfig

        /**
         * Both initial values default to null, so the scan sheet can be opened with just a
         * position; the reclamation and pallet ids are read from the state when the child is
         * built.
         */
        @Serializable
        data class MarkedPositionScan(
            val position: ReclamationPalletPosition,
            val initialScannedBarcode: String? = null,
            val initialMessage: String? = null,
        ) : BottomSheetConfig
    }

    /**
     * Holds the log tag and the state factory, which the superclass constructor call needs before
     * the instance exists.
     */
    private companion object {

        /**
         * The tag value does not match the class name; log searches must use this string.
         */
        private const val TAG = "DefaultReclamationPositionsComponent"

        /**
         * Builds the first screen state: no items, not loading, no marks, sorted by NAME in ASC
         * order. Pallet number, total quantity and print fields are copied from the pallet, while
         * the positions themselves arrive only after the first load.
         */
        fun createInitialState(
            reclamation: ReclamationShort,
            pallet: ReclamationPalletShort,
        ): State = State(
            palletId = pallet.id,
            reclamationNumber = reclamation.reclamationNumber,
            palletIdx = pallet.palletIdx,
            totalPalletQuantity = pallet.quantity,
            printAvailable = pallet.printAvailable,
            printStatus = pallet.printStatus,
            items = emptyList(),
            loading = false,
            reclamation = reclamation,
            pallet = pallet,
            marks = null,
            sortType = SortType.NAME,
            orderType = OrderType.ASC,
        )
    }
}
