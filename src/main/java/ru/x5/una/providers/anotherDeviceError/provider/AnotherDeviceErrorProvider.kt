package ru.x5.una.providers.anotherDeviceError.provider

/**
 * Контракт проверки обнаружения входа через дублирующий девайс
 */
public interface AnotherDeviceErrorProvider {
    /**
     * Called when a login from a duplicate device is detected.
     */
    public fun showError()
}
