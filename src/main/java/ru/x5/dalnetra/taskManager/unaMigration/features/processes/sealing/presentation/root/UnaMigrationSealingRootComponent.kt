/*
 * Defines the root contract of the sealing flow: an observable stack of child screens, a back
 * action, and back-handler ownership inherited from Essenty. Each Child subtype wraps exactly one
 * screen component, so a UI can match on the sealed type to pick what to render.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details.DetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.FilterComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent

@Deprecated("")
interface UnaMigrationSealingRootComponent : BackHandlerOwner {

    /**
     * Observable ChildStack whose active entry is the current screen; the star projection hides
     * the configuration type and exposes only Child.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Sealed, so a when over Child is exhaustive, and adding a subtype makes every such when fail
     * to compile until it is handled.
     */
    sealed class Child {
        class InitialEntryChild(val component: InitialEntryComponent) : Child()
        class SealingActionsChild(val component: SealingActionsComponent) : Child()
        class CreateSealChild(val component: CreateSealComponent) : Child()
        class TakePhotoChild(val component: TakePhotoRootComponent) : Child()
        class DetailsChild(val component: DetailsComponent) : Child()
        class GalleryChild(val component: PhotoViewerComponent) : Child()
        class ScannerChild(val component: ScannerComponent) : Child()
        class FilterChild(val component: FilterComponent) : Child()
    }

}
