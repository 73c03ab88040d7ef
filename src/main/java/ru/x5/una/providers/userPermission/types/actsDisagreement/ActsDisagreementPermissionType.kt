package ru.x5.una.providers.userPermission.types.actsDisagreement

/**
 * Типы разрешений пользователей по несогласованности.
 */
enum class ActsDisagreementPermissionType {
    /**
     * Matched by name against granted strings, so keep names unchanged.
     */
    ACTS_DISAGREEMENT_QUANTITY,
    ACTS_DISAGREEMENT_QUALITY
}
