/*
 * Declares a deprecated acceptance root component that gets its repositories, services, store and
 * pagination factories, root dispatcher store and dispatcher through the constructor. It acts as a
 * ComponentContext by handing that whole interface to the supplied root context. A private sealed
 * set of serializable configurations models the screen destinations, each holding the ids or
 * screen data it needs.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanAddScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData

/**
 * The deprecation message is empty, so callers still compile but get a warning with no hint of a
 * replacement.
 */
@Deprecated("")
internal class UnaMigrationDefaultAcceptanceRootComponent(
    private val settingsRepository: SettingsRepository,
    private val repository: CheckingRepository,
    private val preferencesRepository: PreferencesRepository,
    private val arrivalService: ArrivalService,
    private val markedProductService: MarkedProductService,
    private val palletService: PalletService,
    private val productService: ProductService,
    private val positionService: PositionService,
    private val orderRepository: OrderRepository,
    private val taskManagerRepository: TaskManagerRepository,
    private val messageBufferRepository: MessageBufferRepository,
    private val rootComponentContext: ComponentContext,
    private val storeFactory: StoreFactory,
    private val paginationFactory: PaginationFactory,
    printersRepository: PrintersRepository,
    private val rootDispatcherStore: RootDispatcherStore,
    private val dispatcher: Dispatcher,
    private val svtRepository: SvtRepository,
) : UnaMigrationAcceptanceRootComponent, ComponentContext by rootComponentContext {
    // Serializable navigation configurations of the acceptance screens.
    @Serializable
    private sealed interface Config {
        /**
         * As a data class, two configurations with the same id are equal.
         */
        @Serializable
        data class OrderDetails(val id: Long) : Config

        /**
         * MarkedProductScanAddScreenData must itself be serializable, or this configuration cannot
         * be generated.
         */
        @Serializable
        data class MarkedProductScanAdd(val screenData: MarkedProductScanAddScreenData) : Config

        @Serializable
        data class MarkedProductScanControlCises(val data: MarkedProductScanControlCisesScreenData) :
            Config

        /**
         * This is a plain class, not a data class, so equality is by reference: two instances with
         * the same arrivalId and palletId are not equal.
         */
        @Serializable
        class PalletPositions(
            val arrivalId: Long,
            val palletId: Long,
        ) : Config
    }

}
