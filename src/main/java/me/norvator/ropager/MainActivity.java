/*
 * Declares an empty class with no fields, methods or supertype.
 */
package me.norvator.ropager;

public class MainActivity {

}
