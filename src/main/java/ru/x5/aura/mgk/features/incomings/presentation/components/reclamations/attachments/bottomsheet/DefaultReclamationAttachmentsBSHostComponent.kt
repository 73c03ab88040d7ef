/*
 * Hosts one bottom sheet slot for reclamation attachments, using Decompose slot navigation. show
 * activates a config, the slot factory turns it into a child, and hide dismisses it; a back press
 * also dismisses it. The select-type child gets its types from typesProvider when it is created.
 * It reports back through a callback that first closes the sheet and then forwards a chosen type
 * to onRoute.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.ReclamationAttachmentsBSHostComponent.SheetChild
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.ReclamationAttachmentsBSHostComponent.SheetConfig
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.DefaultReclamationSelectTypeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.ReclamationSelectTypeComponent

internal class DefaultReclamationAttachmentsBSHostComponent(
    componentContext: ComponentContext,
    private val typesProvider: () -> List<ReclamationAttachmentType>,
    private val onRoute: (ReclamationAttachmentsBSHostComponent.Route) -> Unit,
) : ReclamationAttachmentsBSHostComponent, ComponentContext by componentContext {

    private val bottomSheetNavigation = SlotNavigation<SheetConfig>()

    /**
     * The active config is saved with SheetConfig.serializer(), so an open sheet can be restored
     * with the component state; the key names this slot within the component context.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, SheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = SheetConfig.serializer(),
        handleBackButton = true,
        key = "ATTACHMENTS_BOTTOM_SHEET_SLOT_KEY",
        childFactory = ::bottomSheet
    )

    override fun show(config: SheetConfig) {
        bottomSheetNavigation.activate(config)
    }

    override fun hide() {
        bottomSheetNavigation.dismiss()
    }

    /**
     * The when is exhaustive over the sealed SheetConfig, so a new config will not compile until
     * it is mapped to a child here.
     */
    private fun bottomSheet(
        bottomSheetConfig: SheetConfig,
        componentContext: ComponentContext,
    ): SheetChild = when (bottomSheetConfig) {
        is SheetConfig.SelectType -> SheetChild.SelectType(createSelectTypeComponent(componentContext))
    }

    /**
     * typesProvider is called once per child creation, so an already open sheet keeps the list it
     * got when it opened.
     */
    private fun createSelectTypeComponent(componentContext: ComponentContext): ReclamationSelectTypeComponent =
        DefaultReclamationSelectTypeComponent(
            componentContext = componentContext,
            types = typesProvider(),
        ) { route ->
            hide()
            // hide() runs for every route before this when, so the sheet is already closed when
            // onRoute receives TypeSelected; Dismiss does nothing beyond closing.
            when (route) {
                is ReclamationSelectTypeComponent.Route.Dismiss -> Unit
                is ReclamationSelectTypeComponent.Route.TypeSelected ->
                    onRoute(ReclamationAttachmentsBSHostComponent.Route.TypeSelected(route.type))
            }
        }

}
