/*
 * Runs the markdown flow as a Decompose stack of screens: the main list, detail, filter, scanner,
 * detail scan, alcohol stamp restore, detail scan delete and delete scan. Each screen is built by
 * createChild from a serializable Config. Each screen reports its routes through a lambda back to
 * this root, which pushes or pops configs on one StackNavigation. Results go to the screen left on
 * top by calling postIntent on getters that read the active child. The first screen depends on the
 * incoming route, and when the stack has nothing left to pop, the onBack callback ends the flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.DefaultMarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.DefaultMarkdownFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.MarkdownFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.DefaultMarkdownMainComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.DefaultRestoreAlcoholStampComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.RestoreAlcoholStampComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.DefaultMarkdownDetailScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete.DefaultMarkdownDeleteScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete.MarkdownDetailScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.DefaultMarkdownDeleteScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.MarkdownDeleteScanComponent

/**
 * route only chooses the first screen; onBack is called when the main screen asks to leave, or
 * when a back press finds a single entry on the stack.
 */
@Deprecated("")
class DefaultMarkdownRootComponent(
    componentContext: ComponentContext,
    private val route: TaskManagerRoute,
    private val onBack: () -> Unit,
) : MarkdownRootComponent, KoinScopeComponent, ComponentContext by componentContext {

    /**
     * Koin scope that KoinScopeComponent requires, obtained through componentScope().
     */
    override val scope: Scope by componentScope()

    /**
     * Every push, pop and replace in this class goes through this one navigation source, so the
     * stack has a single writer.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The serializer lets the stack of Configs be saved and restored, and childFactory rebuilds
     * each child from its Config. With handleBackButton set, system back pops the stack while it
     * holds more than one entry.
     */
    override val childStack: Value<ChildStack<Config, MarkdownRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = if (route is TaskManagerRoute.MarkdownDetailExpirationDates) {
            // An expiration-dates route opens straight into detail with a null id and the route's
            // payload, so no main screen sits beneath it.
            Config.MarkdownDetail(id = null, payload = route.payload)
        } else {
            Config.MarkdownMain
        },
        handleBackButton = true,
        childFactory = ::createChild,
    )

    override fun onNavigateMarkdownDetail(id: String) {
        // replaceAll clears the stack, so this detail becomes the only entry. A later back press
        // then finds nothing to pop and calls onBack instead of returning to main.
        navigation.replaceAll(Config.MarkdownDetail(id = id))
    }

    override fun onBackClicked() {
        // pop reports isSuccess = false when the stack has a single entry. For example, with only
        // [MarkdownDetail] on the stack, nothing is popped and onBack leaves the flow.
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * The when is exhaustive over the sealed Config, so adding a Config subtype requires a
     * matching branch here and a matching Child wrapper.
     */
    internal fun createChild(config: Config, componentContext: ComponentContext): MarkdownRootComponent.Child =
        when (config) {
            is Config.MarkdownMain -> MarkdownRootComponent.Child.MarkdownMain(
                component = markdownMainComponent(componentContext),
            )

            is Config.MarkdownDetail -> MarkdownRootComponent.Child.MarkdownDetail(
                component = markdownDetailComponent(config, componentContext),
            )

            is Config.MarkdownFilter -> MarkdownRootComponent.Child.MarkdownFilter(
                component = markdownFilterComponent(config, componentContext),
            )

            is Config.Scanner -> MarkdownRootComponent.Child.Scanner(
                component = scannerComponent(componentContext),
            )

            is Config.MarkdownDetailScan -> MarkdownRootComponent.Child.MarkdownDetailScan(
                component = markdownDetailScanComponent(config, componentContext),
            )

            is Config.RestoreAlcoholStamp -> MarkdownRootComponent.Child.RestoreAlcoholStamp(
                component = restoreAlcoholStampComponent(config, componentContext),
            )

            is Config.MarkdownDetailScanDelete -> MarkdownRootComponent.Child.MarkdownDetailScanDelete(
                component = markdownDetailScanDeleteComponent(config, componentContext),
            )

            is Config.MarkdownDeleteScan -> MarkdownRootComponent.Child.MarkdownDeleteScan(
                component = markdownDeleteScanComponent(config, componentContext),
            )
        }

    /**
     * Back skips the stack and calls onBack directly. pushNew does nothing if an equal config is
     * already on top, which keeps a repeated tap from stacking a duplicate screen.
     */
    internal fun markdownMainComponent(componentContext: ComponentContext) = DefaultMarkdownMainComponent(componentContext) {
        when (it) {
            is MarkdownMainComponent.Route.Back -> onBack()
            is MarkdownMainComponent.Route.Filter -> navigation.pushNew(Config.MarkdownFilter(param = it.param))
            is MarkdownMainComponent.Route.Scanner -> navigation.pushNew(Config.Scanner)
            is MarkdownMainComponent.Route.MarkdownDetail -> navigation.pushNew(Config.MarkdownDetail(id = it.id))
            is MarkdownMainComponent.Route.MarkdownDeleteScan -> navigation.pushNew(Config.MarkdownDeleteScan(param = it.data))
        }
    }

    internal fun markdownDetailComponent(config: Config.MarkdownDetail, componentContext: ComponentContext): MarkdownDetailComponent =
        DefaultMarkdownDetailComponent(config.id, config.payload, componentContext) {
            // Back goes through onBackClicked rather than a plain pop, so a detail that is the
            // only entry, opened at start or through onNavigateMarkdownDetail, ends the flow.
            when (it) {
                is MarkdownDetailComponent.Route.Back -> onBackClicked()
                is MarkdownDetailComponent.Route.MarkdownCreated -> {
                    // The intent is sent right after the pop call rather than in its completion
                    // callback. If detail was the only entry, the pop fails and onBack runs. The
                    // active child is then still detail, markdownMainComponent returns null, and
                    // no intent is sent.
                    onBackClicked()
                    markdownMainComponent?.postIntent(MarkdownMainComponent.Intent.MarkdownCreated)
                }
                is MarkdownDetailComponent.Route.OpenDetailScan -> navigation.pushNew(Config.MarkdownDetailScan(param = it.markdownDetailScanData))
                is MarkdownDetailComponent.Route.OpenDetailScanDelete -> navigation.pushNew(Config.MarkdownDetailScanDelete(param = it.markdownDetailScanData))
                is MarkdownDetailComponent.Route.RestoreAlcoholStamp -> navigation.pushNew(Config.RestoreAlcoholStamp(param = it.param))
            }
        }

    /**
     * In this class only main's Filter route pushes this config, so after a pop the active child
     * is the main screen that should receive the filter.
     */
    private fun markdownFilterComponent(config: Config.MarkdownFilter, componentContext: ComponentContext): MarkdownFilterComponent =
        DefaultMarkdownFilterComponent(config.param, componentContext) {
            // Back pops without a result. BackWithResult sends the chosen filter to main in the
            // pop's completion callback, after the stack has changed.
            when (it) {
                is MarkdownFilterComponent.Route.Back -> navigation.pop()
                is MarkdownFilterComponent.Route.BackWithResult -> navigation.pop { _ ->
                    markdownMainComponent?.postIntent(MarkdownMainComponent.Intent.ApplyFilter(it.filter))
                }
            }
        }

    /**
     * The scanner is pushed only from main, and its back handler is a plain pop with no result.
     */
    private fun scannerComponent(componentContext: ComponentContext): ScannerComponent {

        // One barcode at a time: main handles each scan as its own ScanResult.
        val settings = ScannerSettings()

        return DefaultScannerComponent(
            componentContext,
            navigation::pop,
            settings,
        ) {
            // An empty result list is ignored and the scanner stays open. Otherwise only the first
            // barcode is sent, so a list of two codes delivers only the first one to main.
            if (it.isNotEmpty()) {
                navigation.pop { _ ->
                    markdownMainComponent?.postIntent(MarkdownMainComponent.Intent.ScanResult(it.first()))
                }
            }
        }
    }

    /**
     * Pushed from detail, so Result pops back to detail and sends the scan data there.
     * RestoreAlcoholStamp stacks a restore screen on top of this one instead of popping.
     */
    internal fun markdownDetailScanComponent(config: Config.MarkdownDetailScan, componentContext: ComponentContext): MarkdownDetailScanComponent =
        DefaultMarkdownDetailScanComponent(config.param, componentContext) {
            when (it) {
                is MarkdownDetailScanComponent.Route.Back -> navigation.pop()
                is MarkdownDetailScanComponent.Route.RestoreAlcoholStamp -> navigation.pushNew(Config.RestoreAlcoholStamp(param = it.param))
                is MarkdownDetailScanComponent.Route.Result -> navigation.pop { _ ->
                    markdownDetailComponent?.postIntent(MarkdownDetailComponent.Intent.DetailScanResult(it.markdownDetailScanData))
                }
            }
        }

    private fun restoreAlcoholStampComponent(config: Config.RestoreAlcoholStamp, componentContext: ComponentContext): RestoreAlcoholStampComponent =
        DefaultRestoreAlcoholStampComponent(config.param, componentContext) {
            when (it) {
                RestoreAlcoholStampComponent.Route.Back -> navigation.pop()
                // RestoreAlcoholStamp is pushed both from detail and from detail scan: whichever of
                // them is active after this pop is told (as RestoreAlcoholStampListener does).
                RestoreAlcoholStampComponent.Route.Result -> navigation.pop {
                    // Both getters read the same active child, so at most one of these calls does
                    // anything. For example, a restore pushed from detail scan pops back to [..,
                    // MarkdownDetail, MarkdownDetailScan]. markdownDetailComponent then returns
                    // null, and only the detail scan receives AlcoholRestored.
                    markdownDetailComponent?.postIntent(MarkdownDetailComponent.Intent.AlcoholRestored)
                    markdownDetailScanComponent?.postIntent(MarkdownDetailScanComponent.Intent.AlcoholRestored)
                }
            }
        }

    /**
     * Pushed from detail's OpenDetailScanDelete route, so the result pops back to detail as
     * DetailScanDeleteResult.
     */
    private fun markdownDetailScanDeleteComponent(
        config: Config.MarkdownDetailScanDelete,
        componentContext: ComponentContext,
    ): MarkdownDetailScanDeleteComponent = DefaultMarkdownDeleteScanDeleteComponent(config.param, componentContext) {
        when (it) {
            is MarkdownDetailScanDeleteComponent.Route.Back -> navigation.pop()
            is MarkdownDetailScanDeleteComponent.Route.Result -> navigation.pop { _ ->
                markdownDetailComponent?.postIntent(MarkdownDetailComponent.Intent.DetailScanDeleteResult(it.markdownDetailScanData))
            }
        }
    }

    /**
     * Pushed from main's MarkdownDeleteScan route. Only Success tells main that a markdown was
     * deleted, and Back pops with no intent.
     */
    private fun markdownDeleteScanComponent(config: Config.MarkdownDeleteScan, componentContext: ComponentContext): MarkdownDeleteScanComponent =
        DefaultMarkdownDeleteScanComponent(config.param, componentContext) {
            when (it) {
                is MarkdownDeleteScanComponent.Route.Back -> navigation.pop()
                is MarkdownDeleteScanComponent.Route.Success -> navigation.pop {
                    markdownMainComponent?.postIntent(MarkdownMainComponent.Intent.MarkdownDeleted)
                }
            }
        }

    /**
     * These getters reread the active child on each access and return null when the top screen is
     * of another kind. A postIntent called through ?. on them then does nothing, which is how each
     * result reaches only the screen it was meant for.
     */
    internal val markdownMainComponent: MarkdownMainComponent?
        get() = (childStack.active.instance as? MarkdownRootComponent.Child.MarkdownMain)?.component

    internal val markdownDetailComponent: MarkdownDetailComponent?
        get() = (childStack.active.instance as? MarkdownRootComponent.Child.MarkdownDetail)?.component

    internal val markdownDetailScanComponent: MarkdownDetailScanComponent?
        get() = (childStack.active.instance as? MarkdownRootComponent.Child.MarkdownDetailScan)?.component

    @Serializable
    sealed interface Config {

        @Serializable
        data object MarkdownMain : Config

        @Serializable
        data class MarkdownDetail(val id: String?, val payload: TaskManagerRoute.ExpirationDatesMarkdown? = null) : Config

        @Serializable
        data class MarkdownFilter(val param: UiMarkdownFilter) : Config

        @Serializable
        data object Scanner : Config

        @Serializable
        data class MarkdownDetailScan(val param: MarkdownDetailScanData) : Config

        @Serializable
        data class RestoreAlcoholStamp(val param: UiRestoreAlcoholStampData) : Config

        @Serializable
        data class MarkdownDetailScanDelete(val param: MarkdownDetailScanData) : Config

        @Serializable
        data class MarkdownDeleteScan(val param: MarkdownDeleteScanData) : Config
    }
}
