package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments

import kotlinx.serialization.Serializable

/**
 * A serializable singleton that carries no data, so every use is the same object.
 */
@Serializable
data object CommentBottomSheetConfig
