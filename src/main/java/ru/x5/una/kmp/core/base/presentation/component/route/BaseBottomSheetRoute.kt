/*
 * Empty marker interface extending BaseRoute; it adds no members of its own.
 */
package ru.x5.una.kmp.core.base.presentation.component.route

interface BaseBottomSheetRoute : BaseRoute
