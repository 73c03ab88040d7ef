package ru.x5.dalnetra.aura.common.device

import org.koin.core.module.Module

/** Регистрация зависимостей для получения характеристик устройства.  */
internal fun Module.auraDevice() {
    // One shared instance per Koin container, created on first request.
    single<AuraDevice> { createAuraDevice() }
}
