/*
 * Renders the quality flow by handing the root's child stack to Decompose's Children, which shows
 * the active entry and dispatches on its Child type to that screen's Content composable. Each
 * imported Content comes from a different screen package and is chosen by its receiver or argument
 * type.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.QualityRootComponent.Child
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.details.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.invoiceProductList.Content
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.section.Content

@Composable
internal fun QualityRootComponent.Content() {
    // Children observes childStack, so each push or pop recomposes this call with the new active
    // instance.
    Children(
        stack = childStack,
        content = { stack ->
            when (val child = stack.instance) {
                is Child.Details -> child.component.Content()
                is Child.DetailsEdit -> child.component.Content()
                is Child.Sections -> Content(child.component)
                is Child.InvoiceProductList -> child.component.Content()
                is Child.CreateDefect -> child.component.Content()
            }
        },
    )
}
