/*
 * Renders the screens of the expiration-dates root navigation by mapping each created child to its
 * content composable. A single object holds one lambda that reads the child's instance, checks its
 * type and passes that child's component to the matching screen. Both the product-expiry scanner
 * and the marking-check scanner children render with the same ScannerContent and differ only in
 * the component they supply.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterContent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.ExpirationDateProductInfoContent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListContent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.root.MarkingCheckRootContent
import ru.x5.una.kmp.features.products.movements.presentation.MovementListContent
import ru.x5.una.kmp.features.scanner.presentation.components.ScannerContent

/**
 * Синглтон для хранения лямбды рендеринга каждой ветки навигации.
 */
internal object ComposableSingletons {

    /**
     * Being a val in an object, every caller receives the same lambda instance instead of a new
     * one per use. A new Child type needs its own branch here to be shown on screen.
     */
    val lambda: @Composable (Child.Created<*, ExpirationDatesRootComponent.Child>) -> Unit =
        { created ->
            when (val child = created.instance) {
                is ExpirationDatesRootComponent.Child.ExpirationDatesProductList ->
                    ExpirationDateProductListContent(component = child.component)

                is ExpirationDatesRootComponent.Child.ExpirationDatesFilter ->
                    ExpirationDateFilterContent(component = child.component)

                is ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo ->
                    ExpirationDateProductInfoContent(component = child.component)

                is ExpirationDatesRootComponent.Child.MovementList ->
                    MovementListContent(component = child.component)

                is ExpirationDatesRootComponent.Child.ExpirationDatesScanner ->
                    ScannerContent(component = child.component)

                is ExpirationDatesRootComponent.Child.MarkingCheck ->
                    MarkingCheckRootContent(component = child.component)

                is ExpirationDatesRootComponent.Child.MarkingCheckScanner ->
                    ScannerContent(component = child.component)
            }
        }
}
