/*
 * Builds and drives the navigation stack for a sealing process: an actions list, initial entry,
 * details, seal creation, barcode scanner, filter, camera and photo viewer screens. Each screen is
 * described by a serializable Config, and child() turns the active configs into components whose
 * onRoute callbacks push new configs or pop back. Scanner, filter and camera screens return their
 * results the same way: the stack is popped first, and the result is then posted as an intent to
 * whichever screen has become active. onBackClicked pops the top entry and falls back to the outer
 * onBack only when nothing could be popped, while isMain chooses how finishing seal creation
 * leaves the flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import io.github.aakira.napier.Napier
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.DefaultSealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.DefaultCreateSealComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.model.CreateActionScreenParams
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details.DefaultDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details.DetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.DefaultFilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.FilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.model.SealControlFilterParameters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.DefaultInitialEntryComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent

/**
 * Root component for the sealing flow; onBack is the outer exit, used when the stack cannot pop
 * any further or when seal creation finishes with isMain left at its default false.
 */
@Deprecated("")
class UnaMigrationDefaultSealingRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val isMain: Boolean = false
) : UnaMigrationSealingRootComponent,
    ComponentContext by componentContext {

    /**
     * The single source of every push and pop in this class; the result-delivery code relies on
     * stack reflecting its changes by the time a pop callback runs.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack starts on SealingActions, and nothing in this class pushes that config, so the
     * list always sits at the bottom; entries are saved through Config.serializer(), so every
     * config field must stay serializable.
     */
    override val stack: Value<ChildStack<*, UnaMigrationSealingRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.SealingActions,
            handleBackButton = true,
            childFactory = ::child
        )

    /**
     * Shared back handler for all children: with [SealingActions, Filter] the pop succeeds and the
     * list becomes active; with only [SealingActions] the pop fails and onBack is called so the
     * parent can close the flow.
     */
    override fun onBackClicked() {
        // The callback runs after the pop attempt, so onBack is called only when the stack already
        // holds a single entry.
        navigation.pop { wasSuccess: Boolean ->
            if (!wasSuccess) {
                onBack()
            }
        }
    }

    /**
     * Child factory for childStack: each config gets its own componentContext, tying the child's
     * lifecycle to its stack entry; the when covers the sealed Config, so a new variant needs a
     * branch here and a Child type to wrap it.
     */
    internal fun child(
        config: Config,
        componentContext: ComponentContext
    ): UnaMigrationSealingRootComponent.Child =
        when (config) {
            is Config.SealingActions -> UnaMigrationSealingRootComponent.Child.SealingActionsChild(
                sealingActionsComponent(
                    componentContext
                )
            )

            is Config.Details -> UnaMigrationSealingRootComponent.Child.DetailsChild(
                detailsComponent(
                    componentContext, config.sealActionId
                )
            )

            is Config.Scanner -> UnaMigrationSealingRootComponent.Child.ScannerChild(
                scannerComponent(
                    componentContext = componentContext,
                    settings = config.settings
                )
            )

            is Config.Filter -> UnaMigrationSealingRootComponent.Child.FilterChild(
                filterComponent(
                    componentContext = componentContext,
                    filterParameters = config.filterParameters
                )
            )

            is Config.CreateSeal -> UnaMigrationSealingRootComponent.Child.CreateSealChild(
                createSealComponent(componentContext, config.params)
            )

            is Config.InitialEntry -> UnaMigrationSealingRootComponent.Child.InitialEntryChild(
                initialEntryComponent(componentContext)
            )

            is Config.TakePhoto -> UnaMigrationSealingRootComponent.Child.TakePhotoChild(
                takePhotoComponent(config = config, componentContext = componentContext)
            )

            is Config.Gallery -> UnaMigrationSealingRootComponent.Child.GalleryChild(
                galleryComponent(config, componentContext)
            )
        }

    /**
     * Camera screen; params come from the config, and a plain Back pops without a result, while
     * BackWithResult pops and passes the photos down.
     */
    private fun takePhotoComponent(
        config: Config.TakePhoto,
        componentContext: ComponentContext
    ): TakePhotoRootComponent = DefaultTakePhotoRootComponent(
        componentContext = componentContext,
        params = config.params,
        onRoute = { route ->
            when (route) {
                is TakePhotoRootComponent.Route.BackWithResult -> {
                    // The result is sent only after the pop has finished. By then the create-seal
                    // screen that asked for the photo is active again, and it is looked up here
                    // through stack.value.active.
                    navigation.pop {
                        // If the screen under the camera is not a create-seal screen, the as? cast
                        // gives null and the photos are dropped without any log.
                        val component: CreateSealComponent? =
                            (stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.CreateSealChild)?.component
                        component?.postIntent(CreateSealComponent.Intent.PhotoResult(route.photos))
                    }
                }

                // Going through onBackClicked means the camera entry is popped, or onBack is
                // called if it somehow were the last entry.
                TakePhotoRootComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    )

    /**
     * Scanner screen; its back action pops it like any other child, and onResult pops it before
     * routing the barcodes by the type of the screen that is then on top.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        settings = settings,
        onResult = { barcodes: List<UiBarcode> ->
            navigation.pop {
                // Hand the scanned barcodes to the screen that opened the scanner
                val active = stack.value.active.instance
                // Each caller gets its own intent: the list receives ScanResult, initial entry
                // receives ScanFinished, and seal creation receives SealScanResult; the same
                // intent is used whether the scan was for seals or for an accompanying sheet.
                when (active) {
                    is UnaMigrationSealingRootComponent.Child.SealingActionsChild -> {
                        active.component.postIntent(SealingActionsComponent.Intent.ScanResult(barcodes))
                    }

                    is UnaMigrationSealingRootComponent.Child.InitialEntryChild -> {
                        active.component.postIntent(
                            InitialEntryComponent.Intent.ScanFinished(barcodes)
                        )
                    }

                    is UnaMigrationSealingRootComponent.Child.DetailsChild,
                    is UnaMigrationSealingRootComponent.Child.CreateSealChild -> {
                        // Details shares this branch with CreateSeal, but the as? cast gives null
                        // for a DetailsChild, so barcodes landing on details are ignored and only
                        // seal creation gets SealScanResult.
                        val component: CreateSealComponent? =
                            (active as? UnaMigrationSealingRootComponent.Child.CreateSealChild)?.component
                        component?.postIntent(
                            CreateSealComponent.Intent.SealScanResult(barcodes)
                        )
                    }

                    else -> Napier.w { "Wrong scanner instance $active in main stack" }
                }
            }
        }
    )

    /**
     * Actions list screen; every route except Back pushes a new config, and results from those
     * screens come back through the pop callbacks in scannerComponent and filterComponent.
     */
    private fun sealingActionsComponent(componentContext: ComponentContext): SealingActionsComponent =
        DefaultSealingActionsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // The list is always the bottom entry, so this pop fails and onBack closes the
                    // flow.
                    SealingActionsComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is SealingActionsComponent.Route.CreateOperation -> {
                        // Copies action type, sheet number and seal numbers from the route into
                        // params, which become part of the saved config.
                        navigation.push(
                            Config.CreateSeal(
                                params = CreateActionScreenParams(
                                    actionType = route.actionType,
                                    accompanyingSheetNumber = route.accompanyingSheetNumber,
                                    sealNumbers = route.sealNumbers
                                )
                            )
                        )
                    }

                    is SealingActionsComponent.Route.Details -> {
                        navigation.push(configuration = Config.Details(route.sealActionId))
                    }

                    is SealingActionsComponent.Route.SealsScan -> {
                        // Seal scan: multi-scan, CODE_128 only; after the pop the barcodes return
                        // to the list as ScanResult.
                        navigation.push(configuration = Config.Scanner(settings = route.sealsScanSettings()))
                    }

                    is SealingActionsComponent.Route.AccompanyingSheetScan -> {
                        // Accompanying sheet scan: single scan, CODE_39 only; the result also
                        // returns as ScanResult, so the list must tell the two scan kinds apart
                        // itself.
                        navigation.push(configuration = Config.Scanner(settings = route.accompanyingSheetScanSettings()))
                    }

                    is SealingActionsComponent.Route.Filter -> {
                        // Seeds the filter with the values the list currently uses, so the filter
                        // screen opens prefilled; Apply later returns them as FilterResult.
                        navigation.push(
                            configuration = Config.Filter(
                                filterParameters = SealControlFilterParameters(
                                    date = route.date,
                                    accompanyingSheetNumber = route.accompanyingSheetNumber,
                                    sealNumber = route.sealNumber
                                )
                            )
                        )
                    }
                }
            }
        )

    /**
     * Initial entry screen; routes mirror the list screen, but scan and filter results come back
     * as ScanFinished and ApplyFilter instead.
     */
    private fun initialEntryComponent(
        componentContext: ComponentContext
    ): InitialEntryComponent = DefaultInitialEntryComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                InitialEntryComponent.Route.Back -> {
                    onBackClicked()
                }

                is InitialEntryComponent.Route.OpenSealCreateOperation -> {
                    // The route's sealActionDetails goes straight into Config.CreateSeal as its
                    // params.
                    navigation.push(Config.CreateSeal(route.sealActionDetails))
                }

                is InitialEntryComponent.Route.OpenSealsScan -> {
                    // Multi-scan CODE_128 settings without a title; barcodes come back as
                    // ScanFinished.
                    navigation.push(Config.Scanner(settings = route.initialEntryScanSettings()))
                }

                is InitialEntryComponent.Route.AccompanyingSheetScan -> {
                    // Single-scan CODE_39 settings without a title; barcodes come back as
                    // ScanFinished too.
                    navigation.push(configuration = Config.Scanner(settings = route.initialAccompanyingSheetScanSettings()))
                }

                is InitialEntryComponent.Route.OpenDetails -> {
                    navigation.push(configuration = Config.Details(route.sealActionId))
                }

                is InitialEntryComponent.Route.OpenFilter -> {
                    // Prefills the filter from the route; on Apply the three values return as
                    // ApplyFilter.
                    navigation.push(
                        configuration = Config.Filter(
                            filterParameters = SealControlFilterParameters(
                                date = route.date,
                                accompanyingSheetNumber = route.accompanyingSheetNumber,
                                sealNumber = route.sealNumber
                            )
                        )
                    )
                }
            }
        }
    )

    /**
     * Seal scan settings for the list: several barcodes per session, CODE_128 only, manual entry
     * on, and title, description and messages taken from the route.
     */
    private fun SealingActionsComponent.Route.SealsScan.sealsScanSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = true,
            availableBarcodeFormats = listOf(UiBarcodeFormat.CODE_128),
            title = title,
            topAreaDescription = description,
            isManualEnterEnabled = true,
            manualEnterTitle = manualEnterTitle,
            wrongBarcodeFormatMessage = wrongBarcodeFormatMessage
        )
    }

    /**
     * Same as the list's seal scan settings, except that no title is passed, so ScannerSettings
     * keeps its own default for it.
     */
    private fun InitialEntryComponent.Route.OpenSealsScan.initialEntryScanSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = true,
            availableBarcodeFormats = listOf(UiBarcodeFormat.CODE_128),
            topAreaDescription = description,
            isManualEnterEnabled = true,
            manualEnterTitle = manualEnterTitle,
            wrongBarcodeFormatMessage = wrongBarcodeFormatMessage
        )
    }

    /**
     * Seal scan settings for seal creation: multi-scan, CODE_128, manual entry, and no title.
     */
    private fun CreateSealComponent.Route.SealsScan.createSealsScanSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = true,
            availableBarcodeFormats = listOf(UiBarcodeFormat.CODE_128),
            topAreaDescription = description,
            isManualEnterEnabled = true,
            manualEnterTitle = manualEnterTitle,
            wrongBarcodeFormatMessage = wrongBarcodeFormatMessage
        )
    }

    /**
     * Accompanying sheet settings for the list: one barcode per session, CODE_39 only, manual
     * entry on, with the route's title.
     */
    private fun SealingActionsComponent.Route.AccompanyingSheetScan.accompanyingSheetScanSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = false,
            availableBarcodeFormats = listOf(UiBarcodeFormat.CODE_39),
            title = title,
            topAreaDescription = description,
            isManualEnterEnabled = true,
            manualEnterTitle = manualEnterTitle,
            wrongBarcodeFormatMessage = wrongBarcodeFormatMessage
        )
    }

    /**
     * Sheet scan settings for initial entry: single scan, CODE_39, no title.
     */
    private fun InitialEntryComponent.Route.AccompanyingSheetScan.initialAccompanyingSheetScanSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = false,
            availableBarcodeFormats = listOf(UiBarcodeFormat.CODE_39),
            topAreaDescription = description,
            isManualEnterEnabled = true,
            manualEnterTitle = manualEnterTitle,
            wrongBarcodeFormatMessage = wrongBarcodeFormatMessage
        )
    }

    /**
     * Sheet scan settings for seal creation: single scan, CODE_39, no title.
     */
    private fun CreateSealComponent.Route.AccompanyingSheetScan.createAccompanyingSheetScanSettings(): ScannerSettings {
        return ScannerSettings(
            isMultiScan = false,
            availableBarcodeFormats = listOf(UiBarcodeFormat.CODE_39),
            topAreaDescription = description,
            isManualEnterEnabled = true,
            manualEnterTitle = manualEnterTitle,
            wrongBarcodeFormatMessage = wrongBarcodeFormatMessage
        )
    }

    /**
     * Seal creation screen; it opens the camera, gallery and scanners and receives their results
     * as PhotoResult and SealScanResult after they pop back to it.
     */
    private fun createSealComponent(
        componentContext: ComponentContext,
        params: CreateActionScreenParams
    ): CreateSealComponent {
        return DefaultCreateSealComponent(
            componentContext = componentContext,
            params = params,
            onRoute = { route ->
                when (route) {
                    // Back pops the create screen without posting anything to the screen below.
                    CreateSealComponent.Route.Back -> onBackClicked()

                    CreateSealComponent.Route.Finish -> {
                        // When isMain is true, finishing returns to the previous screen of this
                        // stack, whose list follows the stored seal actions and tells of the created
                        // action. Otherwise the whole flow is left through onBack, without popping.
                        if (isMain) {
                            // On success the newly active screen gets CreateActionResult only if
                            // it is the list; if initial entry or details is on top, the cast
                            // gives null and nothing is posted.
                            navigation.pop { isSuccess ->
                                if (isSuccess) {
                                    (stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.SealingActionsChild)
                                        ?.component?.postIntent(SealingActionsComponent.Intent.CreateActionResult)
                                } else {
                                    // Reached only when the pop fails, meaning the create screen
                                    // was the last entry, so the whole flow is left.
                                    onBack()
                                }
                            }
                        } else {
                            // The stack is not popped here, so the create screen stays in it while
                            // the parent handles onBack.
                            onBack()
                        }
                    }

                    CreateSealComponent.Route.Camera -> {
                        // Opens the camera with default TakePhotoParams; photos reach this screen
                        // as PhotoResult when takePhotoComponent pops back after BackWithResult.
                        navigation.push(
                            Config.TakePhoto(
                                params = TakePhotoParams(),
                                onResult = { photos: List<String> ->
                                    val component: CreateSealComponent? =
                                        (stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.CreateSealChild)?.component
                                    component?.postIntent(CreateSealComponent.Intent.PhotoResult(photos))
                                }
                            )
                        )
                    }

                    is CreateSealComponent.Route.Gallery -> {
                        // The viewer opens on route.position within route.photos; the index is
                        // passed on unchecked.
                        navigation.push(
                            Config.Gallery(
                                photos = route.photos,
                                photoIndex = route.position
                            )
                        )
                    }

                    is CreateSealComponent.Route.AccompanyingSheetScan -> {
                        // Single-scan CODE_39 sheet scan; barcodes return as SealScanResult.
                        navigation.push(configuration = Config.Scanner(settings = route.createAccompanyingSheetScanSettings()))
                    }

                    is CreateSealComponent.Route.SealsScan -> {
                        // Multi-scan CODE_128 seal scan; barcodes also return as SealScanResult.
                        navigation.push(configuration = Config.Scanner(settings = route.createSealsScanSettings()))
                    }
                }
            }
        )
    }

    /**
     * Details screen for one seal action, identified only by the id stored in its config.
     */
    private fun detailsComponent(
        componentContext: ComponentContext,
        sealActionId: String
    ): DetailsComponent {
        return DefaultDetailsComponent(
            componentContext = componentContext,
            sealActionId = sealActionId,
            onRoute = { route ->
                when (route) {
                    // Back pops details; nothing is posted to the screen below.
                    DetailsComponent.Route.Back -> onBackClicked()
                    is DetailsComponent.Route.Gallery -> {
                        // Same gallery push as seal creation: photo list plus starting position.
                        navigation.push(
                            Config.Gallery(
                                photos = route.photos,
                                photoIndex = route.position
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Photo viewer built from the Gallery config; its only route is Back, which pops it.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        photos = config.photos,
        index = config.photoIndex,
        onRoute = { route ->
            when (route) {
                PhotoViewerComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    )

    /**
     * Filter screen; Apply pops it and hands the chosen values to the screen it was opened from,
     * while Back just pops.
     */
    private fun filterComponent(
        componentContext: ComponentContext,
        filterParameters: SealControlFilterParameters
    ): FilterComponent = DefaultFilterComponent(
        componentContext = componentContext,
        filterParameters = filterParameters,
        onRoute = { route ->
            when (route) {
                is FilterComponent.Route.Apply -> {
                    // Example: [SealingActions, Filter] with Apply pops to the list, and the list
                    // then receives FilterResult(date, sheet number, seal number).
                    navigation.pop {
                        val active = stack.value.active.instance
                        // Only initial entry and the list accept filter results; any other active
                        // screen is logged as an error and the values are lost.
                        when (active) {
                            is UnaMigrationSealingRootComponent.Child.InitialEntryChild -> {
                                active.component.postIntent(
                                    InitialEntryComponent.Intent.ApplyFilter(
                                        route.parameters.date,
                                        route.parameters.accompanyingSheetNumber,
                                        route.parameters.sealNumber
                                    )
                                )
                            }

                            is UnaMigrationSealingRootComponent.Child.SealingActionsChild -> {
                                active.component.postIntent(
                                    SealingActionsComponent.Intent.FilterResult(
                                        route.parameters.date,
                                        route.parameters.accompanyingSheetNumber,
                                        route.parameters.sealNumber
                                    )
                                )
                            }

                            else -> Napier.e { "Wrong filter return child $active" }
                        }
                    }
                }

                // Leaving without Apply discards the edited values, because onBackClicked posts
                // nothing.
                FilterComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        },
    )

    @Serializable
    sealed interface Config {
        // Root of the stack and the screen that Finish returns to when isMain is true.
        @Serializable
        data object SealingActions : Config

        @Serializable
        data class CreateSeal(val params: CreateActionScreenParams) : Config

        @Serializable
        data object InitialEntry : Config

        // Only the id is stored; the details component gets nothing else from the stack.
        @Serializable
        data class Details(val sealActionId: String) : Config

        // onResult is @Transient, so it is not saved with the stack; a config restored from saved
        // state carries the empty default lambda.
        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient
            val onResult: (List<String>) -> Unit = {},
        ) : Config

        // A plain class rather than a data class, so two Scanner configs with equal settings are
        // not equal to each other, unlike the data-class variants.
        @Serializable
        class Scanner(
            val settings: ScannerSettings,
        ) : Config

        @Serializable
        data class Filter(
            val filterParameters: SealControlFilterParameters,
        ) : Config

        // photoIndex is the start position handed to the viewer as index; no range check against
        // photos happens here.
        @Serializable
        data class Gallery(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Config
    }
}
