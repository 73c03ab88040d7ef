/*
 * Declares goods return string resources as lazily built extension properties on Res.string. Each
 * one points at an entry in the commonMain strings file under this resource directory.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the directory prefix shared by every resource path below.
 */
private const val MD: String = "composeResources/ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources/"

/**
 * The resource object is built on first access and reused after that.
 */
public val Res.string.goods_return_list_archive: StringResource by lazy {
  StringResource("string:goods_return_list_archive", "goods_return_list_archive", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 69),
  ))
}

public val Res.string.goods_return_list_create: StringResource by lazy {
  StringResource("string:goods_return_list_create", "goods_return_list_create", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80, 64),
  ))
}
