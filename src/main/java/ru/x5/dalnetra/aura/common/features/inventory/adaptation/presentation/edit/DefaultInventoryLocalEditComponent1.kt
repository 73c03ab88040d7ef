package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 *
 * Ссылка на функцию [DefaultInventoryLocalEditComponent.handleBackClick] в виде функционального типа [Function0].
 */
internal class DefaultInventoryLocalEditComponent1(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    DefaultInventoryLocalEditComponent::class.java,
    "handleBackClick",
    "handleBackClick()V",
    0,
), Function0<Any?> {

    /**
     *
     * Вызывает обработчик нажатия на кнопку **Назад** [DefaultInventoryLocalEditComponent.handleBackClick]
     */
    override fun invoke(): Any? {
        (this.receiver as DefaultInventoryLocalEditComponent).handleBackClick()
        return Unit
    }
}
