/*
 * Maps numeric role codes to named roles; each enum entry wraps one constant, and the companion
 * lookup turns a raw code back into its entry.
 */
package ru.x5.una.providers.userInfo.model

const val TEMPORARY_DIRECTOR_ROLE = 0
const val DIRECTOR_ROLE = 1
const val DEPUTY_DIRECTOR_ROLE = 2
const val WORKER_ROLE = 3
const val STORE_MANAGER_ROLE = 12
const val DISTRIBUTION_CENTER_ISSUER_ROLE = 14
const val SECURITY_ROLE = 15
const val ACCEPTANCE_ROLE = 25

enum class Role(val code: Int) {
    TEMPORARY_DIRECTOR(TEMPORARY_DIRECTOR_ROLE),
    DIRECTOR(DIRECTOR_ROLE),
    WORKER(WORKER_ROLE),
    DEPUTY_DIRECTOR(DEPUTY_DIRECTOR_ROLE),
    STORE_MANAGER(STORE_MANAGER_ROLE),
    DISTRIBUTION_CENTER_ISSUER(DISTRIBUTION_CENTER_ISSUER_ROLE),
    SECURITY(SECURITY_ROLE),
    ACCEPTANCE(ACCEPTANCE_ROLE);

    companion object {
        /**
         * Returns null for any unlisted code: of(25) gives ACCEPTANCE, of(4) gives null.
         */
        fun of(code: Int) = entries.find { it.code == code }
    }
}
