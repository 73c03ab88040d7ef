/*
 * Runs the bakery task flow as a Decompose child stack that can hold a task screen, position
 * screens, a photo viewer and a scanner. Each child reports routes through a callback, and the
 * root turns them into stack pushes or pops, common bottom sheet openings, or calls to the
 * parent's exit callbacks. Results from the scanner, the position screen and the reassign sheet go
 * to the task component only when it is the active child, and the scanner and position results are
 * posted after the pop completes. A coroutine started in init collects the fact sync state and
 * hands each new per-position failure revision to the topmost task or position child. Both the
 * task and position components receive this component's Koin scope, so they resolve the same
 * scoped instances.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact.BakeryFactSessionState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryFactSessionRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.position.ObserveBakeryFactSyncStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.DefaultBakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.DefaultBakeryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.analytics.model.BakeryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheetConfig
import kotlin.coroutines.CoroutineContext

/**
 * The root sits on DefaultTaskRootComponent, which supplies commonBottomSheetNavigation under the
 * given slot key. Its own stack handles back only for screens pushed above the task screen;
 * leaving the flow goes through the onBack callback.
 */
internal class DefaultBakeryTaskRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    isArchived: Boolean,
    private val onBack: () -> Unit,
    private val onTaskInvalidated: (String) -> Unit,
    private val onTaskCompleted: () -> Unit,
) : DefaultTaskRootComponent(
    commonBottomSheetSlotKey = "BakeryCommonBottomSheetSlot",
    componentContext = componentContext,
),
    BakeryTaskRootComponent,
    KoinScopeComponent,
    CoroutineScopeComponent {

    /**
     * This scope is passed to children as bakeryTaskScope, so anything resolved here is shared
     * with the task and position screens.
     */
    override val scope: Scope by componentScope()
    /**
     * Coroutines launched from this component use this context; it is cancelled when the lifecycle
     * is destroyed.
     */
    override val coroutineContext: CoroutineContext = createCoroutineContext()

    /**
     * Maps a position id to the highest failure revision already dispatched. It lives only in
     * memory, is not saved with the stack configuration, and entries are never removed.
     */
    private val handledFactFailureRevisions = mutableMapOf<String, Long>()

    init {
        // Resolves the fact session repository in this component's scope right away
        scope.get<BakeryFactSessionRepository> { parametersOf(this) }
        // Cancelling on destroy stops the fact sync collector, so no failure is dispatched to
        // children after the component is gone.
        lifecycle.doOnDestroy { cancel() }
    }

    /**
     * The stack is changed only through this navigation, from route callbacks and onBackClicked.
     */
    private val navigation = StackNavigation<Config>()
    override val rootScreen: Screen
        get() = BakeryTaskScreen

    /**
     * The task screen is the bottom entry, so with handleBackButton set, system back pops pushed
     * screens and is not handled once only the task screen remains.
     */
    override val stack: Value<ChildStack<*, BakeryTaskRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.BakeryTask(taskId, isArchived),
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * This is resolved from the component scope on first access, which is the collector launched
     * below.
     */
    private val observeBakeryFactSyncStateUseCase: ObserveBakeryFactSyncStateUseCase by scope.inject()

    /**
     * This is the task component only while the task screen is on top, otherwise null. Because the
     * scanner and position results are posted inside the pop callback, the task screen is usually
     * on top again by then; if it is not, the result is silently dropped.
     */
    private val bakeryTaskComponent: BakeryTaskComponent?
        get() = stack.active.instance.let { activeInstance ->
            if (activeInstance is BakeryTaskRootComponent.Child.BakeryTask) {
                activeInstance.component
            } else {
                null
            }
        }

    init {
        // Forwards fact session failures to the topmost task or position screen
        launch {
            // Example: revision 3 has been handled for position "p1". A new emission still
            // carrying revision 3 is skipped, and one carrying revision 4 is dispatched and
            // recorded.
            observeBakeryFactSyncStateUseCase().collect { state ->
                state.positions.forEach { (positionId, positionState) ->
                    val failure = positionState.failure ?: return@forEach
                    // Each position's failure is dispatched once per failure revision; a position
                    // with no handled revision takes -1, so its first failure always goes.
                    val lastHandled = handledFactFailureRevisions[positionId] ?: -1L
                    if (failure.revision > lastHandled) {
                        handledFactFailureRevisions[positionId] = failure.revision
                        // The revision is recorded before dispatch, so a failure counts as handled
                        // even when no task or position child is in the stack to receive it.
                        dispatchFactSessionFailure(failure.error)
                    }
                }
            }
        }
    }

    /**
     * Pop fails only when the task screen is the sole entry; then the whole flow is left through
     * the parent's onBack.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * Walks the stack from top to bottom and gives the failure to the first position or task
     * child, then stops. Example: with a stack of task, position and photo viewer, the photo
     * viewer is skipped and the position screen handles it.
     */
    private fun dispatchFactSessionFailure(throwable: Throwable) {
        stack.value.items.asReversed().forEach { child ->
            when (val instance = child.instance) {
                is BakeryTaskRootComponent.Child.BakeryPosition -> {
                    instance.component.handleFactSessionFailure(
                        throwable = throwable,
                    )
                    return
                }

                is BakeryTaskRootComponent.Child.BakeryTask -> {
                    instance.component.handleFactSessionFailure(
                        throwable = throwable,
                    )
                    return
                }

                is BakeryTaskRootComponent.Child.PhotoViewer,
                is BakeryTaskRootComponent.Child.Scanner -> Unit
            }
        }
    }

    /**
     * The stack calls this factory for each configuration it creates or restores, and each branch
     * wraps the matching component in its Child type.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext,
    ): BakeryTaskRootComponent.Child {
        return when (config) {
            is Config.BakeryTask -> {
                BakeryTaskRootComponent.Child.BakeryTask(
                    bakeryTaskComponent(
                        componentContext = componentContext,
                        config = config,
                    ),
                )
            }

            is Config.BakeryPosition -> {
                BakeryTaskRootComponent.Child.BakeryPosition(
                    bakeryPositionComponent(
                        componentContext = componentContext,
                        config = config,
                    ),
                )
            }

            is Config.PhotoViewer -> {
                BakeryTaskRootComponent.Child.PhotoViewer(
                    photoViewerComponent(
                        componentContext = componentContext,
                        config = config,
                    ),
                )
            }

            // Scanner is a data object, so it is matched by equality rather than by a type check.
            Config.Scanner -> {
                BakeryTaskRootComponent.Child.Scanner(
                    scannerComponent(
                        componentContext = componentContext,
                    ),
                )
            }
        }
    }

    private fun photoViewerComponent(
        componentContext: ComponentContext,
        config: Config.PhotoViewer,
    ) = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        photos = config.photos,
        index = config.photoIndex,
        onRoute = { route ->
            when (route) {
                // The viewer's back route reuses onBackClicked, so closing it pops the viewer and
                // reveals the screen that opened it.
                PhotoViewerComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        },
    )

    /**
     * Routes from the task screen fall into three groups: opening bottom sheets, pushing new
     * screens, or leaving the flow through the parent callbacks.
     */
    private fun bakeryTaskComponent(
        componentContext: ComponentContext,
        config: Config.BakeryTask,
    ) = DefaultBakeryTaskComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        isArchived = config.isArchived,
        bakeryTaskScope = scope,
        onRoute = { route ->
            when (route) {
                is BakeryTaskComponent.Route.Reassign -> {
                    // The reassign result does not capture this component. It looks up the active
                    // task component when the result arrives and posts EmployeeReassigned only if
                    // that screen is on top.
                    commonBottomSheetNavigation.activate(
                        configuration = CommonBottomSheetConfig.Reassign(
                            taskId = route.taskId,
                            employeeId = route.assignedEmployeeId,
                            onResult = { _ ->
                                bakeryTaskComponent?.postIntent(BakeryTaskComponent.Intent.EmployeeReassigned)
                            },
                        ),
                    )
                }

                is BakeryTaskComponent.Route.Instruction -> {
                    commonBottomSheetNavigation.activate(
                        configuration = CommonBottomSheetConfig.Instruction(
                            instruction = route.instruction,
                            title = route.title,
                        ),
                    )
                }

                is BakeryTaskComponent.Route.OnBack -> onBack()

                is BakeryTaskComponent.Route.TaskInvalidated -> {
                    // An invalidated or completed task closes the whole flow through onBack, and
                    // only then passes the message or the completion to the parent.
                    onBack()
                    onTaskInvalidated(route.message)
                }

                BakeryTaskComponent.Route.TaskCompleted -> {
                    onBack()
                    onTaskCompleted()
                }

                is BakeryTaskComponent.Route.OpenPosition -> {
                    // pushNew adds the configuration only when it differs from the current top
                    // one, so a repeated open of the same position does not stack duplicates. The
                    // task id comes from this task's own config, not from the route.
                    navigation.pushNew(
                        Config.BakeryPosition(
                            taskId = config.taskId,
                            positionId = route.positionId,
                            wasAdded = route.wasAdded,
                        ),
                    )
                }

                is BakeryTaskComponent.Route.OpenGallery -> {
                    navigation.pushNew(
                        Config.PhotoViewer(
                            photos = route.photos,
                            photoIndex = route.photoIndex,
                        ),
                    )
                }

                // The scanner has no arguments; its result comes back through the scanner
                // component's onResult.
                BakeryTaskComponent.Route.ScannerScreen -> {
                    navigation.pushNew(
                        Config.Scanner,
                    )
                }
            }
        },
    )

    /**
     * Only the first barcode of the result is used. The scanner is always popped, and
     * ScannerResult is posted after the pop only when a barcode exists; an empty result just
     * closes the scanner.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        settings = createScannerSettings(),
        onResult = { barcodes ->
            val barcode: UiBarcode? = barcodes.firstOrNull()

            navigation.pop {
                if (barcode != null) {
                    bakeryTaskComponent?.postIntent(BakeryTaskComponent.Intent.ScannerResult(barcode))
                }
            }
        },
    )

    /**
     * The accepted formats are combined with plus, so the scanner reads product or price tag codes
     * and QR codes.
     */
    private fun createScannerSettings() = ScannerSettings(
        false,
        UiBarcodeFormat.PRODUCT_OR_PRICE_TAG + UiBarcodeFormat.QR_CODE,
    )

    /**
     * The position screen shares the task's Koin scope, so both screens work with the same scoped
     * instances.
     */
    private fun bakeryPositionComponent(
        componentContext: ComponentContext,
        config: Config.BakeryPosition,
    ) = DefaultBakeryPositionComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        positionId = config.positionId,
        wasAdded = config.wasAdded,
        bakeryTaskScope = scope,
        onRoute = { route ->
            when (route) {
                // A plain back from the position screen pops it without posting anything to the
                // task screen.
                BakeryPositionComponent.Route.OnBack -> onBackClicked()
                is BakeryPositionComponent.Route.OnBackWithResult -> navigation.pop {
                    bakeryTaskComponent?.postIntent(BakeryTaskComponent.Intent.PositionSaveResult(route.result))
                }
                is BakeryPositionComponent.Route.OpenGallery -> {
                    navigation.pushNew(
                        Config.PhotoViewer(
                            photos = route.photos,
                            photoIndex = route.photoIndex,
                        ),
                    )
                }

                is BakeryPositionComponent.Route.TaskInvalidated -> {
                    // Like the task screen's invalidation, this leaves the whole flow rather than
                    // only popping the position screen.
                    onBack()
                    onTaskInvalidated(route.message)
                }
            }
        },
    )

    /**
     * Both inherited types provide this member, so Kotlin requires an explicit override; it
     * delegates to the CoroutineScopeComponent implementation.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super<CoroutineScopeComponent>.onCoroutineException(throwable)
    }

    /**
     * This is a required override that delegates to the KoinScopeComponent implementation.
     */
    override fun onScopeClose(scope: Scope) {
        super<KoinScopeComponent>.onScopeClose(scope)
    }

    /**
     * Configurations are serializable so the stack can be saved and restored. Every field must
     * stay serializable, and the photo viewer keeps its photos as plain strings for that reason.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class BakeryTask(
            val taskId: String,
            val isArchived: Boolean = false,
        ) : Config

        @Serializable
        data class BakeryPosition(
            val taskId: String,
            val positionId: String,
            val wasAdded: Boolean = false,
        ) : Config

        @Serializable
        data class PhotoViewer(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Config

        @Serializable
        data object Scanner : Config
    }
}
