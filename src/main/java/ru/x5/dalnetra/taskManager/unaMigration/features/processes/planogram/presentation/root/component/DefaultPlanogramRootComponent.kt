/*
 * Holds a Decompose child stack of Config values for the planogram process and builds a component
 * for each config. Children report what they want as routes through lambdas. The root turns each
 * route into a push of a new Config on the shared navigation, or into a pop whose listener is
 * given this root and the route that carries the result. Every child's Back route goes through
 * onBackClicked, which leaves the process through onBack only when popping leaves the stack size
 * unchanged. The stack is saved through Config's serializer, so every config argument must stay
 * serializable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component.CategoriesSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component.DefaultCategoriesSelectorSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.DefaultPlanogramDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component.PlanogramDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.DefaultPlanogramFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components.PlanogramFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.DefaultPlanogramListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component.PlanogramListComponent

/**
 * Root of the planogram process: the planogram list, its filter and categories, a planogram's
 * details and, from the details, its attachments (printing, photos, PDF). A screen's result goes
 * back to the screen below it once the screen is popped.
 */
@Deprecated("")
class DefaultPlanogramRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : PlanogramRootComponent, ComponentContext by componentContext {

    /**
     * This is the one navigation for the whole process. Every route lambda below pushes or pops
     * through it, so all screens share a single stack.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack starts with List only, and the system back button is handled by the stack itself.
     * The child factory is built from this root.
     */
    override val stack: Value<ChildStack<*, PlanogramRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.List,
        handleBackButton = true,
        childFactory = CreateChildFunction(this),
    )

    /**
     * Pops the top screen; on the list, the last screen, the whole process is left.
     */
    override fun onBackClicked() {
        // The callback compares the stack sizes before and after the navigation. With only the
        // list on the stack (1 and 1), the size is unchanged and onBack leaves the process. A
        // change such as 2 to 1 only updates the stack.
        navigation.navigate(OnBackPopStack) { newStack, oldStack ->
            if (newStack.size == oldStack.size) onBack()
        }
    }

    /**
     * This when covers every case of the sealed Config, so adding a Config does not compile until
     * it has a branch here. Each child gets its own componentContext, which is not shared with the
     * root.
     */
    internal fun createChild(config: Config, componentContext: ComponentContext): PlanogramRootComponent.Child =
        when (config) {
            is Config.List -> PlanogramRootComponent.Child.ListChild(listComponent(componentContext))
            is Config.Filter -> PlanogramRootComponent.Child.FilterChild(filterComponent(config, componentContext))
            is Config.CategoriesSelector -> PlanogramRootComponent.Child.CategoriesSelectorChild(
                categoriesSelectorComponent(config, componentContext)
            )
            is Config.Details -> PlanogramRootComponent.Child.DetailsChild(detailsComponent(config, componentContext))
            is Config.PrintAttachment -> PlanogramRootComponent.Child.PrintAttachmentChild(
                printAttachmentComponent(config, componentContext)
            )
            is Config.PhotosViewer -> PlanogramRootComponent.Child.PhotosViewerChild(
                DefaultPhotoViewerComponent(componentContext, config.photos, 0) { route ->
                    when (route) {
                        // The photo viewer always opens at index 0, the first photo of the config.
                        // Its Back route pops like every other child's.
                        PhotoViewerComponent.Route.Back -> onBackClicked()
                    }
                }
            )
            is Config.PdfViewer -> PlanogramRootComponent.Child.PdfViewerChild(
                DefaultPdfViewerComponent(componentContext, uri = config.uri, title = config.title) { route ->
                    when (route) {
                        // The PDF viewer gets the uri and title saved in its config, so a restored
                        // stack reopens the same document.
                        PdfViewerComponent.Route.Back -> onBackClicked()
                    }
                }
            )
        }

    /**
     * The list pushes Details with the chosen id. It pushes Filter with the current filter and the
     * category ids, so the filter screen starts from what the list shows.
     */
    private fun listComponent(componentContext: ComponentContext): PlanogramListComponent =
        DefaultPlanogramListComponent(componentContext) { route ->
            when (route) {
                PlanogramListComponent.Route.Back -> onBackClicked()
                is PlanogramListComponent.Route.Details -> navigation.navigate(
                    PlanogramDetailsPushConfiguration(Config.Details(route.id)),
                    PlanogramDetailsPushNoOp(),
                )
                is PlanogramListComponent.Route.Filter -> navigation.navigate(
                    FilterComponentPushConfiguration(Config.Filter(route.filter, route.planogramCategoryIds)),
                    FilterComponentPushNoOp(),
                )
            }
        }

    /**
     * The filter is rebuilt from its config, so after a restore it shows the same filter and
     * categories. ApplyFilter pops this screen, and FilterPopListener receives this root and the
     * route, so the applied filter is handed on once the pop has run.
     */
    private fun filterComponent(config: Config.Filter, componentContext: ComponentContext): PlanogramFilterComponent =
        DefaultPlanogramFilterComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // A plain Back drops any changes: it pops without a listener.
                    PlanogramFilterComponent.Route.Back -> onBackClicked()
                    is PlanogramFilterComponent.Route.ApplyFilter -> navigation.navigate(
                        PopFilterStack,
                        FilterPopListener(this, route),
                    )
                    is PlanogramFilterComponent.Route.Categories -> navigation.navigate(
                        PlanogramComponentPushConfiguration(
                            Config.CategoriesSelector(route.categories, route.selectedCategoryIds)
                        ),
                        PlanogramComponentPushNoOp(),
                    )
                }
            },
            filter = config.filter,
            planogramCategoryIds = config.planogramCategoryIds,
        )

    /**
     * isMultiChoice is always true here, so each category is shown as a check row. The categories
     * in the config are passed as categoriesRange.
     */
    private fun categoriesSelectorComponent(
        config: Config.CategoriesSelector,
        componentContext: ComponentContext,
    ): CategoriesSelectorComponent = DefaultCategoriesSelectorSelectorComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                // Back pops without a result, while BackWithResult pops with a listener that
                // carries the selected ids on.
                CategoriesSelectorComponent.Route.Back -> onBackClicked()
                is CategoriesSelectorComponent.Route.BackWithResult -> navigation.navigate(
                    PopCategoriesSelectorStack,
                    CategoriesSelectorPopListener(this, route),
                )
            }
        },
        selectedCategoryIds = config.selectedCategoryIds,
        categoriesRange = config.categories,
        isMultiChoice = true,
    )

    /**
     * Details is identified by a String id, unlike attachments, which use Int. Each of its three
     * routes pushes a viewer or print screen on top, so back returns to the details.
     */
    private fun detailsComponent(config: Config.Details, componentContext: ComponentContext): PlanogramDetailsComponent =
        DefaultPlanogramDetailsComponent(componentContext, config.id) { route ->
            when (route) {
                PlanogramDetailsComponent.Route.Back -> onBackClicked()
                is PlanogramDetailsComponent.Route.PdfViewer -> navigation.navigate(
                    PlanogramDetailsPushConfiguration2(Config.PdfViewer(route.uri, route.title)),
                    PlanogramDetailsPushNoOp2(),
                )
                is PlanogramDetailsComponent.Route.PhotosViewer -> navigation.navigate(
                    PlanogramDetailsPushConfiguration3(Config.PhotosViewer(route.photos)),
                    PlanogramDetailsPushNoOp3(),
                )
                is PlanogramDetailsComponent.Route.PrintAttachment -> navigation.navigate(
                    PlanogramComponentPushConfiguration2(Config.PrintAttachment(route.attachmentId, route.params)),
                    PlanogramComponentPushNoOp2(),
                )
            }
        }

    /**
     * The attachment id and print parameters come from the config, so a restored print screen
     * targets the same attachment with the same settings.
     */
    private fun printAttachmentComponent(
        config: Config.PrintAttachment,
        componentContext: ComponentContext,
    ): PrintAttachmentsComponent = DefaultPrintAttachmentsComponent(
        componentContext = componentContext,
        attachmentId = config.attachmentId,
        params = config.params,
        onRoute = { route ->
            when (route) {
                // Only BackWithResult hands the print outcome on; Back pops with nothing.
                PrintAttachmentsComponent.Route.Back -> onBackClicked()
                is PrintAttachmentsComponent.Route.BackWithResult -> navigation.navigate(
                    PrintAttachmentPopStack,
                    PrintAttachmentPopListener(this, route),
                )
            }
        },
    )

    /**
     * The screens of the stack; each is saved with the stack, so its arguments are serializable.
     */
    @Serializable
    sealed interface Config {
        // Inside Config, the name List refers to this object. That is why the fields below spell
        // out kotlin.collections.List and the full package of the domain Filter.
        @Serializable
        data object List : Config

        // The domain Filter is stored whole, so it must be serializable for the stack to be saved.
        @Serializable
        data class Filter(
            val filter: ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.Filter,
            val planogramCategoryIds: kotlin.collections.List<Int>,
        ) : Config

        // Both lists hold category ids. The selected ids are expected among the categories, but
        // nothing here checks that.
        @Serializable
        data class CategoriesSelector(
            val categories: kotlin.collections.List<Int>,
            val selectedCategoryIds: kotlin.collections.List<Int>,
        ) : Config

        // The id is kept as given and passed unchanged to the details component.
        @Serializable
        data class Details(val id: String) : Config

        // params is saved with the stack, so UiPrintAttachmentScreenParameters must stay
        // serializable.
        @Serializable
        data class PrintAttachment(
            val attachmentId: Int,
            val params: UiPrintAttachmentScreenParameters,
        ) : Config

        // The photos are kept as strings and passed unchanged to the viewer.
        @Serializable
        data class PhotosViewer(val photos: kotlin.collections.List<String>) : Config

        // The uri and title are saved so the viewer can be rebuilt after a restore.
        @Serializable
        data class PdfViewer(val uri: String, val title: String) : Config
    }
}
