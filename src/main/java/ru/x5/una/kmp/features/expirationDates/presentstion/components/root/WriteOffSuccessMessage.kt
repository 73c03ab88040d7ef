/*
 * Loads the localized write-off success text from the feature's generated Compose resources.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_write_off_success_message
import org.jetbrains.compose.resources.getString

/**
 * This suspends because the Compose resources getString resolves the string asynchronously, so
 * callers must run it inside a coroutine.
 */
internal suspend fun writeOffSuccessMessage(): String {
    return getString(Res.string.features_expiration_dates__product_write_off_success_message)
}
