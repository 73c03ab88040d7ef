/*
 * Defines the header names and values used by the image interceptor and authenticator. JvmName
 * fixes the generated Java facade class name.
 */
@file:JvmName("ImageAuthHeaderPolicyKt")

package ru.x5.dalnetra.aura.common.network.aura.image

const val AURA_SHARED_OKHTTP_CLIENT: String = "AuraSharedOkHttpClient"

internal const val IMAGE_ORIGIN_VALUE: String = "UNA"

internal const val IMAGE_ORIGIN_HEADER: String = "Origin"

internal const val IMAGE_AUTHORIZATION_HEADER: String = "Authorization"
