/*
 * Runs the layout process as a stack of screens that starts on the layout screen. It pushes
 * filter, scanner, layout selection, price-tag printing, photo viewer and category selector
 * screens in answer to routes that child screens emit. A child that returns data first pops
 * itself, then posts an intent to the screen now on top, which it finds through the active-child
 * getters. Back from a child goes through onBackClicked, which pops the stack and calls the
 * parent's onBack only when nothing can be popped.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.LayoutMapperFromUi
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__scan_product_barcode_or_mark
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.Koin
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.DefaultCategoriesSelectorComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.DefaultUnaMigrationLayoutFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.UnaMigrationLayoutFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.DefaultUnaMigrationLayoutComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent

/**
 * onBack is the exit from the whole process and is reached only when the stack holds a single
 * entry.
 */
internal class DefaultUnaMigrationLayoutRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : UnaMigrationLayoutRootComponent, ComponentContext by componentContext {

    /**
     * All child callbacks change the stack through this one navigation, so every push and pop goes
     * through here.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * A Koin scope created for this component and exposed through the interface.
     */
    override val scope: Scope = createScope()

    /**
     * The serializer lets the stack of configs be saved and restored, and handleBackButton makes
     * the system back button pop the stack. Each config is turned into a component and wrapped in
     * the matching Child subtype. The when is exhaustive over the sealed Config, so a new config
     * needs a branch here.
     */
    override val childStack = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Layout,
        handleBackButton = true,
        childFactory = { config, componentContext ->
            when (config) {
                is Config.Layout -> layoutComponent(componentContext).let(UnaMigrationLayoutRootComponent.Child::Layout)

                is Config.Filter -> filterComponent(config, componentContext).let(UnaMigrationLayoutRootComponent.Child::Filter)

                is Config.Scanner -> scannerComponent(config, componentContext).let(UnaMigrationLayoutRootComponent.Child::Scanner)

                is Config.LayoutSelection -> layoutSelectionComponent(config, componentContext).let(UnaMigrationLayoutRootComponent.Child::LayoutSelection)

                is Config.PrintPriceTag -> printPriceTagRootComponent(componentContext, config).let(UnaMigrationLayoutRootComponent.Child::PrintPriceTag)

                is Config.PhotoViewer -> photoViewerComponent(config, componentContext).let(UnaMigrationLayoutRootComponent.Child::PhotoViewer)

                is Config.CategoriesSelector -> categoriesSelectorComponent(config, componentContext).let(UnaMigrationLayoutRootComponent.Child::CategoriesSelector)
            }
        },
    )


    /**
     * Each layout route maps to a single push, except Back, which pops and leaves the process when
     * the layout screen is alone on the stack.
     */
    private fun layoutComponent(componentContext: ComponentContext): DefaultUnaMigrationLayoutComponent {
        return DefaultUnaMigrationLayoutComponent(
            componentContext = componentContext,
            onRoute = {
                when (it) {
                    is UnaMigrationLayoutComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is UnaMigrationLayoutComponent.Route.Filter -> {
                        // pushNew adds the config only if it is not already on top, so a repeated
                        // route does not stack a second copy of the same screen.
                        navigation.pushNew(
                            Config.Filter(
                                initialCategories = it.categories
                            )
                        )
                    }

                    is UnaMigrationLayoutComponent.Route.Gallery -> {
                        // currentPosition becomes the index of the photo the viewer opens on.
                        navigation.pushNew(
                            Config.PhotoViewer(
                                photos = it.photos,
                                index = it.currentPosition
                            )
                        )
                    }

                    is UnaMigrationLayoutComponent.Route.OpenLayoutSettings -> {
                        // The selection is opened for price tags with print settings turned off,
                        // which is why its PrintSettings route is ignored below.
                        navigation.pushNew(
                            Config.LayoutSelection(
                                params = LayoutsSelectionParams(UiLayoutTarget.PriceTag, isPrintSettingsAvailable = false)
                            )
                        )
                    }

                    is UnaMigrationLayoutComponent.Route.Print -> {
                        // The price tags from the layout screen are wrapped in params for the
                        // printing flow.
                        navigation.pushNew(
                            Config.PrintPriceTag(
                                params = PrintPriceTagParams(
                                    priceTags = it.priceTags
                                )
                            )
                        )
                    }

                    is UnaMigrationLayoutComponent.Route.Scan -> {
                        // The no-argument Scanner config takes its default settings, defined on
                        // the config class.
                        navigation.pushNew(
                            Config.Scanner()
                        )
                    }
                }
            })
    }

    /**
     * The filter screen starts from the category ids handed over by the layout screen. It can open
     * a category selector on top of itself, or return a result to the layout screen.
     */
    private fun filterComponent(config: Config.Filter, componentContext: ComponentContext): DefaultUnaMigrationLayoutFilterComponent {
        return DefaultUnaMigrationLayoutFilterComponent(componentContext, initialCategories = config.initialCategories, onRoute = {
            when (it) {
                is UnaMigrationLayoutFilterComponent.Route.Back -> {
                    // Back from the filter pops it without sending any filter to the layout
                    // screen.
                    onBackClicked()
                }

                is UnaMigrationLayoutFilterComponent.Route.OpenCategorySelectorDialog -> {
                    // The selector opens with the filter's current category ids preselected.
                    navigation.pushNew(
                        Config.CategoriesSelector(
                            ids = it.categories
                        )
                    )
                }

                is UnaMigrationLayoutFilterComponent.Route.Result -> {
                    // Hand the filter result back to the layout screen once it is on top again
                    navigation.pop { _ ->
                        layoutActiveComponent?.postIntent(UnaMigrationLayoutComponent.Intent.ApplyFilter(it.layoutFilters.categories.map { category -> category.id }))
                    }
                }
            }
        })
    }

    /**
     * The scanner's back leaves it without a result. On a result, only the first of the scanned
     * values is passed on to the layout screen.
     */
    private fun scannerComponent(config: Config.Scanner, componentContext: ComponentContext): DefaultScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            settings = config.settings,
            onBack = { onBackClicked() },
            onResult = { values ->
                navigation.pop {
                    // The intent is posted inside the pop callback because the callback runs after
                    // the stack has changed. By then layoutActiveComponent finds the layout screen
                    // on top, while during the scanner's turn the getter would return null and the
                    // value would be lost.
                    layoutActiveComponent?.postIntent(UnaMigrationLayoutComponent.Intent.ScanResult(values.first()))
                }

            })
    }

    /**
     * The selected layout is mapped from its UI model with LayoutMapperFromUi before the layout
     * screen receives it.
     */
    private fun layoutSelectionComponent(config: Config.LayoutSelection, componentContext: ComponentContext) = DefaultLayoutSelectionComponent(
        componentContext = componentContext, onRoute = {
            when (it) {
                LayoutSelectionComponent.Route.Back -> onBackClicked()
                // Print settings are never offered here, so this route does nothing.
                LayoutSelectionComponent.Route.PrintSettings -> Unit
            }
        }, params = config.params, onResult = { result ->
            navigation.pop {
                layoutActiveComponent?.postIntent(UnaMigrationLayoutComponent.Intent.SelectedLayout(LayoutMapperFromUi(result)))
            }

        })

    /**
     * The printing flow starts directly on its price-tag screen. A print result just pops back and
     * sends nothing to the layout screen.
     */
    private fun printPriceTagRootComponent(componentContext: ComponentContext, config: Config.PrintPriceTag) = DefaultPrintPriceTagRootComponent(
        componentContext = componentContext,
        initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(params = config.params),
        onPrintResult = {
            navigation.pop()
        }, onBack = { onBackClicked() })

    /**
     * The viewer shows the photos from the config, starting at the given index. Its only route is
     * Back.
     */
    private fun photoViewerComponent(config: Config.PhotoViewer, componentContext: ComponentContext) = DefaultPhotoViewerComponent(
        componentContext = componentContext, photos = config.photos, index = config.index, onRoute = {
            when (it) {
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        })


    /**
     * Multiple categories may be chosen. The selected ids go back to the filter screen, not to the
     * layout screen.
     */
    private fun categoriesSelectorComponent(config: Config.CategoriesSelector, componentContext: ComponentContext) =
        DefaultCategoriesSelectorComponent(componentContext = componentContext, onRoute = {
            when (it) {
                is CategoriesSelectorComponent.Route.Back -> onBackClicked()
                is CategoriesSelectorComponent.Route.BackWithResult -> {
                    // Hand the selected categories back to the filter screen once it is on top again
                    navigation.pop { _ ->
                        filtersComponent?.postIntent(UnaMigrationLayoutFilterComponent.Intent.CategoriesSelected(it.selectedCategories))
                    }
                }
            }
        }, selectedCategoryIds = config.ids, categoriesRange = emptyList(), isMultiChoice = true)


    /**
     * A Decompose pop never removes the last entry and reports false instead. For example,
     * [Layout, Filter] pops to [Layout], but [Layout] stays as it is and onBack is called.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * Uses the Koin instance from the interface's default getKoin, naming that supertype
     * explicitly.
     */
    override fun getKoin(): Koin {
        return super<UnaMigrationLayoutRootComponent>.getKoin()
    }

    /**
     * Each read checks the current top of the stack and gives null when any other screen is
     * active.
     */
    val layoutActiveComponent: UnaMigrationLayoutComponent? get() = childStack.active.instance.let { (it as? UnaMigrationLayoutRootComponent.Child.Layout)?.component }

    /**
     * Used to deliver selected categories back to the filter screen after the selector is popped.
     */
    val filtersComponent: UnaMigrationLayoutFilterComponent? get() = childStack.active.instance.let { (it as? UnaMigrationLayoutRootComponent.Child.Filter)?.component }


    /**
     * The configs are data classes or objects, so pushNew can tell by equality whether a config is
     * already on top. They are serializable so the stack can be saved.
     */
    @Serializable
    sealed class Config {
        @Serializable
        data object Layout : Config()

        @Serializable
        data class Filter(val initialCategories: List<Int>) : Config()

        /**
         * The default settings are built when the config is created. runBlocking waits for the
         * localized text of the manual-entry button, and multi-scan is turned on.
         */
        @Serializable
        data class Scanner(val settings: ScannerSettings = ScannerSettings(manualEnterButtonText = runBlocking { getString(Res.string.processes_layout__scan_product_barcode_or_mark) }, isMultiScan = true), ) : Config()

        /**
         * index is the position in photos of the image shown first.
         */
        @Serializable
        data class PhotoViewer(val photos: List<String>, val index: Int) : Config()

        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config()

        @Serializable
        data class LayoutSelection(val params: LayoutsSelectionParams) : Config()

        /**
         * ids are the category ids preselected in the selector.
         */
        @Serializable
        data class CategoriesSelector(val ids: List<Int>) : Config()
    }
}
