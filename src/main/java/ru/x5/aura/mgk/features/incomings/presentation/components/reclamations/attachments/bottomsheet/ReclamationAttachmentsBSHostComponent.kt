package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.bottomsheet.selecttype.ReclamationSelectTypeComponent

interface ReclamationAttachmentsBSHostComponent {

    /** Возвращает слот с компонентами bottom sheet */
    val bottomSheetSlot: Value<ChildSlot<*, SheetChild>>

    /** Показать bottom sheet с типом конфигуратора */
    fun show(config: SheetConfig)

    /** Спрятать bottom sheet */
    fun hide()

    /**
     * Only a type choice is routed; dismissal is handled inside the host.
     */
    sealed interface Route {
        data class TypeSelected(val type: ReclamationAttachmentType) : Route
    }

    /** Слот содержит только конкретные bottom sheet компоненты */
    sealed class SheetChild {
        /**
         * There is one SheetChild for each SheetConfig, so both `when` blocks stay exhaustive.
         */
        class SelectType(
            val component: ReclamationSelectTypeComponent,
        ) : SheetChild()
    }

    /** Описание всех bottom sheet */
    @Serializable
    sealed interface SheetConfig {
        /**
         * Must stay serializable, since the slot saves and restores the config.
         */
        @Serializable
        data object SelectType : SheetConfig
    }

}
