package com.calmezo.mwmmx.huawei;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
