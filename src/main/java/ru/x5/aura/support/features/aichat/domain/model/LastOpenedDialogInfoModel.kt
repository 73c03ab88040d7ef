/*
 * Records which dialog was last opened and when; either may be null.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlin.time.Instant

data class LastOpenedDialogInfoModel(
    val instantTime: Instant? = null,
    val dialogId: String? = null,
)
