/*
 * Runs the request-mark section as a Decompose child stack whose root is the request list, with
 * filter, creation, scanner, selector and print-settings screens pushed on top of it. child()
 * turns each serializable Config into a child by calling a factory, and the factory wires that
 * child's route callbacks to push or pop the one shared StackNavigation. Results from nested
 * screens do not come back through configs. They reach the list, filter and creation components
 * through stored references, either by postIntent or by their apply methods. Leaving the root,
 * through onBackClicked or the list's Back route, calls onBack.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.merchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkCreator
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.DefaultRequestMarkCreationComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.creation.RequestMarkCreationComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.DefaultRequestMarkFilterComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter.RequestMarkFilterComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.DefaultRequestMarkListComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list.RequestMarkListComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.DefaultRequestMarkTypeSelectorComponent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Стек "Заказ маркировки".
 *
 * Результаты сканирования и выбора передаются в компоненты списка, фильтра
 * и создания после закрытия соответствующего экрана через [navigation.pop].
 */
class DefaultRequestMarkRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : RequestMarkRootComponent, ComponentContext by componentContext {

    /**
     * Every factory's callbacks drive this one navigation, so any push or pop from any child
     * changes the same stack that childStack observes.
     */
    private val navigation = StackNavigation<Config>()

    // Ссылки на дочерние компоненты для передачи им результатов вложенных экранов.
    internal var listComponent: RequestMarkListComponent? = null
    /**
     * Reassigned whenever a filter component is built. It receives results from the group, status
     * and mark-type selectors and from the filter scanner, all of which are pushed above the
     * filter screen.
     */
    internal var filterComponent: RequestMarkFilterComponent? = null
    /**
     * Reassigned whenever a creation component is built. Only the creation scanner writes to it.
     */
    internal var creationComponent: RequestMarkCreationComponent? = null

    /**
     * Configs are serialized with Config.serializer(), so the stack can be saved and restored, and
     * the children are rebuilt through child(). With handleBackButton = true, the system back
     * button pops this stack.
     */
    override val stack: Value<ChildStack<*, RequestMarkRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.RequestMarkList,
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Decompose's pop fails when only one config is left. For example, with just the list on the
     * stack, isSuccess is false and the whole section is left instead.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            // Если вернуться назад внутри стека нельзя — выходим из раздела.
            if (!isSuccess) onBack()
        }
    }

    /**
     * StatusSelector and MarkTypeSelector both produce a TypeSelector child and differ only in the
     * FilterApplyType passed on. The three scanner configs all produce a Scanner child, each wired
     * to a different receiver. The when is exhaustive, so every new Config needs a branch here.
     */
    internal fun child(config: Config, context: ComponentContext): RequestMarkRootComponent.Child = when(config) {
        is Config.RequestMarkList ->
            RequestMarkRootComponent.Child.List(createListComponent(context))

        is Config.Filter ->
            RequestMarkRootComponent.Child.Filter(createFilterComponent(context, config.filter))

        is Config.GroupSelector ->
            RequestMarkRootComponent.Child.GroupSelector(createGroupSelectorComponent(context, config.selectedIds))

        is Config.StatusSelector ->
            RequestMarkRootComponent.Child.TypeSelector(
                createTypeSelectorComponent(
                    context, config.title, config.all, config.selected, FilterApplyType.STATUS
                )
            )

        is Config.MarkTypeSelector ->
            RequestMarkRootComponent.Child.TypeSelector(
                createTypeSelectorComponent(
                    context, config.title, config.all, config.selected, FilterApplyType.MARK_TYPE
                )
            )

        is Config.Creation ->
            RequestMarkRootComponent.Child.Creation(createCreationComponent(context, config.creator))

        is Config.ListScanner ->
            RequestMarkRootComponent.Child.Scanner(createListScannerComponent(context))

        is Config.FilterScanner ->
            RequestMarkRootComponent.Child.Scanner(createFilterScannerComponent(context, config.target))

        is Config.CreationScanner ->
            RequestMarkRootComponent.Child.Scanner(createCreationScannerComponent(context))

        is Config.PrintSettings ->
            RequestMarkRootComponent.Child.PrintSettings(createPrintSettingsComponent(context))
    }

    // region Component factories

    private fun createListComponent(context: ComponentContext): RequestMarkListComponent =
        DefaultRequestMarkListComponent(context) { route ->
            when (route) {
                // The list is the root, so Back leaves the section directly instead of popping.
                RequestMarkListComponent.Route.Back -> onBack()
                // The scanned result returns through createListScannerComponent, not through this
                // callback.
                RequestMarkListComponent.Route.OpenScanner,
                    -> navigation.push(Config.ListScanner)

                is RequestMarkListComponent.Route.OpenFilter ->
                    navigation.push(Config.Filter(route.filter))

                is RequestMarkListComponent.Route.OpenCreation ->
                    navigation.push(Config.Creation(route.creator))

                // The print settings screen can only pop back to the list.
                RequestMarkListComponent.Route.OpenPrintSettings ->
                    navigation.push(Config.PrintSettings)

                is RequestMarkListComponent.Route.OpenGoodsInfo -> {
                    // Переход на карточку товара из этого стека не выполняется.
                }
            }
        }.also { listComponent = it }

    /**
     * The filter screen starts from the filter held in its config, so a restored stack rebuilds it
     * with the same starting values. Its selectors and scanner report back to it through
     * filterComponent.
     */
    private fun createFilterComponent(
        context: ComponentContext,
        filter: RequestMarkFilter,
    ): RequestMarkFilterComponent =
        DefaultRequestMarkFilterComponent(context, filter) { route ->
            when (route) {
                // Plain Back pops without posting anything, so the list keeps its previous filter.
                RequestMarkFilterComponent.Route.Back ->
                    navigation.pop()

                is RequestMarkFilterComponent.Route.OpenScanner ->
                    navigation.push(Config.FilterScanner(route.target))

                is RequestMarkFilterComponent.Route.OpenGroupSelector ->
                    navigation.push(Config.GroupSelector(route.selectedIds))

                is RequestMarkFilterComponent.Route.OpenStatusSelector ->
                    navigation.push(Config.StatusSelector(route.selected, route.all, route.title))

                is RequestMarkFilterComponent.Route.OpenMarkTypeSelector ->
                    navigation.push(Config.MarkTypeSelector(route.selected, route.all, route.title))

                is RequestMarkFilterComponent.Route.ApplyResult -> {
                    // Проталкиваем итоговый фильтр в список через intent и закрываем filter.
                    listComponent?.postIntent(
                        RequestMarkListComponent.Intent.ApplyFilter(route.filter)
                    )
                    // The intent is posted before the pop, while the filter screen is still on
                    // top. Creation and scanner results, by contrast, are sent only in the pop
                    // callback.
                    navigation.pop()
                }
            }
        }.also { filterComponent = it }

    /**
     * The incoming ids become a set, so duplicate ids collapse. On apply, ids and names are built
     * from the same group list, so index i of one matches index i of the other.
     */
    private fun createGroupSelectorComponent(
        context: ComponentContext,
        selectedIds: List<String>,
    ): MerchandiseGroupSelectorComponent =
        merchandiseGroupSelectorComponent(
            componentContext = context,
            initialSelectedIds = selectedIds.toSet(),
            onApply = { groups ->
                filterComponent?.applyGroups(
                    ids = groups.map { it.id },
                    names = groups.map { it.name },
                )
                navigation.pop()
            },
            onBack = { navigation.pop() },
        )

    /**
     * The creator comes from the list's OpenCreation route and is kept in the config for
     * restoration.
     */
    private fun createCreationComponent(
        context: ComponentContext,
        creator: RequestMarkCreator,
    ): RequestMarkCreationComponent =
        DefaultRequestMarkCreationComponent(context, creator) { route ->
            when (route) {
                // Back pops without telling the list anything, so no new request is reported.
                RequestMarkCreationComponent.Route.Back ->
                    navigation.pop()

                RequestMarkCreationComponent.Route.RequestCreated ->
                    navigation.pop {
                        // The list is told only after the creation screen has been popped, so the new
                        // request and its success message appear when the list is visible again.
                        listComponent?.postIntent(RequestMarkListComponent.Intent.RequestCreated)
                    }

                // The parsed code comes back through createCreationScannerComponent and
                // creationComponent.
                RequestMarkCreationComponent.Route.OpenScanner -> {
                    navigation.push(Config.CreationScanner)
                }
            }
        }.also { creationComponent = it }

    /**
     * Any callback from print settings simply pops back to the list.
     */
    private fun createPrintSettingsComponent(context: ComponentContext): PrintSettingsRootComponent =
        DefaultPrintSettingsRootComponent(context) { navigation.pop() }

    /**
     * The scanner is set to multi-scan, but the result callback below uses at most one code. Back
     * pops without posting anything.
     */
    private fun createListScannerComponent(context: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext = context,
            onBack = { navigation.pop() },
            settings = ScannerSettings(isMultiScan = true),
            onResult = { barcodes ->
                navigation.pop {
                    // This runs in the pop callback, after the scanner has been removed, so the
                    // list receives the barcode only once it is back on top. Only the first
                    // barcode is forwarded; an empty list sends nothing.
                    barcodes.firstOrNull()?.let { barcode ->
                        listComponent?.postIntent(RequestMarkListComponent.Intent.BarcodeScanned(barcode.value))
                    }
                }
            },
        )

    /**
     * Back pops without changing either filter field.
     */
    private fun createFilterScannerComponent(
        context: ComponentContext,
        target: RequestMarkFilterComponent.ScannerTarget,
    ): ScannerComponent =
        DefaultScannerComponent(
            componentContext = context,
            onBack = { navigation.pop() },
            settings = ScannerSettings(isMultiScan = true),
            onResult = { barcodes ->
                navigation.pop {
                    // The target is kept in the config, so the scanned barcodes go to the same
                    // filter field that opened this scanner, even after the stack is restored.
                    // Only the first barcode is used.
                    val barcode = barcodes.firstOrNull() ?: return@pop
                    // If no filter component has been stored yet, the scanned code is dropped.
                    filterComponent?.postIntent(
                        when (target) {
                            // A target of PLU fills the PLU field, and MARK fills the mark field.
                            // The when over the enum is exhaustive, so a new target must be mapped
                            // here.
                            RequestMarkFilterComponent.ScannerTarget.PLU ->
                                RequestMarkFilterComponent.Intent.PluBarcodeScanned(barcode.value)
                            RequestMarkFilterComponent.ScannerTarget.MARK ->
                                RequestMarkFilterComponent.Intent.MarkBarcodeScanned(barcode.value)
                        }
                    )
                }
            },
        )

    /**
     * Same pattern as the list scanner, except that the receiver is creationComponent and the
     * intent asks for a parse.
     */
    private fun createCreationScannerComponent(context: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext = context,
            onBack = { navigation.pop() },
            settings = ScannerSettings(isMultiScan = true),
            onResult = { barcodes ->
                navigation.pop {
                    // The first scanned code is parsed as the mark's data matrix.
                    barcodes.firstOrNull()?.let { barcode ->
                        creationComponent?.postIntent(
                            RequestMarkCreationComponent.Intent.ParseDataMatrix(barcode.value)
                        )
                    }
                }
            },
        )

    /**
     * One factory serves both the status selector and the mark-type selector. applyType only
     * decides which filter method receives the chosen list.
     */
    private fun createTypeSelectorComponent(
        context: ComponentContext,
        title: String,
        all: List<ExciseMarkType>,
        selected: List<ExciseMarkType>,
        applyType: FilterApplyType,
    ): RequestMarkTypeSelectorComponent =
        DefaultRequestMarkTypeSelectorComponent(context, title, all, selected) { route ->
            when (route) {
                // Back pops and leaves the filter's current selection unchanged.
                RequestMarkTypeSelectorComponent.Route.Back -> navigation.pop()
                is RequestMarkTypeSelectorComponent.Route.ApplyResult -> {
                    // The result goes to the filter through its direct apply methods rather than
                    // an intent. If filterComponent is null, the selection is lost.
                    when(applyType) {
                        FilterApplyType.STATUS -> filterComponent?.applyStatuses(route.selected)
                        FilterApplyType.MARK_TYPE -> filterComponent?.applyMarkTypes(route.selected)
                    }
                    // The pop happens after applying, so the filter screen already holds the new
                    // selection when it is on top again.
                    navigation.pop()
                }
            }
        }

    // endregion
    @Serializable
    internal sealed interface Config {

        /**
         * This is the initial configuration and the bottom of the stack. Popping below it fails,
         * which is what triggers onBack.
         */
        @Serializable
        data object RequestMarkList : Config

        /**
         * It carries the whole filter, so RequestMarkFilter has to stay serializable for stack
         * saving to work.
         */
        @Serializable
        data class Filter(val filter: RequestMarkFilter) : Config

        /**
         * No data is needed here, because the list scanner always sends to the list.
         */
        @Serializable
        data object ListScanner : Config

        /**
         * The field the scan belongs to is stored here, so a scanner restored after state loss
         * still sends its code to the right field.
         */
        @Serializable
        data class FilterScanner(
            val target: RequestMarkFilterComponent.ScannerTarget,
        ) : Config

        /**
         * The ids are stored as a list, and the factory converts them to a set.
         */
        @Serializable
        data class GroupSelector(val selectedIds: List<String>) : Config

        /**
         * The field order here is selected, all, title, while the factory takes title, all,
         * selected. child() passes them by field name, so reordering either side needs care.
         */
        @Serializable
        data class StatusSelector(
            val selected: List<ExciseMarkType>,
            val all: List<ExciseMarkType>,
            val title: String = ""
        ) : Config

        /**
         * It has the same shape as StatusSelector but is a separate type, so child() can send the
         * result to applyMarkTypes instead.
         */
        @Serializable
        data class MarkTypeSelector(
            val selected: List<ExciseMarkType>,
            val all: List<ExciseMarkType>,
            val title: String = ""
        ) : Config

        /**
         * RequestMarkCreator has to be serializable, because it is saved with the stack.
         */
        @Serializable
        data class Creation(val creator: RequestMarkCreator) : Config

        /**
         * No data is needed here, because the result always goes to creationComponent as a data
         * matrix parse.
         */
        @Serializable
        data object CreationScanner : Config

        /**
         * No data is needed here, because the screen takes only the context and a pop callback.
         */
        @Serializable
        data object PrintSettings : Config

    }

    /**
     * It exists only to pick the filter method inside createTypeSelectorComponent.
     */
    private enum class FilterApplyType {
        STATUS, MARK_TYPE
    }

}
