/*
 * Defines the contract for the root of the write-off screen flow: an observable Decompose child
 * stack whose entries wrap one of nine child components, plus entry points for back and
 * navigation. WriteOffRootContent reads stack and backHandler and calls onBackClicked through the
 * back-gesture animation. As a BackHandlerOwner, an implementation supplies the backHandler that
 * the renderer passes on.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.WriteOffCreateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.PositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.PositionScanDeleteComponent

/**
 * Deprecated with an empty message, so warnings at use sites give no replacement hint.
 */
@Deprecated(message = "")
interface WriteOffRootComponent : BackHandlerOwner {

    /**
     * WriteOffRootContent passes this as onBack to backGestureAnimation, so it is the callback for
     * back handled by the rendered stack.
     */
    fun onBackClicked()

    /**
     * Receives a WriteOffDocumentPositionScreenData from callers. The interface itself does not
     * constrain how an implementation changes the stack.
     */
    fun onNavigateWriteOffBuildData(params: WriteOffDocumentPositionScreenData)

    /**
     * The last entry is the active screen. The star projection hides the configuration type, so
     * consumers work only with Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Sealed, so the when in WriteOffRootContent must cover every subclass. A new child without a
     * matching branch there fails to compile.
     */
    sealed class Child {
        class WriteOffList(val component: WriteOffListComponent) : Child()
        class WriteOffDetail(val component: WriteOffDetailComponent) : Child()
        class WriteOffCreate(val component: WriteOffCreateComponent) : Child()
        class WriteOffPosition(val component: WriteOffPositionComponent) : Child()
        class WriteOffPositionScanAdd(val component: PositionScanAddComponent) : Child()
        class WriteOffPositionScanDelete(val component: PositionScanDeleteComponent) : Child()
        // Gallery, Scanner and MovementList wrap components from other feature packages, not the
        // write-off ones.
        class Gallery(val component: PhotoViewerComponent) : Child()
        class Scanner(val component: ScannerComponent) : Child()
        class MovementList(val component: MovementListComponent) : Child()
    }
}
