/*
 * Declares the contract for a root navigation component that publishes a stack of child screens
 * and handles back navigation. Each child wraps one of three screen components: product, scan or
 * scanner.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product.ProductComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.scan.ScanComponent

@Deprecated("")
interface MarkingCheckProductRootComponent : BackHandlerOwner {

    /**
     * The configuration type is star-projected, so callers can read and render children but cannot
     * see or create configurations.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Because Child is sealed, a `when` over it can be exhaustive without an else branch, so
     * adding a subclass forces the content composable to handle it.
     */
    sealed class Child {

        data class Product(
            val component: ProductComponent,
        ) : Child()

        data class Scan(
            val component: ScanComponent,
        ) : Child()

        data class Scanner(
            val component: ScannerComponent,
        ) : Child()
    }
}
