/*
 * Draws whichever child screen the request-mark root currently holds, by matching the created
 * child's type to its Compose content. Five children are drawn through extension functions
 * imported under aliases, because each of those packages exposes a function named Content. The
 * scanner and print settings children instead pass their component as an argument to a shared
 * content function.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.Content as MerchandiseGroupSelectorComponentContent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.Content as RequestMarkCreationComponentContent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.Content as RequestMarkFilterComponentContent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.Content as RequestMarkListComponentContent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.Content as RequestMarkTypeSelectorComponentContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

/**
 * Takes the created child as it comes from the root's navigation, so the star projection accepts
 * any configuration type.
 */
@Composable
fun RequestMarkRootChildContent(created: Child.Created<*, RequestMarkRootComponent.Child>) {
    // Only the child instance is read; the configuration is not used, and each branch hands the
    // child's component to its content.
    when (val child = created.instance) {
        is RequestMarkRootComponent.Child.List ->
            child.component.RequestMarkListComponentContent()

        is RequestMarkRootComponent.Child.Filter ->
            child.component.RequestMarkFilterComponentContent()

        is RequestMarkRootComponent.Child.GroupSelector ->
            child.component.MerchandiseGroupSelectorComponentContent()

        is RequestMarkRootComponent.Child.TypeSelector ->
            child.component.RequestMarkTypeSelectorComponentContent()

        is RequestMarkRootComponent.Child.Creation ->
            child.component.RequestMarkCreationComponentContent()

        is RequestMarkRootComponent.Child.Scanner ->
            ScannerContent(child.component)

        is RequestMarkRootComponent.Child.PrintSettings ->
            PrintSettingsRootContent(child.component)
    }
}
