package ru.x5.una.providers.device.provider

/**
 * Общий api, для получения информации об устройстве
 */
public interface DeviceInfoProvider{

    public val manufacturerModelDeviceId: String
    public val deviceId: String

    /**
     * Получение [android_id]
     *
     * @return Android id. [android_id]
     */
    public val androidId: String

    /**
     * Callers expect the same value on every call within one installation.
     */
    public val installationId: String
}
