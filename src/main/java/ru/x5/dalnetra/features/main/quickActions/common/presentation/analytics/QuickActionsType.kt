/*
 * Quick actions whose enum names become the suffix of analytics section names.
 */
package ru.x5.dalnetra.features.main.quickActions.common.presentation.analytics

enum class QuickActionsType {
    ORANGE_REFERRAL_PROGRAM,
    ORANGE_LINK_QR_CODE,
}
