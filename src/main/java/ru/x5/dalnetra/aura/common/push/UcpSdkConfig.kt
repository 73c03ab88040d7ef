package ru.x5.dalnetra.aura.common.push

/**
 * Общие параметры настройки UCPSdk.
 *
 * Настройки push-провайдера передаются через PushVendorConfig, а SDK API key —
 * отдельно через UcpSdkConfig.apiKey.
 */
data class UcpSdkConfig(
    val apiKey: String,
    val pushVendorConfig: PushVendorConfig,
    val isLoggingEnabled: Boolean = false,
    val useTestHost: Boolean = false,
    val daysTokenTransferRetries: Int = 7,
    val minDelay: Int = 1_000,
    val maxDelay: Int = 300_000,
    val factor: Float = 2f,
    val minJitter: Float = 0.1f,
    val maxJitter: Float = 0.4f,
    val minDelay406: Int = 10_000,
    val maxDelay406: Int = 300_000,
    val minJitter406: Float = 0.1f,
    val maxJitter406: Float = 0.4f,
    val maxRetry406: Int = 15,
)
