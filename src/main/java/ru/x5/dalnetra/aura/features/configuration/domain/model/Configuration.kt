/*
 * Groups one configuration snapshot into immutable value types nested under Configuration: the
 * user's departments and categories, the store and its groups, the profile with its shifts and
 * vacations, optional settings, markdown request dictionaries and app version data. The only
 * computed value is Profile.currentPersonNumber, and every other member is a constructor property.
 * Because every type is a data class, equals, hashCode and copy compare or copy these properties
 * field by field.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * The fields storeGroups and permissions default to empty lists and settings defaults to null, so
 * callers may leave them out, while every other field must be given. The store field is nullable,
 * so readers must handle a configuration that has no store.
 */
data class Configuration(
    val departments: List<DepartmentInfo>,
    val categories: List<CategoryInfo>,
    val store: SupermarketInfo?,
    val storeGroups: List<StoreGroupInfo> = emptyList(),
    val gkKey: String,
    val gkUrl: String?,
    val profile: Profile,
    val settings: Settings? = null,
    val dictionaries: Dictionaries,
    val appVersion: AppVersion,
    val permissions: List<String> = emptyList(),
    val periodLastIncomingList: Long,
    val periodLastActDisagreementList: Long,
    val allowableDefectRate: Int,
    val maxVolumeActAttachments: Int,
    val localInventoryPercentDeviation: Float?,
    val orangeReferralUrlTemplate: String?,
    val orangeReferralUrl: String?
) {
    /**
     * The segment field is nullable, so a department may have no segment value.
     */
    data class DepartmentInfo(
        val id: Int,
        val name: String,
        val segment: Int?
    )

    data class CategoryInfo(
        val id: Int,
        val name: String,
        val code: String,
        val isAutoAdaptationAllowed: Boolean
    )

    /**
     * Among these fields, sourceId, address, phone and additionalNumber are nullable. The contact
     * and portal lists are not nullable but may still be empty.
     */
    data class SupermarketInfo(
        val id: Long,
        val sourceId: String?,
        val name: String,
        val sapCode: String,
        val address: String?,
        val email: String,
        val phone: String?,
        val additionalNumber: String?,
        val importantContacts: List<Contact>,
        val otherContacts: List<Contact>,
        val portals: List<Portal>,
        val commercialNetwork: String,
    ) {
        data class Contact(
            val name: String?,
            val email: String,
            val phone: String,
            val position: String
        )

        data class Portal(val name: String, val url: String)
    }

    data class StoreGroupInfo(
        val mrmId: Long,
        val groupType: String,
        val name: String,
        val parentMrmId: Long?,
        val sapId: String?,
        val type: String?,
        val commercialNetwork: String,
        val ouSourceId: Long?,
    )

    /**
     * The departments field holds plain Int values rather than DepartmentInfo objects. The
     * todayShift field is separate from shifts and may be null.
     */
    data class Profile(
        val id: Long,
        val position: String?,
        val photo: String?,
        val firstName: String,
        val lastName: String,
        val middleName: String,
        val primaryPersonNumber: String,
        val additionalPersonNumber: String?,
        val phone: String?,
        val username: String,
        val departments: List<Int>,
        val inStore: Boolean,
        val isActive: Boolean,
        val commercialNetwork: String,
        val shifts: List<Shift>,
        val role: Int,
        val roleName: String?,
        val vacations: List<Vacation>,
        val todayShift: Shift?
    ) {
        /**
         * This value is computed on each read and is not stored. Because it is declared in the
         * class body, equals and copy ignore it. For example, if additionalPersonNumber is "B" and
         * primaryPersonNumber is "A", the result is "B". If additionalPersonNumber is null, the
         * result is "A".
         */
        val currentPersonNumber: String
            get() = additionalPersonNumber ?: primaryPersonNumber
    }
    /**
     * The begin and end fields are whole dates, and nothing here checks that begin comes no later
     * than end.
     */
    data class Vacation(
        val typeId: Int,
        val label: String?,
        val begin: LocalDate,
        val end: LocalDate,
        val details: String?
    )

    /**
     * The delegationEmployeeId field defaults to null when it is omitted.
     */
    data class Settings(
        val delegationIsActive: Boolean,
        val delegationEmployeeId: Int? = null,
        val reassignmentIsActive: Boolean,
        val reassignmentType: String
    )

    /**
     * The planned times are LocalTime values tied to date, while the actual times are full
     * LocalDateTime values that default to null until they are set.
     */
    data class Shift(
        val date: LocalDate,
        val begin: LocalTime,
        val end: LocalTime,
        val actualTimeBegin: LocalDateTime? = null,
        val actualTimeEnd: LocalDateTime? = null
    )

    data class Dictionaries(
        val markdownRequests: MarkdownRequests
    ) {
        data class MarkdownRequests(
            val requestStatuses: List<MarkdownRequestStatus>,
            val requestItemStatuses: List<MarkdownRequestItemStatus>,
            val requestItemStatusesStages: List<MarkdownRequestStatusesStage>
        ) {
            data class MarkdownRequestItemStatus(
                val id: Int,
                val name: String,
                val color: Int
            )

            /**
             * The stage field is a plain Int, and the type does not force it to match any
             * MarkdownRequestStatusesStage id.
             */
            data class MarkdownRequestStatus(
                val id: Int,
                val name: String,
                val color: Int,
                val shortName: String,
                val stage: Int
            )

            data class MarkdownRequestStatusesStage(
                val id: Int,
                val name: String
            )
        }
    }

    /**
     * The currentVersion field is an Int, so versions can be compared numerically.
     */
    data class AppVersion(
        val currentVersion: Int,
        val apkUrl: String
    )
}
