/*
 * Holds DUMMY, the placeholder text getStringByType returns when the state is null.
 */
@file:JvmName("TaskDataProviderImplKt")

package ru.x5.mrm.core.provider.taskDataProvider

const val DUMMY = "-"
