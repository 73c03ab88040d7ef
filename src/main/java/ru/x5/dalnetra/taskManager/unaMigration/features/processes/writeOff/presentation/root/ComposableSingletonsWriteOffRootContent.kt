/*
 * Holds a single shared composable lambda that turns a child of the write-off root navigation into
 * its screen. The lambda reads the created child's instance, matches it against the
 * WriteOffRootComponent.Child cases and calls the matching Content function with that child's
 * component. Several screens come from other packages, and many of them are all named Content, so
 * they are imported under aliases to tell them apart. Because it is a top-level val, the lambda is
 * created once and reused, not rebuilt on each recomposition.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.Content as WriteOffCreateContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.Content as WriteOffDetailContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.Content as WriteOffListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.Content as WriteOffPositionContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.Content as PositionScanAddContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.Content as PositionScanDeleteContent

/**
 * The backtick name breaks the usual composable lambda naming rule, so that lint check is silenced
 * here.
 */
@Suppress("ComposableLambdaParameterNaming")
private val `lambda-1`: @Composable (Child.Created<out Any,
        out WriteOffRootComponent.Child>) -> Unit =
    { child ->
        when (val instance = child.instance) {
            is WriteOffRootComponent.Child.WriteOffList -> {
                WriteOffListContent(instance.component)
            }

            is WriteOffRootComponent.Child.WriteOffDetail -> {
                WriteOffDetailContent(instance.component)
            }

            is WriteOffRootComponent.Child.WriteOffCreate -> {
                WriteOffCreateContent(instance.component)
            }

            is WriteOffRootComponent.Child.Scanner -> {
                // The scanner screen comes from common features shared outside the write-off flow.
                ScannerContent(instance.component)
            }

            is WriteOffRootComponent.Child.WriteOffPosition -> {
                WriteOffPositionContent(instance.component)
            }

            is WriteOffRootComponent.Child.MovementList -> {
                // Reuses the product movement list screen from the products feature instead of a
                // write-off screen.
                MovementListContent(instance.component)
            }

            is WriteOffRootComponent.Child.Gallery -> {
                PhotoViewerContent(instance.component)
            }

            is WriteOffRootComponent.Child.WriteOffPositionScanAdd -> {
                PositionScanAddContent(instance.component)
            }

            is WriteOffRootComponent.Child.WriteOffPositionScanDelete -> {
                PositionScanDeleteContent(instance.component)
            }
        }
    }
