package com.galbelix.auth;

public final class R {
    private R() {
    }
}
