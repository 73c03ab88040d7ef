/*
 * Runs the print-queue screen: it shows the positions passed in the route and lets the user choose
 * a label layout per position and a sort order in a bottom sheet. The route items are mapped
 * twice, once to UI rows and once to domain price tags. On the first start, the UI rows go into
 * the screen state, a settings-then-queue subscription begins, and fetchPrinters is called. Sheet
 * results are written back only after the sheet has been dismissed: a layout goes into
 * selectedLayouts under the item id, and a sort goes into the state.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Child
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Route
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.State
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout.DefaultPrintQueueLayoutComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.mapper.toPriceTag
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.mapper.toUi
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.DefaultPrintQueueSortComponent
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.ArrangeColorPrintUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.GetColorPrintIsEnabledUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintActivatedPriceTagsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintColorJobsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.SubscribeOnPriceTagsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

/**
 * initialQueue is read once, when items and priceTags are initialised. onRoute goes to the base
 * class unchanged.
 */
class DefaultPrintQueueComponent(
    componentContext: ComponentContext,
    private val initialQueue: PlatformRoute.PriceTagsV2,
    onRoute: (PrintQueueComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(),
    onRoute,
), PrintQueueComponent {

    private var hasPrinterData = false

    /**
     * Set to true on the first queue emission. Nothing in this class sets it back to false.
     */
    private var hasQueueData = false

    /**
     * Drives bottomSheetSlot, so at most one sheet (layouts or sort) is open at a time.
     */
    private val bottomSheetNavigation = SlotNavigation<Config>()

    /**
     * The Config serializer lets Decompose save and restore the open sheet. handleBackButton makes
     * the slot react to system back.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, Child>> = childSlot(
        source = bottomSheetNavigation,
        serializer = Config.serializer(),
        key = PrintQueueComponent::class.simpleName.toString(),
        handleBackButton = true,
        childFactory = { config, ctx ->
            when (config) {
                is Config.Layouts -> Child.PrintQueueLayoutChild(
                    DefaultPrintQueueLayoutComponent(
                        ctx,
                        config.current,
                        config.list,
                        bottomSheetNavigation::dismiss,
                        { printQueueLayout ->
                            bottomSheetNavigation.dismiss {
                                // Runs in dismiss's completion callback, after the sheet has
                                // closed. A second choice for the same config.id replaces the
                                // first.
                                selectedLayouts[config.id] = printQueueLayout
                            }
                        },
                    )
                )

                is Config.Sort -> Child.PrintQueueSortChild(
                    DefaultPrintQueueSortComponent(
                        ctx,
                        config.current,
                        bottomSheetNavigation::dismiss,
                        { printQueueSort ->
                            bottomSheetNavigation.dismiss {
                                // As with layouts, the sort is applied to the state only once the
                                // sort sheet has been dismissed.
                                updateStateBy { copy(sort = printQueueSort) }
                            }
                        },
                    )
                )
            }
        },
    )

    /**
     * The scope.inject fields resolve from this component's Koin scope, while the two plain inject
     * fields below resolve through the KoinComponent lookup.
     */
    private val fetchPrintersUseCase by scope.inject<FetchPrintersUseCase>()

    private val storeInfoStorage by inject<StoreInfoStorage>()
    private val userInfoStorage by inject<UserInfoStorage>()

    private val getColorPrintIsEnabledUseCase by scope.inject<GetColorPrintIsEnabledUseCase>()

    private val arrangeColorPrintUseCase by scope.inject<ArrangeColorPrintUseCase>()

    private val printColorJobsUseCase by scope.inject<PrintColorJobsUseCase>()

    private val printPriceTagUseCase by scope.inject<PrintPriceTagUseCase>()

    private val printActivatedPriceTagsUseCase by scope.inject<PrintActivatedPriceTagsUseCase>()

    private val subscribeOnQueueData: SubscribeOnPriceTagsUseCase by scope.inject()

    private val subscribeOnPrintSettingsUseCase by scope.inject<SubscribeOnPrintSettingsUseCase>()

    /**
     * Holds an empty layout list until the first settings emission replaces it.
     */
    private var printSettings: PrintSettings = PrintSettings(emptyList())

    private var isColorPrintEnabled: Boolean = false

    /**
     * Both this list and priceTags come from the same route items. priceTags is later overwritten
     * by each queue emission, while items is not.
     */
    private var items: List<UiPrintQueuePosition> = initialQueue.items.map { it.toUi() }

    private var priceTags: List<PriceTag> = initialQueue.items.map { it.toPriceTag() }

    // Выбранный пользователем шаблон ценника на позицию. Ключ — itemId.
    private val selectedLayouts = mutableMapOf<String, Layout>()

    private var printedIds = mutableSetOf<String>()

    private var deletedIds = mutableSetOf<String>()

    /**
     * isOneTime = true makes onStart run only on the first start, not every time the lifecycle
     * starts again. The back callback turns system back into Intent.Back.
     */
    init {
        doOnStart(isOneTime = true) { onStart() }
        backHandler.register(BackCallback { onIntent(Intent.Back) })
    }

    private fun onStart() {
        // The qualified this picks the component's items and not a State member. The list is
        // copied into the first State constructor parameter as a Compose snapshot list.
        updateStateBy { copy(this@DefaultPrintQueueComponent.items.toMutableStateList()) }
        subscribeOnSettings()
        fetchPrinters()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun subscribeOnSettings() {
        launch {
            // flatMapLatest cancels the current queue subscription whenever settings change and
            // subscribes again. printSettings is assigned before that re-subscription, so later
            // queue emissions follow the newest settings.
            subscribeOnPrintSettingsUseCase()
                .flatMapLatest { settings ->
                    printSettings = settings
                    subscribeOnQueueData()
                }
                .catch { }
                .collect { queue ->
                    priceTags = queue
                    // Each emission replaces priceTags in full, and the flag stays true
                    // afterwards.
                    hasQueueData = true
                }
        }
    }
}
