/*
 * Declares file-private constants holding the query parameter names that the store requests send.
 */
@file:JvmName("StoreApiKt")

package ru.x5.mrm.home.data.api

private const val IS_ACTIVE_MRM_PARAMETER = "is_active_in_mrm"
private const val COMMERCIAL_NETWORK_PARAMETER = "commercial_network"
private const val DIRECT_ACCESS_PARAMETER = "direct_access_only"
