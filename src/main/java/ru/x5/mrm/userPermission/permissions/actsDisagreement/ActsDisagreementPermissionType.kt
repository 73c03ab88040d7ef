/*
 * Declares the two acts-disagreement permission values, for quantity and quality.
 */
package ru.x5.mrm.userPermission.permissions.actsDisagreement

enum class ActsDisagreementPermissionType {
    ACTS_DISAGREEMENT_QUANTITY,
    ACTS_DISAGREEMENT_QUALITY
}
