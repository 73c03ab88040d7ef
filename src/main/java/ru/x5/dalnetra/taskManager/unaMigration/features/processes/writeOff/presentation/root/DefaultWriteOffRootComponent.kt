/*
 * Hosts the write-off flow as a Decompose child stack. A StackNavigation of serializable Config
 * entries drives childStack, and child turns each entry into a screen component. Each screen's
 * route callbacks push, pop or replace entries on that same navigation. The flow opens either on
 * the document list or, when launched from the expiration-dates route, directly on a position
 * screen whose result goes back through that route's callback. Back actions pop one entry and fall
 * through to the parent's onBack once nothing is left to pop. Screens that return a result close
 * through popWith, which hands the stacks before and after the pop to an object built from this
 * component and the result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.DefaultWriteOffCreateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.DefaultWriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.DefaultWriteOffListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.DefaultWriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.DefaultPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.DefaultPositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.PositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

/**
 * Root of the write-off screens. The parent supplies the component context, the route the flow was
 * opened with, and onBack, which is called only when onBackClicked finds a single entry left on
 * the stack.
 */
@Deprecated("")
class DefaultWriteOffRootComponent(
    componentContext: ComponentContext,
    private val initialRoute: TaskManagerRoute,
    private val onBack: () -> Unit,
) : WriteOffRootComponent, ComponentContext by componentContext {

    /**
     * Single source of every stack change in this class; the childStack below observes it, so all
     * screen transitions go through this instance.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Stack state is saved with Config.serializer(), so every Config must stay serializable for
     * restoration to work. handleBackButton lets the system back button pop entries itself while
     * more than one entry is on the stack.
     */
    override val stack: Value<ChildStack<*, WriteOffRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = if (initialRoute is TaskManagerRoute.WriteOffExpirationDates) {
            // Opened from expiration dates: the route payload is mapped to position screen data,
            // so the stack starts with the position screen alone and no list is under it.
            Config.WriteOffPosition(
                WriteOffPositionDataFromRouteMapper(initialRoute.payload)
            )
        } else {
            // Any other initial route starts on the document list.
            Config.WriteOffList
        },
        handleBackButton = true,
        childFactory = ::child
    )

    /**
     * Shared back action for most screens. It pops one entry, and if the pop fails because the
     * stack holds a single entry, it calls onBack so the parent closes the whole flow.
     */
    override fun onBackClicked() {
        navigation.pop(
            onComplete = { isSuccess ->
                if(!isSuccess) onBack()
            }
        )
    }

    /**
     * Drops the whole back stack and shows only the given position, so a back press afterwards
     * leaves the flow through onBack.
     */
    override fun onNavigateWriteOffBuildData(params: WriteOffDocumentPositionScreenData) {
        navigation.replaceAll(Config.WriteOffPosition(params))
    }

    /**
     * Called by childStack for each new or restored Config. Each branch passes the config's
     * arguments plus the child context to the matching factory below and wraps the component in
     * its Child case.
     */
    internal fun child(config: Config, componentContext: ComponentContext): WriteOffRootComponent.Child =
        when (config) {
            is Config.WriteOffList -> WriteOffRootComponent.Child.WriteOffList(writeOffListComponent(config, componentContext))
            is Config.WriteOffDetail -> WriteOffRootComponent.Child.WriteOffDetail(writeOffDetailComponent(config, componentContext))
            is Config.WriteOffCreate -> WriteOffRootComponent.Child.WriteOffCreate(writeOffCreateComponent(config, componentContext))
            is Config.Scanner -> WriteOffRootComponent.Child.Scanner(scannerComponent(componentContext, config.settings))
            is Config.WriteOffPosition -> WriteOffRootComponent.Child.WriteOffPosition(writeOffPositionComponent(config, componentContext))
            is Config.WriteOffPositionScanAdd -> WriteOffRootComponent.Child.WriteOffPositionScanAdd(writeOffPositionScanAddComponent(config, componentContext))
            is Config.WriteOffPositionScanDelete -> WriteOffRootComponent.Child.WriteOffPositionScanDelete(writeOffPositionScanDeleteComponent(config, componentContext))
            is Config.MovementListInfo -> WriteOffRootComponent.Child.MovementList(movementsListComponent(componentContext, config.plu))
            is Config.Gallery -> WriteOffRootComponent.Child.Gallery(galleryComponent(config, componentContext))
        }

    private fun movementsListComponent(componentContext: ComponentContext, plu: String) = DefaultMovementListComponent(
        componentContext, plu
    ) { route ->
        when (route) {
            // Pops directly rather than through onBackClicked, so no onBack fallback runs here.
            MovementListComponent.Route.Back -> navigation.pop()
        }
    }

    /**
     * Position screen, reached from document detail, from the expiration-dates start or through
     * onNavigateWriteOffBuildData; its routes push helper screens above it.
     */
    private fun writeOffPositionComponent(config: Config.WriteOffPosition, componentContext: ComponentContext) = DefaultWriteOffPositionComponent(
        componentContext, config.position,
        onRoute = { route ->
            when (route) {
                WriteOffPositionComponent.Route.Back -> onBackClicked()
                is WriteOffPositionComponent.Route.Gallery -> navigation.push(Config.Gallery(route.photos, route.position))
                is WriteOffPositionComponent.Route.OpenScanAdd -> navigation.push(Config.WriteOffPositionScanAdd(route.positionScanData))
                is WriteOffPositionComponent.Route.OpenScanBarcode -> navigation.push(
                    Config.Scanner(settings = writeOffPositionScannerSettings(route))
                )
                is WriteOffPositionComponent.Route.Movements -> navigation.push(
                    Config.MovementListInfo(route.plu)
                )
                is WriteOffPositionComponent.Route.OpenScanDelete -> navigation.push(
                    Config.WriteOffPositionScanDelete(route.positionScanData)
                )
                is WriteOffPositionComponent.Route.Replace -> {
                    // Swaps the position entry in place with the changed data, so stack depth
                    // stays the same and back still returns to the screen underneath, e.g. [List,
                    // Detail, Position(a)] becomes [List, Detail, Position(b)].
                    navigation.replaceCurrent(Config.WriteOffPosition(route.changedPositionData))
                }
            }
        },
        onResult = { result ->
            if(initialRoute is TaskManagerRoute.WriteOffExpirationDates) {
                // In the expiration-dates flow the result goes to the caller's callback instead of
                // the screen below, carrying the id to highlight and whether the position was
                // removed.
                initialRoute.callback(
                    TaskManagerRoute.WriteOffToExpirationData(
                        positionId = result.highlightPositionId,
                        positionHasBeenRemoved = result.positionHasBeenRemoved
                    )
                )
                // Then closes the screen. When the position is the only entry, as it is at launch
                // in this flow, the pop fails and onBack leaves the flow.
                onBackClicked()
            } else {
                // Otherwise pops back to the previous screen and passes both stacks to the
                // handler, e.g. [List, Detail, Position] pops to [List, Detail]. With a single
                // entry, popWith keeps the stack as it is and, unlike onBackClicked, does not call
                // onBack.
                popWith(WriteOffDetailPositionResultPop(this, result))
            }
        }
    )

    /**
     * Scan-add screen pushed from the position screen; its result pops it and reaches
     * ScanAddResultPop together with the stacks.
     */
    private fun writeOffPositionScanAddComponent(config: Config.WriteOffPositionScanAdd, componentContext: ComponentContext) = DefaultPositionScanAddComponent(
        componentContext,
        config.position,
        onRoute = { route ->
            when (route) {
                PositionScanAddComponent.Route.Back -> onBackClicked()
            }
        },
        onResult = { result ->
            popWith(ScanAddResultPop(this, result))
        }
    )

    /**
     * Scan-delete screen pushed from the position screen; its result pops it and reaches
     * ScanDeleteResultPop together with the stacks.
     */
    private fun writeOffPositionScanDeleteComponent(config: Config.WriteOffPositionScanDelete, componentContext: ComponentContext) = DefaultPositionScanDeleteComponent(
        componentContext,
        config.position,
        onRoute = { route ->
            when (route) {
                PositionScanDeleteComponent.Route.Back -> onBackClicked()
            }
        },
        onResult = { result ->
            popWith(ScanDeleteResultPop(this, result))
        }
    )

    /**
     * Document list, the default root screen. Opening an existing document passes no type code;
     * only the create flow supplies one.
     */
    private fun writeOffListComponent(config: Config.WriteOffList, componentContext: ComponentContext) = DefaultWriteOffListComponent(
        componentContext,
        onRoute = { route ->
            when (route) {
                WriteOffListComponent.Route.Back -> onBackClicked()
                // The creation screen is pushed above the list, so back from it returns to the
                // list.
                WriteOffListComponent.Route.CreateDocument -> navigation.push(Config.WriteOffCreate)
                is WriteOffListComponent.Route.DocumentDetail -> navigation.push(
                    Config.WriteOffDetail(route.documentId, typeCode = null)
                )
            }
        }
    )

    /**
     * Document detail. When it reports a document action it pops itself, and
     * WriteOffDetailStackObserver receives the document id and action along with the stacks.
     */
    private fun writeOffDetailComponent(config: Config.WriteOffDetail, componentContext: ComponentContext) = DefaultWriteOffDetailComponent(
        componentContext,
        config.documentId,
        config.typeCode,
        onNavigateTo = { route ->
            when (route) {
                WriteOffDetailComponent.Route.Back -> onBackClicked()
                is WriteOffDetailComponent.Route.Gallery -> navigation.push(Config.Gallery(route.photos, route.position))
                is WriteOffDetailComponent.Route.OpenPosition -> navigation.push(Config.WriteOffPosition(route.positionScreenData))
                is WriteOffDetailComponent.Route.Scanner -> navigation.push(
                    Config.Scanner(settings = writeOffScannerSettings(route.writeOffType))
                )
            }
        },
        onWriteOffDocumentDetail = { documentId, action ->
            popWith(WriteOffDetailStackObserver(this, documentId, action))
        }
    )

    /**
     * After a document is created, the create entry is replaced by its detail, so [List, Create]
     * becomes [List, Detail] and back from detail skips the finished create screen.
     */
    private fun writeOffCreateComponent(config: Config.WriteOffCreate, componentContext: ComponentContext) = DefaultWriteOffCreateComponent(
        componentContext,
        onRoute = { route ->
            when (route) {
                WriteOffCreateComponent.Route.Back -> onBackClicked()
                is WriteOffCreateComponent.Route.DocumentDetail -> navigation.replaceCurrent(
                    Config.WriteOffDetail(route.documentId, route.typeCode)
                )
            }
        }
    )

    /**
     * Barcode scanner used by the detail and position screens. Back goes through onBackClicked,
     * and scanned barcodes pop the scanner before ScannerResultStackObserver gets them with the
     * stacks.
     */
    private fun scannerComponent(componentContext: ComponentContext, settings: ScannerSettings) = DefaultScannerComponent(
        componentContext,
        ::onBackClicked,
        settings,
        onResult = { barcodes ->
            popWith(ScannerResultStackObserver(barcodes, this))
        }
    )

    /**
     * Obtains the type-specific settings from the suspend function synchronously, because the
     * Scanner config must hold finished settings at the moment it is pushed.
     */
    private fun writeOffScannerSettings(writeOffType: WriteOffType) = runBlocking {
        writeOffScannerSettingsSuspend(writeOffType)
    }

    /**
     * Copies the position route's scanner texts and flags field for field into ScannerSettings; no
     * other fields are set here.
     */
    private fun writeOffPositionScannerSettings(openScanBarcode: WriteOffPositionComponent.Route.OpenScanBarcode) = ScannerSettings(
        title = openScanBarcode.title,
        topAreaDescription = openScanBarcode.description,
        isManualEnterEnabled = openScanBarcode.manualEnterEnabled,
        manualEnterButtonText = openScanBarcode.manualEnterDescription,
        manualEnterTitle = openScanBarcode.manualEnterTitle,
        isCloseNavigationIcon = openScanBarcode.isCloseIcon
    )

    /**
     * Photo viewer opening at photoIndex within photos, pushed from the detail and position
     * screens.
     */
    private fun galleryComponent(config: Config.Gallery, componentContext: ComponentContext) = DefaultPhotoViewerComponent(
        componentContext,
        config.photos,
        config.photoIndex,
        onRoute = { route ->
            when (route) {
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        }
    )

    /** Pops the top screen like [StackNavigation.pop], handing the stacks after and before to [onComplete]. */
    private fun popWith(onComplete: (List<Config>, List<Config>) -> Unit) =
        navigation.navigate(transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }, onComplete = onComplete)

    /**
     * Each entry describes one screen and its arguments. All are serializable so the stack can be
     * saved and rebuilt, and rebuilding calls child again with the restored config.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object WriteOffList: Config

        // typeCode is null when the detail is opened from the list and set when it follows
        // document creation.
        @Serializable
        class WriteOffDetail(
            val documentId: Long,
            val typeCode: String?,
        ): Config

        @Serializable
        data object WriteOffCreate: Config

        // Settings are stored in the config itself, so a restored scanner screen reuses them
        // without calling writeOffScannerSettings again.
        @Serializable
        class Scanner(val settings: ScannerSettings): Config

        @Serializable
        class WriteOffPosition(val position: WriteOffDocumentPositionScreenData): Config

        @Serializable
        class WriteOffPositionScanAdd(val position: WriteOffPositionScanData): Config

        @Serializable
        class WriteOffPositionScanDelete(val position: WriteOffPositionScanData): Config

        // The plu is the only argument the movement list receives.
        @Serializable
        class MovementListInfo(val plu: String) : Config

        // photoIndex selects which of photos is shown first.
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config
    }
}
