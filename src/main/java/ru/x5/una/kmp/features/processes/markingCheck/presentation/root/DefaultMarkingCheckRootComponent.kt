/*
 * Hosts a two-screen navigation stack, a marking check screen and a barcode scanner, and connects
 * it to callbacks supplied by the caller. The stack starts on the marking check screen. Routes
 * raised by that screen either go back, push the scanner, or hand data to the outer markdown and
 * write-off callbacks. When the scanner returns a result, it pops itself and passes the first
 * barcode to the marking check screen that becomes active again. Every back path goes through
 * onBackClicked, which closes the whole flow through onBack only once the stack can no longer pop.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.Res
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__scanner_title
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__scanner_wrong_barcode_format_message
import taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources.features_processes_marking_check__scanner_wrong_barcode_format_title
import org.jetbrains.compose.resources.getString
import ru.x5.una.kmp.features.processes.markdown.domain.model.KmpToUnaMarkdownNavigationData
import ru.x5.una.kmp.features.processes.markingCheck.presentation.DefaultMarkingCheckScreenComponent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.MarkingCheckScreenComponent
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.MarkingCheckComponentInput
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings
import ru.x5.una.kmp.features.scanner.presentation.components.DefaultScannerComponent

/**
 * The input is stored so that every marking check child is built from the same input and data
 * matrix.
 */
class DefaultMarkingCheckRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val navigateToUnaMarkdown: (KmpToUnaMarkdownNavigationData) -> Unit,
    private val navigateToUnaWriteOff: (WriteOffDocumentPositionScreenData) -> Unit,
    private val markingCheckComponentInput: MarkingCheckComponentInput,
) : MarkingCheckRootComponent, ComponentContext by componentContext {

    /**
     * One navigation object is shared by the back handler, the route handler and the scanner
     * result callback, so they all change the same stack.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * Config.serializer() lets the stack be saved and restored. With handleBackButton set, system
     * back pops the top screen while more than one screen is on the stack.
     */
    override val stack: Value<ChildStack<*, MarkingCheckRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.MarkingCheck(markingCheckComponentInput.dataMatrix),
            handleBackButton = true,
            childFactory = ::child
        )

    override fun onBackClicked() {
        // Decompose reports failure when only one entry is left. So on the marking check screen
        // alone, this calls onBack, and on the scanner it just returns to the marking check.
        navigation.pop { isSuccess ->
            // Если роуты отработали мы ничего не делаем, если нет то мы закрываем мд
            if (!isSuccess) {
                onBack()
            }
        }
    }

    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): MarkingCheckRootComponent.Child =
        when (config) {
            is Config.MarkingCheck -> {
                // The data matrix comes from the constructor input rather than from config.
                MarkingCheckRootComponent.Child.MarkingCheck(
                    markingCheckComponent(componentContext, markingCheckComponentInput.dataMatrix)
                )
            }

            is Config.Scanner ->
                MarkingCheckRootComponent.Child.Scanner(
                    scannerComponent(componentContext, config.settings)
                )
        }

    // Проверка маркировки
    private fun markingCheckComponent(
        componentContext: ComponentContext,
        dataMatrix: String
    ): MarkingCheckScreenComponent {
        return DefaultMarkingCheckScreenComponent(
            componentContext = componentContext,
            handleRoute = { route ->
                when (route) {
                    // The screen's own back goes through the same pop-or-close logic as the system
                    // back.
                    MarkingCheckScreenComponent.Route.Back -> {
                        onBackClicked()
                    }

                    MarkingCheckScreenComponent.Route.Scanner -> {
                        // The settings are rebuilt on every push, and the strings are loaded again
                        // each time.
                        navigation.push(Config.Scanner(markingCheckScannerSettings()))
                    }

                    is MarkingCheckScreenComponent.Route.Markdown -> {
                        // Markdown and write-off leave this stack entirely. The stack itself is
                        // left unchanged here.
                        navigateToUnaMarkdown(route.kmpToUnaMarkdownNavigationData)
                    }

                    is MarkingCheckScreenComponent.Route.WriteOff -> {
                        navigateToUnaWriteOff(route.writeOffDocumentPositionScreenData)
                    }
                }
            },
            dataMatrix = dataMatrix,
            markingCheckComponentInput = markingCheckComponentInput,
        )
    }

    // Сканировщик штрихкодов
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): DefaultScannerComponent {
        // The scanner's back button uses the same pop-or-close logic. The result is delivered
        // inside the pop callback, after the marking check is active again. The safe cast skips
        // delivery if the active child is not a marking check, and an empty barcode list sends
        // null.
        return DefaultScannerComponent(
            componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { barcodes ->
                navigation.pop {
                    // После возврата на прошлый шаг передаём первый отсканированный штрихкод
                    (stack.value.active.instance as? MarkingCheckRootComponent.Child.MarkingCheck)?.component?.postIntent(
                        MarkingCheckScreenComponent.Intent.ScannerResult(barcodes.firstOrNull())
                    )
                }
            }
        )
    }

    // Настройки сканнера для проверки маркировки
    private fun markingCheckScannerSettings() = runBlocking {
        // getString suspends, so runBlocking blocks the calling thread until all three strings are
        // resolved. Only the DATA_MATRIX format is offered to the scanner.
        ScannerSettings(
            false,
            availableBarcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX),
            topAreaTitle = getString(Res.string.features_processes_marking_check__scanner_title),
            wrongBarcodeFormatMessage = getString(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_message),
            wrongBarcodeFormatTitle = getString(Res.string.features_processes_marking_check__scanner_wrong_barcode_format_title)
        )
    }

    // Конфигурации экранов стека
    @Serializable
    private sealed interface Config {
        /**
         * Holds only the data matrix string, which keeps the saved state small.
         */
        @Serializable
        class MarkingCheck(val dataMatrix: String) : Config

        /**
         * Carries the full ScannerSettings, so ScannerSettings must be serializable for the stack
         * to be saved.
         */
        @Serializable
        class Scanner(val settings: ScannerSettings) : Config
    }
}
