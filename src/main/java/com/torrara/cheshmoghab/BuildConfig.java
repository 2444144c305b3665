package com.torrara.cheshmoghab;

public final class BuildConfig {
}
