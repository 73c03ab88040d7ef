/*
 * Runs a two-screen flow, calculator then scanner, on a Decompose child stack that starts on the
 * calculator. The calculator's routes can push the scanner, leave the flow, or hand a shelf life
 * and date to the caller. The scanner pops itself on back or on a non-empty scan; after that pop,
 * the first barcode goes as an intent to whichever calculator is then active. Back presses pop one
 * screen, and when only the root is left they call onBack instead. All stack changes go through
 * the one StackNavigation field.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources.features_expiration_calculator__scan_product
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.DefaultExpirationCalculatorScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.calculator.ExpirationCalculatorScanComponent

/**
 * isFromIndigo and shelfLife are passed unchanged to every calculator child this class builds, and
 * onBackWithResult does nothing unless the caller supplies it.
 */
class DefaultExpirationCalculatorRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val isFromIndigo: Boolean = false,
    private val shelfLife: ShelfLife? = null,
    private val onBackWithResult: (ShelfLife?, LocalDateTime) -> Unit = { _, _ -> },
) : ExpirationCalculatorRootComponent, ComponentContext by componentContext {

    // Configs are serializable so the stack can be saved and restored through the serializer
    // handed to childStack.
    @Serializable
    sealed interface Config {
        @Serializable
        data object Calculator : Config

        @Serializable
        data object Scanner : Config
    }

    override val scope by componentScope()

    private val navigation = StackNavigation<Config>()

    // With handleBackButton set, the system back button pops the stack too, and childFactory turns
    // each config into its Child.
    override val childStack: Value<ChildStack<*, ExpirationCalculatorRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Calculator,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    // Leaves the whole flow when there is no screen left to pop
    override fun onBackClicked() {
        navigation.navigate(
            transformer = {
                if (it.size > 1) {
                    it.dropLast(1)
                } else {
                    it
                }
            },
            onComplete = { newStack, oldStack ->
                if (newStack.size == oldStack.size) {
                    onBack()
                }
            }
        )
    }

    private fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): ExpirationCalculatorRootComponent.Child {
        // Each child gets a newly built component that is tied to the child's own ComponentContext
        // rather than the root's.
        return when (config) {
            is Config.Calculator -> ExpirationCalculatorRootComponent.Child.Calculator(
                calculatorComponent(componentContext)
            )

            is Config.Scanner -> ExpirationCalculatorRootComponent.Child.Scanner(
                scannerComponent(componentContext),
            )
        }
    }

    private fun calculatorComponent(componentContext: ComponentContext): ExpirationCalculatorScanComponent {
        return DefaultExpirationCalculatorScanComponent(
            shelfLife = shelfLife,
            isFromIndigo = isFromIndigo,
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Follows the same rule as onBackClicked, so on the root screen this exits the
                    // whole flow.
                    ExpirationCalculatorScanComponent.Route.Back -> {
                        onBackClicked()
                    }

                    ExpirationCalculatorScanComponent.Route.Scan -> {
                        navigation.navigate(
                            transformer = {
                                if (it.last() == Config.Scanner) {
                                    it
                                } else {
                                    it + Config.Scanner
                                }
                            },
                            onComplete = { newStack, oldStack ->
                                if (newStack.size > oldStack.size) {

                                }
                            }
                        )
                    }

                    is ExpirationCalculatorScanComponent.Route.BackWithResult -> {
                        // The result goes straight to the caller and the stack is left unchanged
                        // here.
                        onBackWithResult(route.shelfLife, route.date)
                    }
                }
            }
        )
    }

    private fun scannerComponent(componentContext: ComponentContext): ScannerComponent {
        // The localized title is resolved each time a scanner child is built, blocking until the
        // string is loaded.
        val settings = ScannerSettings(
            title = runBlocking { getString(Res.string.features_expiration_calculator__scan_product) },
        )

        // This local onBack shadows the constructor's onBack, so the scanner's back only pops the
        // scanner and never leaves the flow; with a single screen the stack is left as it is.
        val onBack: () -> Unit = {
            navigation.navigate(
                transformer = {
                    if (it.size > 1) {
                        it.dropLast(1)
                    } else {
                        it
                    }
                },
                onComplete = { newStack, oldStack ->
                    if (newStack.size < oldStack.size) {
                    }
                },
            )
        }

        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = onBack,
            settings = settings,
            onResult = { barcodes ->
                if (barcodes.isNotEmpty()) {
                    // The intent is posted from onComplete, after the pop, so
                    // activeCalculatorComponent sees the calculator that is now on top; only the
                    // first barcode is sent.
                    navigation.navigate(
                        transformer = {
                            if (it.size > 1) {
                                it.dropLast(1)
                            } else {
                                it
                            }
                        },
                        onComplete = { newStack, oldStack ->
                            if (newStack.size < oldStack.size) {
                            }

                            activeCalculatorComponent?.postIntent(
                                ExpirationCalculatorScanComponent.Intent.ScanResult(
                                    barcode = barcodes.first()
                                )
                            )
                        },
                    )
                }
            },
        )
    }

    // Yields null when the active child is not the calculator, and the safe call at the scan site
    // then drops the result.
    private val activeCalculatorComponent
        get() = (childStack.active.instance as? ExpirationCalculatorRootComponent.Child.Calculator)?.component
}
