/*
 * Answers, for the current user's role, whether features are reachable and at which access level.
 */
package ru.x5.mrm.core.provider.accessControlProvider

import ru.x5.mrm.core.roleModel.AccessLevel

interface AccessControlProvider {
    fun featureHasAccess(featureKey: String): Boolean
    fun roleIsFullBlocked(): Boolean
    fun getFeatureAccessLevel(featureKey: String): AccessLevel?
}
