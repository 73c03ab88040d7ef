/*
 * Maps integer role codes to Role entries and offers checks that group roles; for example,
 * management covers the three director-group roles plus the store manager.
 */
package ru.x5.mrm.core.model

import ru.x5.mrm.core.exception.InvalidRoleException

const val TEMPORARY_DIRECTOR_ROLE = 0
const val DIRECTOR_ROLE = 1
const val DEPUTY_DIRECTOR_ROLE = 2
const val WORKER_ROLE = 3
const val REGIONAL_DIRECTOR_ROLE = 4
const val DIVISION_DIRECTOR_ROLE = 5
const val EMPLOYEE_KRO_ROLE = 6
const val SUPPORT_CONSULTANT_ADMIN_ROLE = 8
const val STORE_MANAGER_ROLE = 12
const val DISTRIBUTION_CENTER_ISSUER_ROLE = 14
const val SECURITY_ROLE = 15
const val ACCEPTANCE_ROLE = 25

/**
 * Описание ролей (Полномочий)
 */
enum class Role(val role: Int) {
    /**
     * Entry order does not follow the numeric codes, so compare roles by their role value, never
     * by ordinal.
     */
    TEMPORARY_DIRECTOR(TEMPORARY_DIRECTOR_ROLE),
    DIRECTOR(DIRECTOR_ROLE),
    WORKER(WORKER_ROLE),
    SUPPORT_CONSULTANT_ADMIN(SUPPORT_CONSULTANT_ADMIN_ROLE),
    EMPLOYEE_KRO(EMPLOYEE_KRO_ROLE),
    DEPUTY_DIRECTOR(DEPUTY_DIRECTOR_ROLE),
    STORE_MANAGER(STORE_MANAGER_ROLE),
    DISTRIBUTION_CENTER_ISSUER(DISTRIBUTION_CENTER_ISSUER_ROLE),
    SECURITY(SECURITY_ROLE),
    REGIONAL_DIRECTOR(REGIONAL_DIRECTOR_ROLE),
    DIVISION_DIRECTOR(DIVISION_DIRECTOR_ROLE),
    ACCEPTANCE(ACCEPTANCE_ROLE);

    fun isDirector() = this == DIRECTOR

    /**
     * Deputy and temporary directors count as directors here, while isDirector is true only for
     * DIRECTOR itself.
     */
    fun isDirectorsGroup() = this in arrayOf(DIRECTOR, TEMPORARY_DIRECTOR, DEPUTY_DIRECTOR)

    fun isManagement() = isDirectorsGroup() || this == STORE_MANAGER

    fun isStoreManager() = this == STORE_MANAGER

    fun isWorker() = this == WORKER

    fun isDeputyDirector() = this == DEPUTY_DIRECTOR

    fun isAcceptance() = this == ACCEPTANCE

    /**
     * Security counts as a distribution center employee alongside the issuer.
     */
    fun isDistributionCenterEmployee() =
        this == DISTRIBUTION_CENTER_ISSUER || this == SECURITY

    companion object {
        /**
         * Linear search by code; a code with no entry, such as 7 or 13, throws
         * InvalidRoleException instead of returning null.
         */
        fun of(role: Int) = entries.find { it.role == role }
            ?: throw InvalidRoleException()
    }
}
