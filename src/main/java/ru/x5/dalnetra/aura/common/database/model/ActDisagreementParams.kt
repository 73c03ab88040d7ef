package ru.x5.dalnetra.aura.common.database.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * @property periodLastIncomingList Фильтр списка поступлений. Период ограниченности по дате поступления, час
 * @property periodLastActDisagreementList Фильтр списка актов разногласий. Период ограниченности по статусу, час
 * @property allowableDefectRate Допустимый процент брака
 * @property maxVolumeActAttachments Максимально допустимый объем прикрепленных файлов, Мб
 */
@Deprecated("")
@Serializable
data class ActDisagreementParams(
    val periodLastIncomingList: Long,
    val periodLastActDisagreementList: Long,
    val allowableDefectRate: Int,
    val maxVolumeActAttachments: Int,
) {
    /**
     * Uses the default Json setup, so all four properties are written under their Kotlin names,
     * e.g.
     * {"periodLastIncomingList":24,"periodLastActDisagreementList":48,"allowableDefectRate":5,"maxVolumeActAttachments":10}.
     */
    fun toJson(): String = Json.encodeToString(this)
}
