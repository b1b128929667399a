/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.solnevia.wifiplanet;

public class DataBindingTriggerClass {
}
