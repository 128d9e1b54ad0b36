package com.evvelio.noirsyndrome;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
