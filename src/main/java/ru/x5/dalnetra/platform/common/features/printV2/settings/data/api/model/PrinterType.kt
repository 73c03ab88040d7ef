/*
 * Two printer kinds, SYSTEM and MOBILE, which kotlinx.serialization writes and reads by their
 * constant names.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
enum class PrinterType {
    SYSTEM,
    MOBILE;
}
