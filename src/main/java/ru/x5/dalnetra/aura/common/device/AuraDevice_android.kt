@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.device

import android.content.Context
import org.koin.core.scope.Scope

/** Получает данные об устройстве. */
internal actual fun Scope.createAuraDevice(): AuraDevice = AuraAndroidDevice(
    context = get<Context>()
)
