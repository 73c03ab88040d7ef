package ru.x5.aura.mgk.features.goodsreturn.domain.model.exception
