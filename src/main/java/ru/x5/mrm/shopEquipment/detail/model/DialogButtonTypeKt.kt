package ru.x5.mrm.shopEquipment.detail.model
