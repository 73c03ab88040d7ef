/*
 * Defines a private error callback that ignores every throwable it receives.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

private val DefaultProductDetailComponentLaunchWithErrorLoadingOnError: (Throwable) -> Unit = {}
