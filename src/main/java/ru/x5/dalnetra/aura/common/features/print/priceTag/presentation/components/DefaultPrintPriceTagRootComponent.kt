/*
 * Runs the price tag printing flow as a Decompose stack of screens plus one optional bottom sheet
 * slot. The stack starts from the given config, and the print screen's routes push the settings or
 * layout screens, open the bottom sheet, or hand the final pluList to onPrintResult. The bottom
 * sheet and layout selection send their choices back by posting intents to the print screen, but
 * only while it is the active stack child. Back presses pop the stack, and onBack is called only
 * when there is nothing left to pop.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components.DefaultPriceTagPrintFirstBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components.PriceTagPrintFirstBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components.PriceTagPrintFirstBottomSheetConfig
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components.PriceTagType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget

@Deprecated("")
class DefaultPrintPriceTagRootComponent(
    componentContext: ComponentContext,
    initialConfig: Config,
    private val onPrintResult: (List<String>) -> Unit,
    private val onBack: () -> Unit,
) : PrintPriceTagRootComponent,
    ComponentContext by componentContext {

    /**
     * Starts the flow on the print screen, wrapping the given params in Config.PrintPriceTag.
     */
    constructor(
        componentContext: ComponentContext,
        params: PrintPriceTagParams,
        onPrintResult: (List<String>) -> Unit,
        onBack: () -> Unit,
    ): this(componentContext, Config.PrintPriceTag(params), onPrintResult, onBack)

    /**
     * Every screen change in this flow goes through this navigation, which drives the stack below.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton set, the system back press pops the stack while it holds more than one
     * entry. With a single entry the press is left to the parent.
     */
    override val stack: Value<ChildStack<*, Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = initialConfig,
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Drives a slot that holds at most one bottom sheet: navigate shows or replaces it, and
     * dismiss clears it.
     */
    private val bottomSheetNavigation = SlotNavigation<PriceTagPrintFirstBottomSheetConfig>()

    /**
     * The key names this slot's saved state within the shared component context, so the slot's
     * state is kept separate from the stack's.
     */
    override val priceTagPrintFirstBottomSheet: Value<ChildSlot<*, PriceTagPrintFirstBottomSheetComponent>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = PriceTagPrintFirstBottomSheetConfig.serializer(),
            key = "PriceTagPrintFirstBottomSheetSlot",
            handleBackButton = true,
            childFactory = { config, childComponentContext ->
                DefaultPriceTagPrintFirstBottomSheetComponent(
                    componentContext = childComponentContext,
                    standardCount = config.standardCount,
                    promoCount = config.promoCount,
                    onDismissed = {
                        bottomSheetNavigation.dismiss()
                    },
                    onResult = { priceTagType ->
                        val child = stack.value.active.instance as? Child.PrintPriceTag
                        when (priceTagType) {
                            // The sheet's choice becomes the matching intent on the print screen.
                            // If another screen is active, the cast gives null and no intent is
                            // sent, but the sheet is still dismissed.
                            PriceTagType.STANDARD ->
                                child?.component?.postIntent(PrintPriceTagComponent.Intent.PrintStandardClick)

                            PriceTagType.PROMO ->
                                child?.component?.postIntent(PrintPriceTagComponent.Intent.PrintPromoClick)
                        }
                        bottomSheetNavigation.dismiss()
                    },
                )
            }
        )

    /**
     * Child screens also call this, so their back actions follow the same rules as a system back
     * press.
     */
    override fun onBackClicked() {
        // The pop fails when only one entry remains. For example, [PrintPriceTag, PrintSettings]
        // pops back to PrintPriceTag, while [PrintPriceTag] alone fails the pop and leaves the
        // flow.
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * Drops the whole stack and leaves layout selection for the PriceTag target as its only entry,
     * so a back press from there calls onBack.
     */
    override fun onReplaceToTagLayouts() {
        navigation.replaceAll(
            Config.PriceTagLayouts(
                params = LayoutsSelectionParams(
                    target = UiLayoutTarget.PriceTag,
                )
            )
        )
    }

    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): Child {
        // The when is exhaustive over the sealed Config, so any new config must get a child here.
        return when (config) {
            is Config.PrintPriceTag -> Child.PrintPriceTag(printPriceTagComponent(componentContext, config.params))
            Config.PrintSettings -> Child.PrintSettings(printSettingsComponent(componentContext))
            is Config.PriceTagLayouts -> Child.PriceTagLayouts(priceTagLayoutsComponent(componentContext, config.params))
        }
    }

    private fun printPriceTagComponent(componentContext: ComponentContext, params: PrintPriceTagParams): PrintPriceTagComponent {
        return DefaultPrintPriceTagComponent(
            params = params,
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is PrintPriceTagComponent.Route.Finish -> {
                        // Only reports the list to the owner; the stack is left as it is.
                        onPrintResult(route.pluList)
                    }
                    is PrintPriceTagComponent.Route.PriceTagPrintFirst ->
                        bottomSheetNavigation.navigate {
                            // Opens the sheet with the counts from the route, or replaces the
                            // config of a sheet that is already open.
                            PriceTagPrintFirstBottomSheetConfig(
                                standardCount = route.standardCount,
                                promoCount = route.promoCount,
                            )
                        }
                    PrintPriceTagComponent.Route.PrintSettings -> {
                        navigation.push(Config.PrintSettings)
                    }
                    is PrintPriceTagComponent.Route.Layouts -> {
                        // The layout screen gets the params carried by the route, not a fixed
                        // target.
                        navigation.push(Config.PriceTagLayouts(route.params))
                    }
                }
            }
        )
    }

    /**
     * params.target is captured here and sent back with the chosen layout, so the print screen
     * knows which target the result is for.
     */
    private fun priceTagLayoutsComponent(componentContext: ComponentContext, params: LayoutsSelectionParams): LayoutSelectionComponent {
        return DefaultLayoutSelectionComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    LayoutSelectionComponent.Route.Back -> {
                        // Uses the shared back logic, so a lone layout screen (after
                        // onReplaceToTagLayouts) exits the flow.
                        onBackClicked()
                    }
                    LayoutSelectionComponent.Route.PrintSettings -> {
                        navigation.push(Config.PrintSettings)
                    }
                }
            },
            params = params,
            onResult = { layout ->
                navigation.pop {
                    // This runs after the pop, so it checks the screen that was beneath layout
                    // selection. If that screen is not the print screen, for example when layouts
                    // was the only entry, no intent is sent.
                    val child = stack.value.active.instance as? Child.PrintPriceTag
                    child?.component?.postIntent(PrintPriceTagComponent.Intent.LayoutResult(params.target, layout))
                }
            },
        )
    }

    /**
     * The settings flow's back action reuses onBackClicked, returning to whichever screen pushed
     * settings.
     */
    private fun printSettingsComponent(componentContext: ComponentContext): PrintSettingsRootComponent {
        return DefaultPrintSettingsRootComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() }
        )
    }

    /**
     * Configs are serializable so the stack can be saved and restored. PrintSettings has no
     * arguments, while the other two configs carry the params their screens are built from.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams): Config
        @Serializable
        data object PrintSettings: Config
        @Serializable
        class PriceTagLayouts(
            val params: LayoutsSelectionParams
        ): Config
    }
}
