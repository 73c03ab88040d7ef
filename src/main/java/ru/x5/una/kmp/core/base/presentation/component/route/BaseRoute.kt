/*
 * Empty root marker for routes; RouteComponent and the three route subtypes build on it.
 */
package ru.x5.una.kmp.core.base.presentation.component.route

interface BaseRoute
