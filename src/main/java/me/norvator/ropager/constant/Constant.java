/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package me.norvator.ropager.constant;

public class Constant {

}
