/*
 * Declares the contract of the expiration-date root: an observable stack of child screens,
 * callbacks for results coming back from nested flows, and back handling through BackHandlerOwner.
 * Each Child variant wraps one concrete component, so the UI picks what to render by the variant's
 * type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootComponent

@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING,
)
interface ExpirationDatesRootComponent : BackHandlerOwner {

    /**
     * The UI observes this value; the star projection hides the configuration type, so consumers
     * see only Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onMarkdownResult()
    /**
     * position is nullable, so implementations must also accept a write-off result that has no
     * position.
     */
    fun onWriteOffResult(position: Long?, positionHasBeenRemoved: Boolean)
    fun onBackClicked()

    /**
     * Because Child is sealed, rendering code can branch over all children exhaustively.
     */
    sealed class Child {

        class ExpirationDatesProductInfo(
            val component: ExpirationDateProductInfoComponent,
        ) : Child()

        class ExpirationDatesProductList(
            val component: ExpirationDateProductListComponent,
        ) : Child()

        // ExpirationDatesScanner and MarkingCheckScanner wrap the same ScannerComponent type, so
        // only the wrapper class tells the two scanner uses apart.
        class ExpirationDatesScanner(
            val component: ScannerComponent,
        ) : Child()

        class ExpirationDatesFilter(
            val component: ExpirationDateFilterComponent,
        ) : Child()

        class MarkingCheckScanner(
            val component: ScannerComponent,
        ) : Child()

        class MarkingCheck(
            val component: MarkingCheckRootComponent,
        ) : Child()

        class MovementList(
            val component: MovementListComponent,
        ) : Child()
    }
}
