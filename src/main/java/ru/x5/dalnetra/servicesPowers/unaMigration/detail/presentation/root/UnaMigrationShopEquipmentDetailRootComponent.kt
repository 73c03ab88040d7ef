/*
 * Declares the contract for a Decompose root that hosts a navigation stack of the equipment
 * detail, photo gallery and print settings screens. It exposes the stack as an observable value
 * and offers a back action, with back handling available through BackHandlerOwner.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.UnaMigrationShopEquipmentDetailComponent

interface UnaMigrationShopEquipmentDetailRootComponent : BackHandlerOwner {

    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Each Child wraps the component of one screen. Detail also carries the equipment id, which
     * may be null.
     */
    sealed class Child {

        data class Detail(
            val equipmentId: String?,
            val component: UnaMigrationShopEquipmentDetailComponent,
        ) : Child()

        class Gallery(val component: PhotoViewerComponent) : Child()

        class PrintSettingsChild(val component: PrintSettingsRootComponent) : Child()
    }
}
