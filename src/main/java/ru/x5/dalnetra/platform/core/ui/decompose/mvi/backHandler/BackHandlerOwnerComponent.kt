package ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler

/**
 * Each component owns one back handler at a time: registering replaces the previous one, so the
 * stub from preventUserBackNavigation stays until another handler is registered.
 */
interface BackHandlerOwnerComponent {

    /**
     * Зарегистрировать новый обработчик.
     * Важно: ранее зарегистрированный обработчик удалится.
     *
     * @param isEnabled Включен ли регистрируемый обработчик.
     * @param onBack Обработчик нажатия на кнопку BACK.
     */
    fun registerBackHandler(isEnabled: Boolean = true, onBack: () -> Unit)

    /**
     * Обновить состояние обработчика:
     * - Если указан 'newOnBack', то будет зарегистрирован новый обработчик @see [registerBackHandler]
     * - Если не указан 'newOnBack', то будут обновлены данные для уже зарегистрированного обработчика
     */
    fun updateBackHandler(isEnabled: Boolean, newOnBack: (() -> Unit)? = null)

    /**
     * Зарегистрировать заглушку вместо реального обработчика нажатия на кнопку BACK в рамках данного компонента.
     * Чтобы её удалить, необходимо зарегистрировать любой другой обработчик.
     */
    fun preventUserBackNavigation()
}
