/*
 * Serializable list of sources that a print request can come from.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

/**
 * Each constant serializes by its name, so renaming one changes the value that is sent.
 */
@Serializable
enum class PrintSourceRequest {
    CHANGE,
    MANUAL,
    ARCHIVE_PRINT,
    JOB,
    JOB_ARCHIVE,
    TASK_MANAGER,
    TASK_MANAGER_ARCHIVE,
    SUPPLY_ARCHIVE,
    INFO_MDE,
    TASK_MANAGER_MDE,
    VERIFICATION_MDE,
    MGK,
    MGK_CHANGE,
    MGK_CHANGE_NEW,
    MGK_VERIFICATION,
    TOBACCO_PRICE_LIST,
    MRM_CHANGE,
    MRM,
}
