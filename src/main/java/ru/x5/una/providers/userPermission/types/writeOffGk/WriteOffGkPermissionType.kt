package ru.x5.una.providers.userPermission.types.writeOffGk

//доступ к секции списания по ГК
enum class WriteOffGkPermissionType {
    //вкладка четных(фк) маркировок
    WRITE_OFF_GK_FK_MARKING
}
