/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.garrilix.hualu.deeplink.model;

public class AppDeepLinkModule {

}
