/*
 * Declares the contract for the root of a layout process: an observable Decompose child stack and
 * a back action. Each entry of the stack is wrapped in a Child subtype per screen kind, so the UI
 * can switch on the active screen and reach its component. The interface extends
 * KoinScopeComponent, so implementations carry a Koin scope for resolving their dependencies.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import org.koin.core.component.KoinScopeComponent

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.UnaMigrationLayoutFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent

/**
 * The deprecation has an empty message, so the compiler warns at each use without naming a
 * replacement.
 */
@Deprecated("")
public interface UnaMigrationLayoutRootComponent : KoinScopeComponent {
    /**
     * Value lets observers subscribe to stack changes. The configuration type is a star
     * projection, so callers work only with Child instances.
     */
    public val childStack: Value<ChildStack<*, Child>>

    /**
     * Navigation back request for the root. The result of a pop depends on the implementation.
     */
    public fun onBackClicked()

    /**
     * Sealed, so a when over Child can be exhaustive across its seven screen kinds, and each kind
     * exposes its own component type.
     */
    public sealed class Child {
        public class Layout(public val component: UnaMigrationLayoutComponent) : Child()

        public class LayoutSelection(public val component: LayoutSelectionComponent) : Child()

        public class Filter(public val component: UnaMigrationLayoutFilterComponent) : Child()

        public class Scanner(public val component: ScannerComponent) : Child()

        public class CategoriesSelector(public val component: CategoriesSelectorComponent) : Child()

        public class PrintPriceTag(public val component: PrintPriceTagRootComponent) : Child()

        public class PhotoViewer(public val component: PhotoViewerComponent) : Child()
    }
}
