package ru.x5.features.tasks.details.bakeryPhotoTask.presentation;

public final class R {

    private R() {}

}
