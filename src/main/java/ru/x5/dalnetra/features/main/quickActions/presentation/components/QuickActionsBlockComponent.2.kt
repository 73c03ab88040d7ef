package ru.x5.dalnetra.features.main.quickActions.presentation.components

/**
 * The two keys must stay distinct so the blocks stay separate.
 */
private const val KEY_LINK_QR_CODE_BLOCK = "linkQrCodeBlock"
private const val KEY_REFERRAL_BLOCK = "referralBlock"
