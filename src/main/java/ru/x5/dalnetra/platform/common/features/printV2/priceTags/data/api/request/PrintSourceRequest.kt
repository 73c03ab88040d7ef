/*
 * Enumerates print sources. Without @SerialName, kotlinx.serialization writes each constant as its
 * exact declared name, so renaming a constant changes its serialized value.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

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
    MRM
}
