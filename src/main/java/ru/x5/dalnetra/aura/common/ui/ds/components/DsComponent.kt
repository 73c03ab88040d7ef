/*
 * Defines a source-only, repeatable annotation that attaches four descriptive strings to
 * functions.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Repeatable, so one function can carry several entries; SOURCE retention keeps them out of
 * runtime reflection.
 */
@Repeatable
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class DsComponent(
    val figmaUrl: String,
    val header: String,
    val name: String,
    val type: String,
)
