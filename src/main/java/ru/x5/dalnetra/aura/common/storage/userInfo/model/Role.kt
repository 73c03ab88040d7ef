/*
 * Maps integer role codes to named roles and groups them for permission checks. Role.of turns a
 * stored code back into a role by scanning the entries, returning null when no role has that code.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo.model

enum class Role(val code: Int) {
    TEMPORARY_DIRECTOR(TEMPORARY_DIRECTOR_ROLE),
    DIRECTOR(DIRECTOR_ROLE),
    WORKER(WORKER_ROLE),
    DEPUTY_DIRECTOR(DEPUTY_DIRECTOR_ROLE),
    STORE_MANAGER(STORE_MANAGER_ROLE),
    DISTRIBUTION_CENTER_ISSUER(DISTRIBUTION_CENTER_ISSUER_ROLE),
    SECURITY(SECURITY_ROLE),
    ACCEPTANCE(ACCEPTANCE_ROLE);

    fun isDirector() = this == DIRECTOR

    /**
     * Counts deputy and temporary directors as directors, unlike isDirector, which matches only
     * DIRECTOR.
     */
    fun isDirectorsGroup() = this in arrayOf(DIRECTOR,TEMPORARY_DIRECTOR,DEPUTY_DIRECTOR)

    /**
     * Widens the directors group with STORE_MANAGER.
     */
    fun isManagement() = isDirectorsGroup() || this == STORE_MANAGER

    fun isStoreManager() = this == STORE_MANAGER

    fun isWorker() = this == WORKER

    fun isDeputyDirector() = this == DEPUTY_DIRECTOR

    fun isAcceptance() = this == ACCEPTANCE

    fun isDistributionCenterEmployee() =
        this == DISTRIBUTION_CENTER_ISSUER || this == SECURITY

    companion object {
        /**
         * For example, code 12 returns STORE_MANAGER, while code 4 matches no entry and returns
         * null.
         */
        fun of(code: Int): Role? {
            Role.entries.forEach {
                if (code == it.code) {
                    return it
                }
            }
            return null
        }
    }
}
