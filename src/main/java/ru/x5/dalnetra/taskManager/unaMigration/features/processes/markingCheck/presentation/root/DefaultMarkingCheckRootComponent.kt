/*
 * Runs a two-screen navigation stack for the marking check flow: a marking check screen at the
 * bottom and a Data Matrix scanner pushed on top of it. Routes from the marking check screen go
 * back, push the scanner, or hand off to the markdown and write-off callbacks the caller supplies.
 * When the scanner returns a result, the stack pops and the first scanned barcode is posted as an
 * intent to the marking check screen that the pop revealed. Back presses pop the stack and call
 * onBack only when nothing could be popped.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root

import evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__scanner_title
import evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__scanner_wrong_barcode_format_message
import evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__scanner_wrong_barcode_format_title
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.AuraToUnaMarkdownNavigationData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.DefaultMarkingCheckScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components.MarkingCheckScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.MarkingCheckComponentInput
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

/**
 * The private constructor holds the full state; the two public constructors below fill it, either
 * from an input object or from a bare dataMatrix.
 */
@Deprecated("")
class DefaultMarkingCheckRootComponent private constructor(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val navigateToUnaMarkdown: (AuraToUnaMarkdownNavigationData) -> Unit,
    private val navigateToUnaWriteOff: (WriteOffDocumentPositionScreenData) -> Unit,
    private val dataMatrix: String,
    private val input: MarkingCheckComponentInput?,
    private val showBottomBar: Boolean,
) : MarkingCheckRootComponent, ComponentContext by componentContext {
    /**
     * Takes dataMatrix from the input object, passes that object through to the screen, and always
     * shows the bottom bar.
     */
    constructor(
        componentContext: ComponentContext,
        onBack: () -> Unit,
        navigateToUnaMarkdown: (AuraToUnaMarkdownNavigationData) -> Unit,
        navigateToUnaWriteOff: (WriteOffDocumentPositionScreenData) -> Unit,
        markingCheckComponentInput: MarkingCheckComponentInput,
    ) : this(
        componentContext = componentContext,
        onBack = onBack,
        navigateToUnaMarkdown = navigateToUnaMarkdown,
        navigateToUnaWriteOff = navigateToUnaWriteOff,
        dataMatrix = markingCheckComponentInput.dataMatrix,
        input = markingCheckComponentInput,
        showBottomBar = true
    )

    /**
     * Builds from a bare dataMatrix with no input object, so the screen receives null for
     * markingCheckComponentInput; the bottom bar is shown unless the caller passes false.
     */
    constructor(
        componentContext: ComponentContext,
        onBack: () -> Unit,
        navigateToUnaMarkdown: (AuraToUnaMarkdownNavigationData) -> Unit,
        navigateToUnaWriteOff: (WriteOffDocumentPositionScreenData) -> Unit,
        dataMatrix: String,
        showBottomBar: Boolean = true
    ) : this(
        componentContext = componentContext,
        onBack = onBack,
        navigateToUnaMarkdown = navigateToUnaMarkdown,
        navigateToUnaWriteOff = navigateToUnaWriteOff,
        dataMatrix = dataMatrix,
        input = null,
        showBottomBar = showBottomBar,
    )

    /**
     * Every push and pop in this class goes through this one navigation source, which drives the
     * stack below.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Stack entries are saved and restored through Config.serializer(), so every Config must stay
     * serializable; the stack starts with MarkingCheck holding the constructor's dataMatrix, and
     * handleBackButton lets system back pop the scanner.
     */
    override val stack: Value<ChildStack<*, MarkingCheckRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.MarkingCheck(dataMatrix),
        handleBackButton = true,
        childFactory = ::child,
    )

    // Leaves the flow when there is nothing left to pop.
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    private fun child(config: Config, componentContext: ComponentContext): MarkingCheckRootComponent.Child {
        return when (config) {
            is Config.MarkingCheck -> {
                // Passes the class-level dataMatrix, not config.dataMatrix; MarkingCheck is only
                // created as the initial configuration with that same value, so both match.
                MarkingCheckRootComponent.Child.MarkingCheck(
                    markingCheckScreenComponent(componentContext, dataMatrix)
                )
            }

            is Config.Scanner -> {
                // The scanner's settings come from its config, so they are restored together with
                // the stack entry.
                MarkingCheckRootComponent.Child.Scanner(
                    scannerComponent(componentContext, config.settings)
                )
            }
        }
    }

    private fun markingCheckScreenComponent(
        componentContext: ComponentContext,
        dataMatrix: String,
    ): MarkingCheckScreenComponent {
        return DefaultMarkingCheckScreenComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Screen-level back goes through onBackClicked, so it pops first and only
                    // leaves the flow from the bottom of the stack.
                    MarkingCheckScreenComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is MarkingCheckScreenComponent.Route.Markdown -> {
                        // Markdown and write-off are handed to external callbacks; this stack is
                        // left unchanged.
                        navigateToUnaMarkdown(route.auraToUnaMarkdownNavigationData)
                    }

                    MarkingCheckScreenComponent.Route.Scanner -> {
                        // Settings are built at push time, and markingCheckScannerSettings blocks
                        // the calling thread while it loads its strings.
                        navigation.push(Config.Scanner(markingCheckScannerSettings()))
                    }

                    is MarkingCheckScreenComponent.Route.WriteOff -> {
                        // Same pattern as Markdown: the route's data goes straight to the caller's
                        // callback.
                        navigateToUnaWriteOff(route.writeOffDocumentPositionScreenData)
                    }
                }
            },
            dataMatrix = dataMatrix,
            markingCheckComponentInput = input,
            showBottomBar = showBottomBar,
        )
    }

    private fun scannerComponent(componentContext: ComponentContext, settings: ScannerSettings): DefaultScannerComponent {
        // The scanner's back uses the same onBackClicked, so leaving the scanner just pops it off
        // the stack.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { barcodeList ->
                // After closing the scanner, hand the first scanned barcode to the marking check screen.
                navigation.pop {
                    // An empty result list gives null, which is still posted as
                    // ScannerResult(uiBarcode = null); every barcode after the first is dropped.
                    val barcode = barcodeList.firstOrNull()
                    // Read inside the pop callback, so the active child is the entry the pop
                    // revealed; if it is not the marking check screen, the safe cast yields null
                    // and no intent is posted.
                    val markingCheckChild = stack.value.active.instance as? MarkingCheckRootComponent.Child.MarkingCheck
                    markingCheckChild?.component?.postIntent(
                        MarkingCheckScreenComponent.Intent.ScannerResult(uiBarcode = barcode)
                    )
                }
            }
        )
    }

    /**
     * One configuration per kind of stack entry; child maps each kind to its component.
     */
    @Serializable
    sealed interface Config {

        @Serializable
        class MarkingCheck(val dataMatrix: String) : Config

        /**
         * Because this config is serializable, ScannerSettings must be serializable too.
         */
        @Serializable
        class Scanner(val settings: ScannerSettings) : Config
    }

    /**
     * runBlocking lets the suspending getString calls run, so settings can be built synchronously
     * inside the route lambda.
     */
    private fun markingCheckScannerSettings(): ScannerSettings = runBlocking {
        // The formats list holds only DATA_MATRIX.
        val barcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX)
        val titleText = getString(Res.string.features_processes_marking_check__scanner_title)
        val wrongBarcodeFormatMessage = getString(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message)
        val wrongBarcodeFormatTitle = getString(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title)
        // The first argument is passed positionally as false; the rest are the format list and the
        // three loaded strings.
        ScannerSettings(
            false,
            barcodeFormats,
            wrongBarcodeFormatMessage,
            title = titleText,
            wrongBarcodeFormatTitle = wrongBarcodeFormatTitle,
        )
    }

}
