package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list
