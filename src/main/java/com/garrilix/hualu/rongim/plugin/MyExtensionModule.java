package com.garrilix.hualu.rongim.plugin;

import io.rong.imkit.DefaultExtensionModule;

/**
 * Takes the place of the kit's default extension module in the conversation input bar
 * (RongIMManager.registerExtensionPlugin). The app adds no plugins of its own, so the input bar
 * keeps the plain text field.
 */
public class MyExtensionModule extends DefaultExtensionModule {
}
