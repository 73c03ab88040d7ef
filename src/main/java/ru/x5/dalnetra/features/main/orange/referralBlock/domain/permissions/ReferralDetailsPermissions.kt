/*
 * Declares two permission keys; GetReferralDetailsConfigurationUseCase enables statistics when
 * either permission check passes.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.domain.permissions

const val PERMISSION_AURA_TS5_APELSIN_STATISTICS =
    "DORVELIO:WIDGETS:TS5_APELSIN_REFERAL:SHOW"

const val PERMISSION_AURA_TSX_APELSIN_STATISTICS =
    "DORVELIO:WIDGETS:TSX_APELSIN_REFERAL:SHOW"
