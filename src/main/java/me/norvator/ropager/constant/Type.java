/*
 * Holds one public string constant, DOT, whose value equals its name.
 */
package me.norvator.ropager.constant;

public class Type {

    public final static String DOT = "DOT";

}
