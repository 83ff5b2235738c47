package com.melsanex.worthtake;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission name; the string ends with this application's id.
     */
    public static final String worthtake="getui.permission.GetuiService.com.melsanex.worthtake";
  }
}
