/*
 * An empty class with no fields or methods.
 */
package com.garrilix.hualu.login.model;

public class SendCodeModel {

}
