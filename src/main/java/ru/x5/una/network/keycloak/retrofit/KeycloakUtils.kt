/*
 * Shared header name and scheme for building Bearer Authorization values.
 */
package ru.x5.una.network.keycloak.retrofit

const val HEADER_AUTHORIZATION = "Authorization"
const val TOKEN_TYPE = "Bearer"
