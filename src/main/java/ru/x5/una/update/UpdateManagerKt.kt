/*
 * Sets the JVM class name and holds private APK directory and file names.
 */
@file:JvmName("UpdateManagerKt")

package ru.x5.una.update

private const val DIRECTORY_NAME = "apk"

private const val APK_NAME = "build.apk"
