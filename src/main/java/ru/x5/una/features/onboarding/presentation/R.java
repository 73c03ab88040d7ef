package ru.x5.una.features.onboarding.presentation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int features_onboarding__next = 2131952580;
        public static int features_onboarding__start_work = 2131952581;

        private string() {
        }
    }
}
