package ru.x5.dalnetra.aura.common.storage.userInfo

/**
 * Must match the key string UserInfoStorageImpl reads and writes.
 */
private const val USER_INFO = "USER_INFO"
