/*
 * Declares a checked exception with no state of its own beyond what Exception provides.
 */
package com.intellij.strcache;

public class DecodingException extends Exception {}
