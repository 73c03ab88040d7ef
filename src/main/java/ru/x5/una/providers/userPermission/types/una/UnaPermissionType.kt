package ru.x5.una.providers.userPermission.types.una

/**
 * Permission types for main-screen features, the scanner, support requests and achievements.
 */
enum class UnaPermissionType {
    MAIN_SCREEN_UNA_V2,
    MAIN_SCREEN_UNA,
    MAIN_SCANNER,

    //права на переход в эксплотацию
    MAIN_TO_EXPLOITATION,

    //права на обрашения
    SUPPORT_REQUESTS,

    //права на обрашения в рамках пд
    SUPPORT_REQUESTS_PD,

    //права на УНА для КПУ(ЛПУ)
    UNA_PERSONAL_DEVICES,

    MAIN_SCREEN_MRM_BUTTON,

    ACHIEVEMENT_VIEW,
}
